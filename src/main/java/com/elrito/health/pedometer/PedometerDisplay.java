package com.elrito.health.pedometer;

/**
 * Where the pedometer's periodic reports are shown.
 */
public interface PedometerDisplay {

	/**
	 * Starts a new report; the listeners' messages follow.
	 */
	public void prepareReport();

	/**
	 * Shows one line of the current report.
	 */
	public void showMessage(String message);
}
