package com.elrito.health.dialog;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.elrito.health.R;
import com.elrito.health.common.AppConfig;
import com.elrito.health.net.ApiClient;

/**
 * Sends the entered phone number to the endpoint named by the host's type.
 */
class SendPhoneTask extends AsyncTask<Void, Void, String> {
	final InputDialog host;

	SendPhoneTask(InputDialog host) {
		this.host = host;
	}

	protected String submitPhone(Void... params) {
		host.params.clear();
		// Reads the current device without a null check, so it assumes a device is set.
		host.params.put("Serialnumber", AppConfig.mobileDeviceLocation
				.getSerialnumber());
		host.params.put("PhoneNum", host.input.getText().toString());

		return ApiClient.postMapForString(host.type, host.params);

	}

	protected void handleResult(String result) {

		// An empty or null result (a failed request) shows the error text and any reply but "True"
		// is shown as it is, both keeping the dialog open; "True" shows success and closes it.
		if (TextUtils.isEmpty(result)) {
			host.showToast(host.context.getResources().getString(
					R.string.set_error));

		} else if (!"True".equals(result)) {
			host.showToast(result);
		} else {
			host.showToast(host.context.getResources().getString(
					R.string.set_success));

			host.dismiss();
		}

		super.onPostExecute(result);
	}

	@Override
	protected String doInBackground(Void... params) {
		return submitPhone(params);
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}

}
