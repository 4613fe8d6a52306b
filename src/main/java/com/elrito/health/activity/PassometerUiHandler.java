/*
 * Copies the latest activity.pedometerData into four text views on each message, whatever its what
 * value. Null data leaves the views as they were. The K and Mi strings go through
 * StringUtils.truncate with a limit of 5.
 */
package com.elrito.health.activity;

import android.os.Handler;
import android.os.Message;

import com.elrito.health.util.StringUtils;

class PassometerUiHandler extends Handler {

	final ActivityPassometer activity;

	PassometerUiHandler(ActivityPassometer passometerActivity) {
		this.activity = passometerActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.pedometerData != null) {
			activity.stepsView.setText(String.valueOf(activity.pedometerData
					.getValue()));
			activity.caloriesView.setText(activity.pedometerData.getStrLength());
			activity.distanceView.setText(StringUtils.truncate(
					activity.pedometerData.getK(), 5));
			activity.timeView.setText(StringUtils.truncate(
					activity.pedometerData.getMi(), 5));
		}
	}

}
