/*
 * Sends a find-device command for the selected device to the service off the UI thread and shows
 * the reply in a toast. doInBackground posts the serial number from AppConfig.mobileDeviceLocation
 * under the action SHX520FindDevice, and onPostExecute passes the returned string to showResult on
 * the UI thread.
 */
package com.elrito.health.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.elrito.health.R;
import com.elrito.health.common.AppConfig;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

class FindDeviceTask extends AsyncTask<Void, Void, String> {

	final SHX519DevicveDetailMenuActivity activity;
	
	FindDeviceTask(SHX519DevicveDetailMenuActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * The params are ignored; the serial number is read when the task runs, so
	 * AppConfig.mobileDeviceLocation must already be set by then.
	 */
	protected String requestFindDevice(Void... params) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("Serialnumber", AppConfig.mobileDeviceLocation.getSerialnumber());
		return ApiClient.postMapForString("SHX520FindDevice", map);
	}

	/**
	 * The service answers a queued command with "True" or "命令已经加入队列"; any other reply is its
	 * error text, and no reply means the call failed.
	 */
	protected void showResult(String result) {
		boolean ok = "True".equals(result) || "命令已经加入队列".equals(result);
		Toast.makeText(activity.getApplicationContext(), ok ? activity.getString(R.string.operation_suc)
				: result == null ? activity.getString(R.string.failure) : result, Toast.LENGTH_LONG).show();
	}

	@Override
	protected String doInBackground(Void... params) {
		return requestFindDevice(params);
	}
	
	@Override
	protected void onPostExecute(String result) {
		showResult(result);
	}
}
