/*
 * Sends the user to the login screen: it closes the dialog, starts LoginActivity, sets its static
 * loginAttempted flag, and finishes this activity so back does not return to it.
 */
package com.elrito.health.activity;

import android.content.DialogInterface;
import android.content.Intent;

class LoginDialogClickListener implements DialogInterface.OnClickListener {

    final AlarmlistActivity activity;

    LoginDialogClickListener(AlarmlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent_main = new Intent(activity,LoginActivity.class);
        activity.startActivity(intent_main);
        LoginActivity.loginAttempted = true;
        activity.finish();
    }
}
