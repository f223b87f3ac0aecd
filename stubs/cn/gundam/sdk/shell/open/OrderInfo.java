/*
 * Stand-in for the UC game SDK, which can't be had here (see README). Not the real SDK.
 * This stand-in takes no payments, so it sends no order events.
 */
package cn.gundam.sdk.shell.open;

/**
 * An order, as the pay events 7 and 8 carry it.
 */
public class OrderInfo {
	private final String orderId;
	private final float orderAmount;
	private final int payWay;
	private final String payWayName;

	public OrderInfo(String orderId, float orderAmount, int payWay, String payWayName) {
		this.orderId = orderId;
		this.orderAmount = orderAmount;
		this.payWay = payWay;
		this.payWayName = payWayName;
	}

	public String getOrderId() {
		return orderId;
	}

	public float getOrderAmount() {
		return orderAmount;
	}

	public int getPayWay() {
		return payWay;
	}

	public String getPayWayName() {
		return payWayName;
	}
}
