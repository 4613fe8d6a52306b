/*
 * Dialog button handler that logs out from the report screen. It dismisses the dialog, sets the
 * pending count to 0 and opens the login screen with the reverse animation. It then sets
 * LoginActivity.loginAttempted and finishes the report screen.
 */
package com.elrito.health.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.elrito.health.common.AppConfig;

class LogoutClickListener2 implements DialogInterface.OnClickListener {
    final WebViewReportActivity activity;

    LogoutClickListener2(WebViewReportActivity webViewReportActivity) {
        this.activity = webViewReportActivity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        Intent intent = new Intent(this.activity, LoginActivity.class);
        AppConfig.setPendingCount(0);
        this.activity.startAnimatedReverse(intent);
        LoginActivity.loginAttempted = true;
        this.activity.finish();
    }
}
