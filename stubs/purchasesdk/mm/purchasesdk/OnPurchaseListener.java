/*
 * Stand-in for the mobile operator's purchase SDK, which no registry here serves: the listener that
 * Purchase.init and Purchase.order report to. Each callback carries one of Purchase's result codes.
 */
package mm.purchasesdk;

public interface OnPurchaseListener {
	void onInitFinish(int code);

	void onBillingFinish(int code);
}
