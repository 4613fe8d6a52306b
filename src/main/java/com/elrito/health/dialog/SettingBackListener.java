/*
 * Dismisses the SettingDialog on any click; it is wired to the dialog's close image.
 */
package com.elrito.health.dialog;

import android.view.View;

class SettingBackListener implements View.OnClickListener {
	final SettingDialog host;

	SettingBackListener(SettingDialog host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.dismiss();
	}

}
