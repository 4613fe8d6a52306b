/*
 * Dialog button listener for LoginActivity that only dismisses the dialog it was clicked in; the
 * stored activity is not used.
 */
package com.elrito.health.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    DismissDialogListener(LoginActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
