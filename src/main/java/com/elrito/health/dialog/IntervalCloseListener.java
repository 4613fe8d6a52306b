/*
 * Dismisses the IntervalDialog on any click; it is wired to the dialog's close image.
 */
package com.elrito.health.dialog;

import android.view.View;

class IntervalCloseListener implements View.OnClickListener {
	final IntervalDialog dialog;

	IntervalCloseListener(IntervalDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
