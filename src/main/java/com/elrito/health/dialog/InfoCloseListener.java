/*
 * Click listener that only dismisses the listen-info dialog; that dialog attaches it to the back
 * image in the title bar.
 */
package com.elrito.health.dialog;

import android.view.View;

class InfoCloseListener implements View.OnClickListener {
	final ListenInfoDialog dialog;

	InfoCloseListener(ListenInfoDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.dismiss();
	}
}
