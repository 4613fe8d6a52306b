/*
 * Saves the listen number typed into the settings dialog. onPreExecute closes the dialog and shows
 * a cancellable spinner, doInBackground posts the serial number and the text to the dialog's
 * apiName, and onPostExecute hides the spinner and shows a toast with the outcome.
 */
package com.elrito.health.dialog;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.elrito.health.R;
import com.elrito.health.common.AppConfig;
import com.elrito.health.net.ApiClient;

class SaveListenTask extends AsyncTask<Void, Void, String> {
	final ListenSettingDialog dialog;

	SaveListenTask(ListenSettingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	protected void onPreExecute() {
		// Dismissing only hides the dialog; saveListenNo still reads listenEdit from the same
		// dialog object afterwards.
		this.dialog.dismiss();
		this.dialog.progressDialog = ProgressDialog
				.show(this.dialog.context, "信息", "正在设置，请稍后...", true);
		this.dialog.progressDialog.setCancelable(true);
		super.onPreExecute();
	}

	/**
	 * Clears the shared params first so no keys from an earlier save remain. A current device
	 * location is required, because its serial number is read without a check.
	 */
	protected String saveListenNo(Void... params) {
		this.dialog.params.clear();
		this.dialog.params.put("Serialnumber",
				AppConfig.mobileDeviceLocation.getSerialnumber());
		this.dialog.params.put("ListenNo", this.dialog.listenEdit.getText()
				.toString());
		return ApiClient.postMapForString(this.dialog.apiName,
				this.dialog.params);
	}

	protected void showResult(String item) {
		if (this.dialog.progressDialog != null) {
			this.dialog.progressDialog.dismiss();
		}
		// an empty response means the setting was accepted; null means the request failed
		if (item == null) {
			this.dialog.showToast(this.dialog.context.getResources().getString(
					R.string.set_error));
		} else if (TextUtils.isEmpty(item)) {
			this.dialog.showToast(this.dialog.context.getResources().getString(
					R.string.set_success));
		} else {
			this.dialog.showToast(item);
		}
	}

	@Override
	protected String doInBackground(Void... params) {
		return saveListenNo(params);
	}

	@Override
	protected void onPostExecute(String item) {
		showResult(item);
	}
}
