/*
 * Asks the service, off the UI thread, for one location report from the selected device, then
 * shows a toast on the UI thread.
 */
package com.elrito.health.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.elrito.health.common.AppConfig;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

class LocationReportTask extends AsyncTask<Void, Void, String> {

	final SHX606DevicveDetailMenuActivity activity;
	
	LocationReportTask(SHX606DevicveDetailMenuActivity activity) {
		this.activity = activity;
	}
	
	protected String requestLocationReport(Void... params) {
		Map<String, String> map = new HashMap<String, String>();
		// The serial number is read when the task runs, so AppConfig.mobileDeviceLocation must be
		// set by then.
		map.put("Serialnumber", AppConfig.mobileDeviceLocation.getSerialnumber());
		return ApiClient.postMapForString("SHX007RequestOneSingleLocationReport", map);
	}

	/**
	 * The toast text is fixed and result is not read, so the same message appears for any reply,
	 * including null.
	 */
	protected void showSuccessMessage(String result) {
		Toast.makeText(activity.getApplicationContext(),
				"操作成功", Toast.LENGTH_LONG).show();
	}

	@Override
	protected String doInBackground(Void... params) {
		return requestLocationReport(params);
	}
	
	@Override
	protected void onPostExecute(String result) {
		showSuccessMessage(result);
	}
}
