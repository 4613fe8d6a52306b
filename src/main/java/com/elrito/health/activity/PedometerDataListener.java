/*
 * Forwards pedometer service callbacks to the activity's handler as messages, so the UI updates on
 * the handler's thread. The what codes 1 to 5 are steps, stairs, distance, calories and heart
 * rate, with the value in arg1.
 */
package com.elrito.health.activity;

import com.elrito.health.pedometer.PedometerListener;

/** 计步器数据回调，转发给界面处理者 */
class PedometerDataListener implements PedometerListener {

	final PedometerActivity activity;

	PedometerDataListener(PedometerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDistanceChanged(float distance) {
		// Floats are scaled by 1000 and truncated to fit the int arg1, so 1.2345 becomes 1234.
		// PedometerHandler divides by 1000 to restore them.
		activity.handler.sendMessage(activity.handler.obtainMessage(
				3, (int) (1000.0F * distance), 0));
	}

	@Override
	public void onStepsChanged(int steps) {
		activity.handler.sendMessage(activity.handler.obtainMessage(
				1, steps, 0));
	}

	@Override
	public void onCaloriesChanged(float calories) {
		activity.handler.sendMessage(activity.handler.obtainMessage(
				4, (int) (1000.0F * calories), 0));
	}

	@Override
	public void onStairsChanged(int stairs) {
		activity.handler.sendMessage(activity.handler.obtainMessage(
				2, stairs, 0));
	}

	@Override
	public void onHeartRateChanged(float rate) {
		// Heart rate is sent without scaling, so its fraction is dropped.
		activity.handler.sendMessage(activity.handler.obtainMessage(
				5, (int) rate, 0));
	}

}
