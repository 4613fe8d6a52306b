/*
 * Submits the SettingDialog's input under the parameter names that match host.type, then reports
 * the outcome. onPreExecute closes the setting dialog and opens a cancelable progress dialog. The
 * request then runs in the background, and handleResult closes the progress dialog and shows a
 * success or error toast.
 */
package com.elrito.health.dialog;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.elrito.health.R;
import com.elrito.health.common.AppConfig;
import com.elrito.health.net.ApiClient;

class SubmitSettingTask extends AsyncTask<Void, Void, String> {
	final SettingDialog host;

	SubmitSettingTask(SettingDialog host) {
		this.host = host;
	}

	protected String submitSetting(Void... params) {

		host.params.clear();
		// Each known type sends the serial number plus its own key: interval with a fixed count of
		// 10, value, or ConTimeSpan.
		if ("TianqinSetinterval".equals(host.type)) {
			host.params.put("Serialnumber", AppConfig.mobileDeviceLocation
					.getSerialnumber());
			String interval = host.inputText.getText().toString();

			host.params.put("interval", interval);
			host.params.put("count", "10");

		} else if ("SHX520SetInterval".equals(host.type)) {
			host.params.put("Serialnumber", AppConfig.mobileDeviceLocation
					.getSerialnumber());
			String interval = host.inputText.getText().toString();

			host.params.put("value", interval);

		} else if ("SHX007SetTCITYEASYIntervalforContinuousTracking".equals(host.type)) {
			host.params.put("Serialnumber", AppConfig.mobileDeviceLocation
					.getSerialnumber());
			host.params.put("ConTimeSpan", host.inputText.getText().toString());
		}
		// An unknown type still posts, with an empty map.
		return ApiClient.postMapForString(host.type, host.params);

	}

	protected void handleResult(String result) {
		if (host.progressDialog != null) {
			host.progressDialog.dismiss();
		}
		// An empty or null result is a failed request.
		if (TextUtils.isEmpty(result)) {
			host.showToast(host.context.getResources().getString(
					R.string.set_error));
		} else {

			host.showToast(host.context.getResources().getString(
					R.string.set_success));

		}
	}

	@Override
	protected String doInBackground(Void... params) {
		return submitSetting(params);
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}

	@Override
	protected void onPreExecute() {
		// The setting dialog closes before the request is sent, so the result toast appears after
		// it is gone.
		host.dismiss();
		host.progressDialog = ProgressDialog.show(host.context, "Info",
				"正在设置，请稍后...", true);
		host.progressDialog.setCancelable(true);
		super.onPreExecute();
	}

}
