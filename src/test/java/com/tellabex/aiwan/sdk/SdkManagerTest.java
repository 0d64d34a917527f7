/*
 * Drives the purchase bridge through a Robolectric-built GameActivity, checking the orders
 * Purchase records and the calls NativeGame.told records. Each test clears those records and
 * builds a fresh activity. Most steps then run the main Looper, so that posted dialogs and handler
 * messages take effect before anything is asserted. The cases cover initialisation, the exit
 * dialog, the browser link, Beijing time, and the buy flow for paid, unpaid, closed and
 * dialog-free items.
 */
package com.tellabex.aiwan.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.tellabex.project1052.YDMM.Activity2048.GameActivity;
import com.tellabex.project1052.YDMM.Activity2048.R;

import game.NativeGame;

import java.util.Arrays;
import java.util.Collections;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SdkManagerTest {
	private GameActivity activity;
	/**
	 * Purchase is a singleton, so this is the same object SdkManager orders through, and its state
	 * carries from one test to the next.
	 */
	private Purchase purchase = Purchase.getInstance();

	@Before
	public void startGame() {
		// Cleared before the activity is built, because building it runs sdk_init and may record
		// calls of its own.
		NativeGame.told.clear();
		purchase.getOrders().clear();
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	@After
	public void unpaid() {
		// Resets the paid flag so that a later test's orders answer unpaid again.
		purchase.setPaid(false);
	}

	private static void idle() {
		// Runs every task queued on the main thread, including IAPHandler messages and dialog work
		// the bridge posts there.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void startHandsTheActivityToTheBridgeAndInitialisesTheSdk() {
		// These checks show that sdk_init keeps the activity, uses the singleton, passes the app
		// info and registers an IAPListener.
		assertSame(activity, SdkManager.context);
		assertSame(purchase, SdkManager.purchase);
		assertEquals(SmsInfo.APPID, purchase.getAppId());
		assertEquals(SmsInfo.APPKEY, purchase.getAppKey());
		assertTrue(purchase.getListener() instanceof IAPListener);
	}

	@Test
	public void exitAsksFirstAndCancelKeepsTheGameGoing() {
		SdkManager.exitGame();
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出2048?", shadowOf(dialog).getTitle().toString());
		assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		// Back must not dismiss the exit dialog; only a button choice ends it.
		dialog.onBackPressed();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		// Cancel never reaches the game: no exitGameCallBack is recorded.
		assertEquals(Collections.emptyList(), NativeGame.told);
	}

	@Test
	public void moreGamesOpensThePageInABrowser() {
		SdkManager.openUrl(1);
		idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("a.10086.cn", intent.getData().getHost());
		assertEquals("/pams2/s/s.do", intent.getData().getPath());
	}

	@Test
	public void beijingTimeIsTheDeviceClockPlusEightHours() throws InterruptedException {
		// Fixes the clock at 1,800,000,000,000 ms, so the expected value is 1,800,000,000 + 28,800
		// = 1,800,028,800 s.
		SystemClock.setCurrentTimeMillis(1800000000000L);
		// Zeroing first lets the loop below tell when the background thread has written.
		SdkManager.SetCurBjTime(0);
		SdkManager.GetCurBjTime();
		// The time is written from another thread, so this polls for up to 100 × 50 ms = 5 s.
		for (int i = 0; i < 100 && SdkManager.CocosGetCurBjTime() == 0; i++) {
			Thread.sleep(50);
		}
		assertEquals(1800000000 + 8 * 3600, SdkManager.CocosGetCurBjTime());
	}

	@Test
	public void buyingThroughTheDialogTellsTheGameTheResult() {
		// sendSms answers 1 at once, before the player has chosen anything.
		assertEquals(1, SdkManager.sendSms(2));
		idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("2元礼包", text(dialog, R.id.title));
		assertEquals("优惠购买宝石，买12送12，只需2元。是否购买？", text(dialog, R.id.content));
		assertEquals(R.drawable.aw_sms_bg_03,
				shadowOf(dialog.findViewById(R.id.root).getBackground()).getCreatedFromResId());
		// Unpaid at this point, so this order's result is the failure code -1.
		dialog.findViewById(R.id.ok).performClick();
		idle();
		assertFalse(dialog.isShowing());

		purchase.setPaid(true);
		SdkManager.sendSms(2);
		idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		idle();
		// Item 2 orders pay code 03 once per purchase; the unpaid order reports -1 to the game and
		// the paid one reports 1.
		assertEquals(Arrays.asList("YOUR_PAYCODE_03 x1", "YOUR_PAYCODE_03 x1"), purchase.getOrders());
		assertEquals(Arrays.asList("GetSmsResult(2, -1)", "GetSmsResult(2, 1)"), NativeGame.told);
	}

	@Test
	public void closingTheDialogOrdersNothingAndReportsFailure() {
		SdkManager.sendSms(5);
		idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Closing places no order but still tells the game the purchase failed.
		dialog.findViewById(R.id.close).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertEquals(Collections.emptyList(), purchase.getOrders());
		assertEquals(Arrays.asList("GetSmsResult(5, -1)"), NativeGame.told);
	}

	@Test
	public void itemZeroOrdersAtOnceWithoutADialog() {
		// Item 0 skips the dialog and orders pay code 01 straight away; unpaid, so the game gets
		// -1.
		SdkManager.sendSms(0);
		idle();
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(Arrays.asList("YOUR_PAYCODE_01 x1"), purchase.getOrders());
		assertEquals(Arrays.asList("GetSmsResult(0, -1)"), NativeGame.told);
	}
}
