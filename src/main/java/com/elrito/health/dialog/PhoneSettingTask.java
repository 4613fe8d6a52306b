package com.elrito.health.dialog;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.elrito.health.R;
import com.elrito.health.common.AppConfig;
import com.elrito.health.net.ApiClient;

/**
 * Posts the entered number to the endpoint named by the dialog's action and closes it when done.
 */
class PhoneSettingTask extends AsyncTask<Void, Void, String> {
	
	final PhoneSettingDialog dialog;
	
	
	PhoneSettingTask(PhoneSettingDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	protected String doInBackground(Void... params) {

		this.dialog.params.clear();
		// Only this action gets fields; any other action is posted with an empty map.
		if ("SHX007SetAuthorizedPhoneNumber".equals(this.dialog.action)) {
			// Requires a current device; mobileDeviceLocation is not null-checked here.
			this.dialog.params.put("Serialnumber", AppConfig.mobileDeviceLocation.getSerialnumber());
			this.dialog.params.put("ButtonNum", "1");
			// The same typed number is sent as both the SMS and call receiver.
			this.dialog.params.put("phonenumberforreceivingSMS",
					this.dialog.phoneEdit.getText().toString());
			this.dialog.params.put("phonenumberforreceivingcall",
					this.dialog.phoneEdit.getText().toString());
		} 
		return ApiClient.postMapForString(this.dialog.action, this.dialog.params);
	}
	
	@Override
	protected void onPostExecute(String result) {

		// Both branches dismiss. An empty or null reply (a failed request) shows the error text,
		// "True" the success text, and any other reply is shown as it is.
		if (TextUtils.isEmpty(result)) {
			this.dialog.showToast(this.dialog.context.getString(R.string.error));
			this.dialog.dismiss();
		} else {
			this.dialog.showToast("True".equals(result)
					? this.dialog.context.getString(R.string.success) : result);
			this.dialog.dismiss();
		}
	}
}
