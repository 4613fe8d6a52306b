/*
 * Dismisses the SettingDialog on any click; it is wired to the dialog's cancel button.
 */
package com.elrito.health.dialog;

import android.view.View;

class SettingCloseListener implements View.OnClickListener {
	final SettingDialog host;

	SettingCloseListener(SettingDialog host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.dismiss();
	}

}
