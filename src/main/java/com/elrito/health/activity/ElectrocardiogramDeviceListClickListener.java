/*
 * Click handler that opens the device list screen from the electrocardiogram screen, building the
 * intent from the application context.
 */
package com.elrito.health.activity;

import android.content.Intent;
import android.view.View;

class ElectrocardiogramDeviceListClickListener implements View.OnClickListener {

	final ActivityElectrocarDiogram activity;

	ElectrocardiogramDeviceListClickListener(ActivityElectrocarDiogram a) {
		activity = a;
	}

	@Override
	public void onClick(View view) {
		Intent localIntent = new Intent(activity.getApplicationContext(),
				DeviceListActivity.class);
		activity.startActivity(localIntent);
	}
	
}
