package iwan.tencent.com;

/**
 * Indicator bound to a WidgetViewFlow, also receiving its view-switch callbacks.
 */
public interface WidgetFlowIndicator extends WidgetViewFlow.ViewSwitchListener {
	/**
	 * Set the current ViewFlow.
	 */
	void setViewFlow(WidgetViewFlow view);

	/**
	 * The scroll position was updated.
	 */
	void onScrolled(int h, int v, int oldh, int oldv);
}
