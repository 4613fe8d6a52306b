/*
 * Button listener for the bad-credentials alert in LoginResultHandler; onClick does nothing, so
 * closing is left to AlertDialog's own dismissal.
 */
package com.elrito.health.activity;

import android.content.DialogInterface;

class EmptyDialogListener implements DialogInterface.OnClickListener {
    final LoginResultHandler handler;

    EmptyDialogListener(LoginResultHandler handler) {
        this.handler = handler;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
