/*
 * Save-button handler for ValueSettingDialog. Each click starts a fresh ValueSettingTask, so
 * repeated clicks send repeated requests.
 */
package com.elrito.health.dialog;

import android.view.View;

class ValueSettingClickListener implements View.OnClickListener {
	
	final ValueSettingDialog dialog;
	
	ValueSettingClickListener(ValueSettingDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		new ValueSettingTask(this.dialog).execute();
	}
}
