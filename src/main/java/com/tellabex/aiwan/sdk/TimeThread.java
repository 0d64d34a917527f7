/*
 * Run on its own thread, it stores device time plus eight hours; a clock at 1,800,000,000 s stores
 * 1,800,028,800.
 */
package com.tellabex.aiwan.sdk;

/**
 * Hands SdkManager the current Beijing time (UTC+8), in seconds since 1970-01-01 00:00 Beijing
 * time.
 */
public class TimeThread extends Thread {
	public static final int BJ_OFFSET_SECONDS = 8 * 3600;

	public void run() {
		SdkManager.SetCurBjTime((int) (System.currentTimeMillis() / 1000) + BJ_OFFSET_SECONDS);
	}
}
