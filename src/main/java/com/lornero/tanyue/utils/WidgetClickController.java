/*
 * Throttles clicks through one shared, lazily created instance. isFastDoubleClick returns true for
 * any call less than 1000 ms after the last accepted click. ignoreController lets exactly the next
 * check pass without moving the timer.
 */
package com.lornero.tanyue.utils;

public class WidgetClickController {

	private long lastClickTime;
	private static final int MIN_CLICK_INTERVAL = 1000;
	private static WidgetClickController mInstance;
	private boolean ignoreMe = false;

	private WidgetClickController() {

	}

	public static WidgetClickController getInstance() {
		if (mInstance == null)
			mInstance = new WidgetClickController();
		return mInstance;
	}

	public synchronized boolean isFastDoubleClick() {
		if (ignoreMe) {
			ignoreMe = false;
			return false;
		}
		long currentTime = System.currentTimeMillis();
		long timeInterval = currentTime - lastClickTime;
		// Rejected clicks leave lastClickTime alone, so the window runs from the last accepted
		// click. A gap of 0 ms or less counts as a new click.
		if (0 < timeInterval && timeInterval < MIN_CLICK_INTERVAL) {
			return true;
		}
		lastClickTime = currentTime;
		return false;
	}

	public synchronized void ignoreController() {
		ignoreMe = true;
	}
}
