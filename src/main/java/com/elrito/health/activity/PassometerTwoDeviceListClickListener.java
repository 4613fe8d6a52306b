/*
 * Click listener that starts DeviceListActivity from ActivityPassometerTwo; the application
 * context only names the target class, and the activity performs the start.
 */
package com.elrito.health.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class PassometerTwoDeviceListClickListener implements OnClickListener {

	final ActivityPassometerTwo activity;

	PassometerTwoDeviceListClickListener(ActivityPassometerTwo passometerTwoActivity) {
		activity = passometerTwoActivity;
	}

	@Override
	public void onClick(View sender) {
		Intent intent = new Intent(activity.getApplicationContext(),
				DeviceListActivity.class);
		activity.startActivity(intent);
	}

}
