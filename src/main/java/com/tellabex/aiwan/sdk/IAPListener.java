/*
 * Posting rather than calling defers each result to IAPHandler's Looper thread, even when the SDK
 * calls back synchronously or from another thread.
 */
package com.tellabex.aiwan.sdk;

import android.content.Context;
import android.os.Message;

import mm.purchasesdk.OnPurchaseListener;

/**
 * Receives the purchase SDK's results and hands each to the IAPHandler as a Message, with the
 * result code in arg1.
 */
public class IAPListener implements OnPurchaseListener {
	private IAPHandler iapHandler;

	public IAPListener(Context context, IAPHandler iapHandler) {
		this.iapHandler = iapHandler;
	}

	public void onInitFinish(int code) {
		iapHandler.obtainMessage(IAPHandler.INIT_FINISH, code, 0).sendToTarget();
	}

	public void onBillingFinish(int code) {
		iapHandler.obtainMessage(IAPHandler.BILL_FINISH, code, 0).sendToTarget();
	}
}
