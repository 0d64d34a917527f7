/*
 * Stand-in for the mobile operator's purchase SDK, which no registry here serves. It bills nobody:
 * it remembers the app info and the listener, init succeeds, and every order answers unpaid
 * unless a test's own call to setPaid has said otherwise. An order before init fails.
 */
package mm.purchasesdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
	public static final int INIT_OK = 0;
	public static final int ORDER_OK = 0;
	public static final int ORDER_UNPAID = 1;
	public static final int NOT_INITED = 2;

	private static Purchase instance;
	private String appId;
	private String appKey;
	private OnPurchaseListener listener;
	private boolean paid;
	private final List<String> orders = new ArrayList<String>();

	public static synchronized Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void init(Context context, OnPurchaseListener listener) {
		this.listener = listener;
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String payCode, int count, String userData,
			boolean showDialog, OnPurchaseListener listener) {
		int code = this.listener == null ? NOT_INITED : paid ? ORDER_OK : ORDER_UNPAID;
		String order = payCode + " x" + count;
		orders.add(order);
		System.out.println("purchase: order " + order + " -> "
				+ (code == ORDER_OK ? "paid" : code == NOT_INITED ? "not inited" : "unpaid"));
		listener.onBillingFinish(code);
	}

	/** For tests only: whether orders from now on are paid. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public String getAppId() {
		return appId;
	}

	public String getAppKey() {
		return appKey;
	}

	public OnPurchaseListener getListener() {
		return listener;
	}

	/** Each order received, as "payCode xcount", oldest first. */
	public List<String> getOrders() {
		return orders;
	}
}
