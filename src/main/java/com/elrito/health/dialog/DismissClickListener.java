package com.elrito.health.dialog;

import android.view.View;

/**
 * Close-icon listener for PhoneBindDialog; dismisses without sending anything.
 */
class DismissClickListener implements View.OnClickListener {
	
	final PhoneBindDialog dialog;
	
	DismissClickListener(PhoneBindDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
