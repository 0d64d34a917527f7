/*
 * Creating the activity publishes it through a static field and then initialises the bridge, which
 * the tests show takes this activity as its context.
 */
package com.tellabex.project1052.YDMM.Activity2048;

import android.app.Activity;
import android.os.Bundle;

import com.tellabex.aiwan.sdk.SdkManager;

/**
 * The launcher activity. The game's own view is native; this only hands itself to the purchase
 * bridge, on the main thread whose Looper the bridge's handlers use.
 */
public class GameActivity extends Activity {
	public static GameActivity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		SdkManager.sdk_init();
	}
}
