/*
 * Click listener that only dismisses the listen-setting dialog; that dialog attaches it to the
 * back image in the title bar.
 */
package com.elrito.health.dialog;

import android.view.View;

class ListenCloseListener implements View.OnClickListener {
	final ListenSettingDialog dialog;

	ListenCloseListener(ListenSettingDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.dismiss();
	}
}
