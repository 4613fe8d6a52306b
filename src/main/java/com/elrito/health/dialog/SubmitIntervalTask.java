/*
 * Posts the interval typed in IntervalDialog to one of two server calls, chosen by the option the
 * user selected. On the main thread, it reports the outcome through the dialog's toast.
 */
package com.elrito.health.dialog;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.elrito.health.R;
import com.elrito.health.common.AppConfig;
import com.elrito.health.net.ApiClient;

class SubmitIntervalTask extends AsyncTask<Void, Void, String> {
	final IntervalDialog dialog;

	SubmitIntervalTask(IntervalDialog dialog) {
		this.dialog = dialog;
	}

	protected String submitInterval(Void... params) {
		// Clearing first drops keys left from an earlier submit, such as ConTimeSpan after the
		// user switches to option two.
		dialog.params.clear();
		dialog.params.put("Serialnumber", AppConfig.mobileDeviceLocation
				.getSerialnumber());

		String result = "";
		// The text is sent as typed, with no number check.
		String number = dialog.intervalInput.getText().toString();
		// Option one sends ConTimeSpan to the SHX007 call; any other selection sends time to
		// SHX606SetUploadTime.
		if (dialog.selectedId == R.id.btn_option_one) {
			dialog.params.put("ConTimeSpan", number);
			result = ApiClient
					.postMapForString(
							"SHX007SetTCITYEASYIntervalforContinuousTracking",
							dialog.params);
		} else {
			dialog.params.put("time", number);
			result = ApiClient.postMapForString("SHX606SetUploadTime",
					dialog.params);
		}

		return result;
	}

	protected void handleResult(String result) {
		// An empty or null result (a failed request) shows the error text and keeps the dialog open;
		// a non-empty one shows success and closes it.
		if (TextUtils.isEmpty(result)) {
			dialog.showToast(dialog.context.getResources().getString(
					R.string.set_error));
		} else {
			dialog.showToast(dialog.context.getResources().getString(
					R.string.set_success));
			dialog.dismiss();
		}
	}

	@Override
	protected String doInBackground(Void... params) {
		return submitInterval(params);
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}

}
