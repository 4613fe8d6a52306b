/*
 * Fetches device details for the current serial off the main thread and stores the device and its
 * SHX008 config on PhoneNumberDialog. No request is made when no location is set, and the dialog
 * then gets null. Both fields are overwritten on every run.
 */
package com.elrito.health.dialog;

import android.os.AsyncTask;

import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.Device;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

class Sshx008LoadTask extends AsyncTask<Void, Void, Device> {
	
	final PhoneNumberDialog dialog;
	
	Sshx008LoadTask(PhoneNumberDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	protected Device doInBackground(Void... v) {
		
		Device d = null;
		if (AppConfig.mobileDeviceLocation != null) {
			Map<String, String> keys = new HashMap<String, String>();
			keys.put("SerialNumber", AppConfig.mobileDeviceLocation.getSerialnumber());
			d = ApiClient.postMapForObject("GetDeviceDetial", keys, Device.class);
		}
		return d;
	}
	
	@Override
	protected void onPostExecute(Device result) {
		
		this.dialog.device = result;
		if (result != null) {
			this.dialog.config = result.getSHX008_DeviceConfig();
			if (this.dialog.config != null) {
			}
		}
	}
}
