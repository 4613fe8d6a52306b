/*
 * Closes the PhoneSettingDialog when the cancel button it is attached to is clicked.
 */
package com.elrito.health.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	
	final PhoneSettingDialog dialog;
	
	CancelClickListener(PhoneSettingDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}
}
