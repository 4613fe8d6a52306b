/*
 * Click listener that only dismisses the listen-info dialog it was built with; that dialog
 * attaches it to the cancel button.
 */
package com.elrito.health.dialog;

import android.view.View;

class InfoCancelListener implements View.OnClickListener {
	final ListenInfoDialog dialog;

	InfoCancelListener(ListenInfoDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.dismiss();
	}
}
