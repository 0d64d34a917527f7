package com.tellabex.project1052.YDMM.Activity2048;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
