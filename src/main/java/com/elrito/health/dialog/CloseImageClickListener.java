/*
 * Dismisses the PhoneSettingDialog when its head_left close image is clicked.
 */
package com.elrito.health.dialog;

import android.view.View;

class CloseImageClickListener implements View.OnClickListener {
	
	final PhoneSettingDialog dialog;
	
	CloseImageClickListener(PhoneSettingDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}
}
