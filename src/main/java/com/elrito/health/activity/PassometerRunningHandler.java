/*
 * Handler that shows whether the pedometer is running, using activity.deviceConfig. Running sets
 * the normal background and stepCount 1; stopped sets the stop background and stepCount 0. A null
 * config leaves both untouched.
 */
package com.elrito.health.activity;

import android.os.Handler;
import android.os.Message;

import com.elrito.health.R;

class PassometerRunningHandler extends Handler {

	final ActivityPassometer519 activity;

	PassometerRunningHandler(ActivityPassometer519 passometerActivity) {
		this.activity = passometerActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.deviceConfig != null) {
			if (activity.deviceConfig.getIsPerdometerRunning()) {
				activity.leftButton
						.setBackgroundResource(R.drawable.cycle_normal_background);
				activity.stepCount = 1;
			} else {
				activity.stepCount = 0;
				activity.leftButton
						.setBackgroundResource(R.drawable.cycle_stop_background);
			}
		}
	}

}
