/*
 * Dialog button listener for LoginActivity whose onClick does nothing; the stored activity is
 * unused.
 */
package com.elrito.health.activity;

import android.content.DialogInterface;

class NoopDialogListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    NoopDialogListener(LoginActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
