/*
 * Click handler that opens the device list screen, building the intent from the activity's
 * application context.
 */
package com.elrito.health.activity;

import android.content.Intent;
import android.view.View;

class CardiogramDeviceListClickListener implements View.OnClickListener {

	final ActivityCardiogramMoreInfo1 activity;

	CardiogramDeviceListClickListener(ActivityCardiogramMoreInfo1 a) {
		activity = a;
	}

	@Override
	public void onClick(View view) {
		Intent localIntent = new Intent(activity.getApplicationContext(),
				DeviceListActivity.class);
		activity.startActivity(localIntent);
	}
	
}
