/*
 * Bridges native game code to a carrier billing SDK, a browser link and an exit prompt, all
 * through static state. sdk_init has to run first: it captures GameActivity.activity, builds the
 * PayHandler on the calling thread and registers an IAPListener with the Purchase singleton.
 * Native code then calls sendSms, openUrl or exitGame, which only store a value and post a
 * message; PayHandler then shows the matching dialog or starts the intent on the handler's thread.
 * Payment outcomes come back through onPaySuccess and onPayFailure, which pass chargeSMSId and a
 * SmsInfo result code to the native GetSmsResult.
 */
package com.tellabex.aiwan.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.tellabex.project1052.YDMM.Activity2048.GameActivity;
import com.tellabex.project1052.YDMM.Activity2048.R;

import java.lang.ref.WeakReference;

import mm.purchasesdk.Purchase;

public class SdkManager {
	public static final int MSG_TYPE_SEND_SMS = 0;
	public static final int MSG_TYPE_OPEN_URL = 1;
	public static final int MSG_TYPE_EXIT_GAME = 2;
	public static Context context; // 主Activity.this
	private static IAPListener mListener;
	public static Purchase purchase;
	/**
	 * Charge id of the purchase in progress; it is -1 until sendSms sets it, and it must index
	 * SmsInfo's tables before checkFeesDialog reads it.
	 */
	public static int chargeSMSId = -1;
	public static int smsRet = -1;
	/**
	 * Value returned by CocosGetCurBjTime; it stays 0 until SetCurBjTime is called.
	 */
	public static int curTime = 0;

