/*
 * Dismisses the ValueSettingDialog when its head_left close image is clicked.
 */
package com.elrito.health.dialog;

import android.view.View;

class ValueCloseClickListener implements View.OnClickListener {
	
	final ValueSettingDialog dialog;
	
	ValueCloseClickListener(ValueSettingDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}
}
