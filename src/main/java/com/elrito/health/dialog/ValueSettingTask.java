/*
 * Sends ValueSettingDialog's value with the device serial to the request named by the dialog's
 * action off the main thread, then reports back. The dialog's params map is cleared and refilled
 * on each run. AppConfig.mobileDeviceLocation must be set, since it is read without a check.
 */
package com.elrito.health.dialog;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.elrito.health.R;
import com.elrito.health.common.AppConfig;
import com.elrito.health.net.ApiClient;

class ValueSettingTask extends AsyncTask<Void, Void, String> {
	
	final ValueSettingDialog dialog;
	
	ValueSettingTask(ValueSettingDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	protected String doInBackground(Void... params) {
		this.dialog.params.clear();
		this.dialog.params.put("Serialnumber", AppConfig.mobileDeviceLocation.getSerialnumber());
		this.dialog.params.put("value", this.dialog.valueEdit.getText().toString());
		return ApiClient.postMapForString(this.dialog.action, this.dialog.params);
	}
	
	@Override
	protected void onPostExecute(String result) {
		
		// Both branches dismiss; an empty or null reply (a failed request) shows the error text.
		if (TextUtils.isEmpty(result)) {
			this.dialog.showToast(this.dialog.context.getString(R.string.error));
			this.dialog.dismiss();
		} else {
			this.dialog.showToast(this.dialog.context.getString(R.string.success));
			this.dialog.dismiss();
		}
	}
}
