/*
 * Lowers the pedometer level by stepIncrement and rounds it to one decimal to drop float drift. It
 * then refreshes the display and sends the new value as a setting.
 */
package com.elrito.health.activity;

import android.view.View;

/** 级别调整：减小 */
class DecrementClickListener implements View.OnClickListener {

	final PedometerActivity activity;

	DecrementClickListener(PedometerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.stepValue -= activity.stepIncrement;
		// 保留一位小数
		activity.stepValue = Math.round(activity.stepValue * 10.0F) / 10.0F;
		activity.refreshDisplay();
		activity.sendPedometerSettingRequest(activity.stepValue);
	}
}
