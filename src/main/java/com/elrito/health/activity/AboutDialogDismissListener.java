/*
 * Dialog button callback that closes the dialog for whichever button is pressed; the which index
 * is not consulted.
 */
package com.elrito.health.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class AboutDialogDismissListener implements OnClickListener {
	final AboutActivity activity;

	AboutDialogDismissListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
