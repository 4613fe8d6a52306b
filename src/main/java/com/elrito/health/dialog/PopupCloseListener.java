/*
 * Dismisses the host InputDialog on any click; it serves as a close handler.
 */
package com.elrito.health.dialog;

import android.view.View;

class PopupCloseListener implements View.OnClickListener {
	final InputDialog host;

	PopupCloseListener(InputDialog host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.dismiss();
	}
}
