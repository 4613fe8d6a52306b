/*
 * Sends an on/off choice from a ChoiceDialog to SHX606Rada in the background, with the serial and
 * an Isopen flag taken from host.selectedId. It then toasts the raw reply and dismisses the host.
 */
package com.elrito.health.dialog;

import android.os.AsyncTask;
import android.widget.Toast;

import com.elrito.health.R;
import com.elrito.health.common.AppConfig;
import com.elrito.health.net.ApiClient;

class SerialOpenTask extends AsyncTask<Void, Void, String> {
	
	final ChoiceDialog host;
	
	SerialOpenTask(ChoiceDialog host) {
		this.host = host;
	}
	
	@Override
	protected String doInBackground(Void... params) {
		
		// AppConfig.mobileDeviceLocation is read without a null check, so it must be set before
		// the task runs.
		this.host.params.clear();
		this.host.params.put("Serialnumber",
				AppConfig.mobileDeviceLocation.getSerialnumber());
		
		// The left button means "on"; the right one is sent as false.
		Boolean isOpen = false;
		if (this.host.selectedId == R.id.leftBtn) {
			isOpen = true;
		}
		this.host.params.put("Isopen", isOpen);

		return ApiClient.postMapForString("SHX606Rada", this.host.params);
	}

	@Override
	protected void onPostExecute(String str) {
		Toast.makeText(this.host.context, str, Toast.LENGTH_LONG).show();
		this.host.dismiss();
		super.onPostExecute(str);
	}
}
