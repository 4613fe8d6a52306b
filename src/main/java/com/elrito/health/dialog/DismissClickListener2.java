package com.elrito.health.dialog;

import android.view.View;

/**
 * Close icon listener; it only dismisses the work mode dialog.
 */
class DismissClickListener2 implements View.OnClickListener {

	final WorkModeDialog dialog;

	DismissClickListener2(WorkModeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}
}
