/*
 * Maps each billing result that IAPListener posts onto SdkManager's success or failure call;
 * INIT_FINISH messages reach the default case and are dropped.
 */
package com.tellabex.aiwan.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import mm.purchasesdk.Purchase;

/**
 * Runs the purchase SDK's results on the thread that created it, and tells SdkManager how each
 * order ended.
 */
public class IAPHandler extends Handler {
	public static final int INIT_FINISH = 10000;
	public static final int BILL_FINISH = 10001;
	WeakReference<Activity> mActivity;

	public IAPHandler(Activity activity) {
		mActivity = new WeakReference<Activity>(activity);
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case BILL_FINISH:
			// Only ORDER_OK counts as paid; any other result code goes to onPayFailure.
			if (msg.arg1 == Purchase.ORDER_OK) {
				SdkManager.onPaySuccess();
			} else {
				SdkManager.onPayFailure();
			}
			break;
		default:
			break;
		}
	}
}
