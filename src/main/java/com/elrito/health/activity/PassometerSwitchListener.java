/*
 * Switch callback that sends the new pedometer state on a PedometerTimeSetThread, so the request
 * runs off the UI thread; nothing is sent while AppConfig.mobileDeviceLocation is null.
 */
package com.elrito.health.activity;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.elrito.health.common.AppConfig;

class PassometerSwitchListener implements OnCheckedChangeListener {

	final ActivityPassometer activity;

	PassometerSwitchListener(ActivityPassometer passometerActivity) {
		this.activity = passometerActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (AppConfig.mobileDeviceLocation != null) {
			new PedometerTimeSetThread(this, isChecked).start();
		}
	}

}
