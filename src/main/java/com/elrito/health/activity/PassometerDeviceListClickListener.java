/*
 * Click listener that opens DeviceListActivity. The Intent takes the application context only to
 * name the component, and starting it from the activity keeps it in the current task.
 */
package com.elrito.health.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class PassometerDeviceListClickListener implements OnClickListener {

	final ActivityPassometer activity;

	PassometerDeviceListClickListener(ActivityPassometer passometerActivity) {
		activity = passometerActivity;
	}

	@Override
	public void onClick(View sender) {
		Intent intent = new Intent(activity.getApplicationContext(),
				DeviceListActivity.class);
		activity.startActivity(intent);
	}

}
