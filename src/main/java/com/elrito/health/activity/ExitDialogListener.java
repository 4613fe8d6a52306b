/*
 * Dialog button listener that dismisses its dialog and then finishes LoginActivity, closing the
 * login screen.
 */
package com.elrito.health.activity;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    ExitDialogListener(LoginActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
