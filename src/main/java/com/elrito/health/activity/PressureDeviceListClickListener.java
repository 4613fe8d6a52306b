/*
 * Click listener that opens DeviceListActivity from ActivityPressure; the application context only
 * names the target, and the activity performs the start.
 */
package com.elrito.health.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class PressureDeviceListClickListener implements OnClickListener {

	final ActivityPressure activity;

	PressureDeviceListClickListener(ActivityPressure pressureActivity) {
		activity = pressureActivity;
	}

	@Override
	public void onClick(View sender) {
		Intent intent = new Intent(activity.getApplicationContext(),
				DeviceListActivity.class);
		activity.startActivity(intent);
	}

}
