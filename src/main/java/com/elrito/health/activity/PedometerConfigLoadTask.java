/*
 * Loads the SHX520 device configuration for the serial number of AppConfig.mobileDeviceLocation in
 * the background. On the UI thread it then stops the refresh spin, shows the finish step count on
 * rightButton, and marks the running state on leftButton and stepCount. A null reply changes
 * nothing on screen. onPreExecute creates the progress dialog and stores it on the activity.
 */
package com.elrito.health.activity;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.AsyncTask;

import com.elrito.health.R;
import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.SHX520Device_Config;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

class PedometerConfigLoadTask extends
		AsyncTask<String, Void, SHX520Device_Config> {

	final ActivityPassometer519 activity;

	PedometerConfigLoadTask(ActivityPassometer519 passometerActivity) {
		this.activity = passometerActivity;
	}

	/**
	 * The incoming params are not used; the serial number comes from the shared AppConfig
	 * location, which must be non-null.
	 */
	protected SHX520Device_Config loadConfig(String... param) {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("Serialnumber",
				AppConfig.mobileDeviceLocation.getSerialnumber());

		return ApiClient.postMapForObjectOrNull("GetSHX520_Config", data,
				SHX520Device_Config.class);
	}

	protected void showConfig(SHX520Device_Config data) {
		if (data != null) {
			if (activity.running) {
				activity.passometerImage.clearAnimation();
			}
			int value = data.getFinishStepCount();
			// An int only reaches this branch at exactly Integer.MAX_VALUE, and the long cast
			// prints the same digits, e.g. 2147483647步.
			if (value >= Integer.MAX_VALUE) {
				activity.rightButton
						.setText(String.valueOf(String.valueOf((long) value))
								+ "步");
			} else {
				activity.rightButton.setText(String.valueOf(value) + "步");
			}
			if (data.getIsPerdometerRunning()) {
				activity.leftButton
						.setBackgroundResource(R.drawable.cycle_normal_background);
				// stepCount 1 marks running and 0 marks stopped, matching
				// PassometerRunningHandler.
				activity.stepCount = 1;
			} else {
				activity.stepCount = 0;
				activity.leftButton
						.setBackgroundResource(R.drawable.cycle_stop_background);
			}

		}
		super.onPostExecute(data);
	}

	@Override
	protected SHX520Device_Config doInBackground(String... param) {
		return this.loadConfig(param);
	}

	@Override
	protected void onPostExecute(SHX520Device_Config data) {
		this.showConfig(data);
	}

	@Override
	protected void onPreExecute() {
		Resources res = activity.getResources();
		String title = res.getString(R.string.progressDialog_title_load);
		String message = res.getString(R.string.progressDialog_message_load);
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setTitle(title);
		activity.progressDialog.setMessage(message);
		activity.progressDialog.setCancelable(true);
		super.onPreExecute();
	}

}
