/*
 * Dismisses the WorkModeDialog on any click; it is wired to the dialog's close image.
 */
package com.elrito.health.dialog;

import android.view.View;

class WorkModeCloseListener implements View.OnClickListener {

	final WorkModeDialog dialog;

	WorkModeCloseListener(WorkModeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}
}
