/*
 * Closes the dialog whose button was pressed and does nothing else.
 */
package com.elrito.health.activity;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final AlarmlistActivity activity;

    DismissClickListener(AlarmlistActivity aa) {
        activity = aa;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
