/*
 * Each submit click on the settings dialog starts a new SaveListenTask for that dialog.
 */
package com.elrito.health.dialog;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
	final ListenSettingDialog dialog;

	SubmitClickListener(ListenSettingDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
		new SaveListenTask(dialog).execute();
	}
}