	/**
	 * Must run before every other call here, since sendSms, exitGame and openUrl(int) post to
	 * handler, and checkFees uses purchase and mListener. Each SDK step has its own try block, so
	 * an exception from setAppInfo still lets init run.
	 */
	public static void sdk_init() {
		context = GameActivity.activity;
		handler = new PayHandler((GameActivity) context);
		IAPHandler iapHandler = new IAPHandler((Activity) context);
		mListener = new IAPListener(context, iapHandler);
		purchase = Purchase.getInstance();
		try {
			purchase.setAppInfo(SmsInfo.APPID, SmsInfo.APPKEY);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {

			purchase.init(context, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Orders SmsCode[chargeSMSId] with quantity 1 through the SDK; the listener passed here
	 * receives the order's result.
	 */
	public static void checkFees() {
		purchase.order(context, SmsInfo.SmsCode[chargeSMSId], 1, "0", true,
				mListener);
	}
	
	/**
	 * Fixed at 1; no setting is consulted.
	 */
	public static int GetMusicEnabled() {
		return 1;
	}
	
	public static int getMoreGameEnabled() {
		return 1;
	}

	public static void openUrl() {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		Uri content_uri_browsers = Uri
				.parse("http://a.10086.cn/pams2/s/s.do?gId=100002228317896100002423358300003184035&c=172&j=l&lnpsk=%E7%A5%9E%E9%BE%99%E9%99%8D&lnpsid=f8b3033dc236424b96454c977afa739a&lnpspn=1&lnpsr=1&lnpst=0&lnpsgt=all&p=72&cuid=49161769");
		intent.setData(content_uri_browsers);
		context.startActivity(intent);		
	}
	
	/**
	 * The prompt is not cancelable, so the back key cannot close it. Confirming runs the native
	 * exit callback before System.exit(0) ends the process, and the cancel button only closes the
	 * prompt.
	 */
	public static void exitGameDialog() {
		AlertDialog.Builder ab = new AlertDialog.Builder(context);
		ab.setIcon(R.drawable.icon);
		ab.setTitle("退出" + context.getString(R.string.app_name) + "?");
		ab.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				exitGameCallBack();
				System.exit(0);// 退出
			}
		});

		ab.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

			}
		});

		ab.create();
		ab.setCancelable(false);
		ab.show();
	}

	public static void onPaySuccess() {
		GetSmsResult(chargeSMSId, SmsInfo.smsResultSucc);
	}

	public static void onPayFailure() {
		GetSmsResult(chargeSMSId, SmsInfo.smsResultFailed);
	}

	/**
	 * Confirmation built from chargeSMSId: the title comes from SmsName, the text from SmsDISC and
	 * the background from bgIds. OK starts the order and close reports failure; dismissing with
	 * the back key reports no result.
	 */
	public static void showMySMSDialog() {
		final Dialog dialog = new Dialog(context, R.style.CustomDialog);
		dialog.setContentView(R.layout.aw_dialog);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(true);

		String billingName = SmsInfo.SmsName[SdkManager.chargeSMSId];
		TextView titleView = dialog.findViewById(R.id.title);
		titleView.setText(billingName);

		String billingDesc = SmsInfo.SmsDISC[SdkManager.chargeSMSId];
		TextView contentView = dialog.findViewById(R.id.content);
		contentView.setText(billingDesc);

		View root = dialog.findViewById(R.id.root);
		// Every slot holds the same drawable; the array has 18 entries, so chargeSMSId from 0 to
		// 17 stays in range here.
		int[] bgIds = { R.drawable.aw_sms_bg_03, R.drawable.aw_sms_bg_03,
				R.drawable.aw_sms_bg_03, R.drawable.aw_sms_bg_03,
				R.drawable.aw_sms_bg_03, R.drawable.aw_sms_bg_03,
				R.drawable.aw_sms_bg_03, R.drawable.aw_sms_bg_03,
				R.drawable.aw_sms_bg_03, R.drawable.aw_sms_bg_03,
				R.drawable.aw_sms_bg_03, R.drawable.aw_sms_bg_03,
				R.drawable.aw_sms_bg_03, R.drawable.aw_sms_bg_03,
				R.drawable.aw_sms_bg_03, R.drawable.aw_sms_bg_03,
				R.drawable.aw_sms_bg_03, R.drawable.aw_sms_bg_03 };
		root.setBackgroundResource(bgIds[SdkManager.chargeSMSId]);

		View okButton = dialog.findViewById(R.id.ok);
		okButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				checkFees();
				dialog.cancel();
			}
		});

		View closeBtn = dialog.findViewById(R.id.close);
		closeBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				SdkManager.onPayFailure();
				dialog.cancel();
			}
		});

		dialog.show();
	}

	/**
	 * Chooses the custom prompt or a direct order from isShowMyDialog. For example, id 0 maps to
	 * false, so the SDK order for SmsCode[0] starts at once, while id 3 maps to true and shows the
	 * dialog first.
	 */
	static void checkFeesDialog() {
		if (SmsInfo.isShowMyDialog[SdkManager.chargeSMSId]) {
			SdkManager.showMySMSDialog();
		} else {
			checkFees();
		}
	}

	public static int url_open_type = 0;

	public static class PayHandler extends Handler {
		WeakReference<GameActivity> mActivity;

		PayHandler(GameActivity activity) {
			mActivity = new WeakReference<GameActivity>(activity);
		}

		/**
		 * Runs on the Looper of the thread that called sdk_init, so the dialogs and intents start
		 * there; unknown codes are ignored.
		 */
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_TYPE_SEND_SMS:
				checkFeesDialog();
				break;
			case MSG_TYPE_OPEN_URL:
				openUrl();
				break;
			case MSG_TYPE_EXIT_GAME:
				exitGameDialog();
				break;
			default:
				break;
			}
		}
	}

	static public Handler handler = null;

	public static void exitGame() {
		Message msg = new Message();
		msg.what = MSG_TYPE_EXIT_GAME;
		handler.sendMessage(msg);
	}
	
	/**
	 * chargeSMSId is set before posting so that the handler reads the new id; a second call before
	 * the message is handled replaces it. Always returns 1, whatever the payment's outcome.
	 */
	public static int sendSms(int chargeId) {
		Message msg = new Message();
		msg.what = MSG_TYPE_SEND_SMS;
		chargeSMSId = chargeId;
		handler.sendMessage(msg);
		return 1;
	}
	
	/**
	 * Stores type in url_open_type and then posts; the handler calls the no-argument openUrl.
	 */
	public static void openUrl(int type) {
		Message msg = new Message();
		url_open_type = type;
		msg.what = MSG_TYPE_OPEN_URL;
		handler.sendMessage(msg);
	}

	/**
	 * Starts a TimeThread and returns at once without waiting for it.
	 */
	public static void GetCurBjTime() {
		TimeThread tthread = new TimeThread();
		tthread.start();
	}

	public static int CocosGetCurBjTime() {
		return curTime;
	}

	public static void SetCurBjTime(int time) {
		curTime = time;
	}

	/**
	 * Implemented in native code; result is one of SmsInfo's result codes.
	 */
	public static native void GetSmsResult(int chargeSMSId, int result);

	public static native void exitGameCallBack();
}
