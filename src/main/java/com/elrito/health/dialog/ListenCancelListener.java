/*
 * Click listener that only dismisses the listen-setting dialog; that dialog attaches it to the
 * cancel button.
 */
package com.elrito.health.dialog;

import android.view.View;

class ListenCancelListener implements View.OnClickListener {
	final ListenSettingDialog dialog;

	ListenCancelListener(ListenSettingDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.dismiss();
	}
}
