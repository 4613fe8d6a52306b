/*
 * Dismisses the PhoneNumberDialog; the dialog attaches it to its head_left close image.
 */
package com.elrito.health.dialog;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	
	final PhoneNumberDialog dialog;
	
	CloseClickListener(PhoneNumberDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
