/*
 * Confirm-button handler for PhoneSettingDialog. Each click starts a new PhoneSettingTask, so
 * repeated clicks send repeated requests.
 */
package com.elrito.health.dialog;

import android.view.View;

class PhoneSettingClickListener implements View.OnClickListener {
	
	final PhoneSettingDialog dialog;
	
	
	PhoneSettingClickListener(PhoneSettingDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		new PhoneSettingTask(this.dialog).execute();
	}
}
