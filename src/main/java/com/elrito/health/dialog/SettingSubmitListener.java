/*
 * Starts a new SubmitSettingTask on each click of the SettingDialog's submit button.
 */
package com.elrito.health.dialog;

import android.view.View;

class SettingSubmitListener implements View.OnClickListener {

	final SettingDialog host;

	SettingSubmitListener(SettingDialog host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {

		new SubmitSettingTask(host).execute();
	}

}
