/*
 * Loads the current device's details for WorkModeDialog in the background. It then shows the
 * device's stored work mode by checking one of the two radio buttons. The fetched device is also
 * stored on the dialog, and any open progress dialog is dismissed.
 */
package com.elrito.health.dialog;

import android.os.AsyncTask;

import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.Device;
import com.elrito.health.entity.SHX520Device_Config;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

class LoadDeviceTask extends AsyncTask<Void, Void, Device> {

	private SHX520Device_Config config;
	final WorkModeDialog dialog;

	LoadDeviceTask(WorkModeDialog dialog){
		this.dialog =dialog;
	}
	
	protected Device loadDevice(Void... params) {
		Device device = null;
		if (AppConfig.mobileDeviceLocation != null) {

			Map<String, Object> dataMap = new HashMap<String, Object>();

			dataMap.put("SerialNumber", AppConfig.mobileDeviceLocation
					.getSerialnumber());

			device = ApiClient.postMapForObject("GetDeviceDetial", dataMap,
					Device.class);
		}

		return device;
	}

	protected void showDevice(Device device) {
		dialog.device = device;
		if (dialog.progressDialog != null) {
			dialog.progressDialog.dismiss();
		}
		if (device != null) {

		
			config = device.getSHX520Device_Config();

			// A mode of -1, or no SHX520 config, leaves the buttons as they are.
			if (config != null && config.getWorkMode() != -1) {

				if (dialog.progressDialog != null) {
					dialog.progressDialog.dismiss();
				}

			
				dialog.workMode = config.getWorkMode();
				// Mode 1 checks the first button; any other value, such as 2, checks the second.
				if (dialog.workMode == 1) {
					// This runs after onCreate has bound WorkModeCheckListener, so checking a
					// button here also updates workMode through it.
					dialog.modeOneButton.setChecked(true);
					dialog.modeTwoButton.setChecked(false);
				} else {
				
					dialog.modeTwoButton.setChecked(true);
					dialog.modeOneButton.setChecked(false);
				}

			}
		}
	}

	@Override
	protected Device doInBackground(Void... params) {
		return loadDevice(params);
	}

	@Override
	protected void onPostExecute(Device result) {
		
		showDevice(result);
	}

}
