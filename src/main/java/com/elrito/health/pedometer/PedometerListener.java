package com.elrito.health.pedometer;

/**
 * Receives the step service's figures as they change.
 */
public interface PedometerListener {

	/**
	 * The running total since start(), beginning at 0.
	 */
	public void onStepsChanged(int steps);

	/**
	 * Called only when the count rises, so it never reports a drop.
	 */
	public void onStairsChanged(int stairs);

	/**
	 * Distance in kilometers, or miles when the metric setting is off.
	 */
	public void onDistanceChanged(float distance);

	public void onCaloriesChanged(float calories);

	/**
	 * Beats per minute, from the phone's heart-rate sensor.
	 */
	public void onHeartRateChanged(float rate);
}
