/*
 * Dismisses the host InputDialog on any click; it serves as a cancel handler.
 */
package com.elrito.health.dialog;

import android.view.View;

class PopupCancelListener implements View.OnClickListener {

	final InputDialog host;

	PopupCancelListener(InputDialog host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {

		host.dismiss();
	}

}
