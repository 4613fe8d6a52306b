/*
 * Dismisses the given InputDialog2 on any click; it is wired to the dialog's close image.
 */
package com.elrito.health.dialog;

import android.view.View;

class InputCloseListener implements View.OnClickListener {

	final InputDialog2 dialog;

	InputCloseListener(InputDialog2 dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
