/*
 * Each submit click on the listen-info dialog starts a new CenterNumSubmitTask for that dialog.
 */
package com.elrito.health.dialog;

import android.view.View;

class InfoSubmitListener implements View.OnClickListener {
	final ListenInfoDialog dialog;

	InfoSubmitListener(ListenInfoDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
		new CenterNumSubmitTask(dialog).execute();
	}
}
