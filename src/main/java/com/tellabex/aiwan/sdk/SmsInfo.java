/*
 * Static billing tables indexed by the charge id that SdkManager.sendSms stores. SmsCode supplies
 * the SDK pay code, SmsName and SmsDISC fill the custom dialog, and isShowMyDialog decides whether
 * that dialog appears before the order starts. The result constants are the values SdkManager
 * passes to the native GetSmsResult.
 */
package com.tellabex.aiwan.sdk;

public class SmsInfo {

	public static final String APPID = "YOUR_APP_ID"; // 贵公司的APPID
	public static final String APPKEY = "YOUR_APP_KEY"; // 贵公司应用的APPKEY

	/**
	 * Codes sent to native code: 1 on success and -1 on failure.
	 */
	public static final int smsResultSucc = 1;
	public static final int smsResultFailed = -1;
	public static final int smsResultCancel = 0;

	/**
	 * Holds 14 pay codes, so valid charge ids for ordering run from 0 to 13.
	 */
	public static final String SmsCode[] = { "YOUR_PAYCODE_01", // 双倍钻石
			"YOUR_PAYCODE_02", "YOUR_PAYCODE_03", "YOUR_PAYCODE_04",
			"YOUR_PAYCODE_05", "YOUR_PAYCODE_06", "YOUR_PAYCODE_07",
			"YOUR_PAYCODE_08", "YOUR_PAYCODE_09", "YOUR_PAYCODE_10",
			"YOUR_PAYCODE_11", "YOUR_PAYCODE_12", "YOUR_PAYCODE_13",
			"YOUR_PAYCODE_14" };

	public static final String SmsName[] = { "双倍钻石", "1元礼包", "2元礼包",
			"4元礼包", "5元礼包", "6元礼包", "7元礼包", "8元礼包", "10元礼包", "12元礼包",
			"15元礼包", "16元礼包", "20元礼包", "22元礼包" };

	public static final String SmsSucc[] = { "您已购买成功", "您已购买成功", "您已购买成功",
			"您已购买成功", "您已购买成功", "您已购买成功", "您已购买成功", "您已购买成功", "您已购买成功",
			"您已购买成功", "您已购买成功", "您已购买成功" };

	/**
	 * Entry 0 is empty; id 0 has its isShowMyDialog flag false, so this text is never shown for
	 * it.
	 */
	public static final String SmsDISC[] = {
			"",
			"优惠购买宝石，买5送5，只需1元。是否购买？",
			"优惠购买宝石，买12送12，只需2元。是否购买？",
			"优惠购买宝石，买25送30，只需4元。是否购买？",
			"优惠购买宝石，买30送45，只需5元。是否购买？",
			"优惠购买宝石，买40送55，只需6元。是否购买？",
			"优惠购买宝石，买55送65，只需7元。是否购买？",
			"优惠购买宝石，买60送85，只需8元。是否购买？",
			"优惠购买宝石，买80送100，只需10元。是否购买？",
			"优惠购买宝石，买100送150，只需12元。是否购买？",
			"优惠购买宝石，买150送300，只需15元。是否购买？",
			"优惠购买宝石，买160送320，只需16元。是否购买？",
			"优惠购买宝石，买300送600，只需20元。是否购买？",
			"优惠购买宝石，买350送650，只需22元。是否购买？" };

	/**
	 * Holds 17 flags, all false by Java default; the static block sets 1 to 16 true, which leaves
	 * only id 0 to order without the custom dialog.
	 */
	public static final boolean isShowMyDialog[] = new boolean[17];

	static {

		isShowMyDialog[1] = true;
		isShowMyDialog[2] = true;
		isShowMyDialog[3] = true;
		isShowMyDialog[4] = true;
		isShowMyDialog[5] = true;
		isShowMyDialog[6] = true;
		isShowMyDialog[7] = true;
		isShowMyDialog[8] = true;
		isShowMyDialog[9] = true;
		isShowMyDialog[10] = true;
		isShowMyDialog[11] = true;
		isShowMyDialog[12] = true;
		isShowMyDialog[13] = true;
		isShowMyDialog[14] = true;
		isShowMyDialog[15] = true;
		isShowMyDialog[16] = true;
	}

	/**
	 * Holds 32 flags, all true.
	 */
	public static final boolean SmsTIPS[] = { true, true, true, true, true,
			true, true, true, true, true, true, true, true, true, true, true,
			true, true, true, true, true, true, true, true, true, true, true,
			true, true, true, true, true };

}
