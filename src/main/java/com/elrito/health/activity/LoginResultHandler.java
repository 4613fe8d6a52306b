/*
 * Main-thread handler that drives login as a chain of message codes. Code 291 from the token task
 * either starts the device-list thread or shows a bad-credentials alert. Code 1110 from the
 * device-list loader starts the device-detail thread. Code 1929 from the detail task saves the
 * credentials in AppConfig and opens MainActivity. Each network step runs on a new thread and
 * reports back here.
 */
package com.elrito.health.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elrito.health.R;

class LoginResultHandler extends Handler {
    final LoginActivity activity;

    LoginResultHandler(LoginActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        // The progress dialog is dismissed for every message, including code 1 and unknown codes.
        activity.progressDialog.dismiss();
        if (msg.what == 1) {
            // Code 1 skips both the switch and the superclass call.
            return;
        }

        switch (msg.what) {
            case 291:
                if (activity.loginSucceeded) {
                    activity.deviceListThread = new Thread(activity.deviceListRunnable);
                    activity.deviceListThread.start();
                } else {
                    new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_menu_info_details)
                            .setTitle(R.string.friendly_tip)
                            .setMessage(R.string.error_username_or_password)
                            .setPositiveButton(R.string.ok, new EmptyDialogListener(this))
                            .show();
                }
                break;
            case 1110:
                activity.deviceDetailThread = new Thread(activity.deviceDetailRunnable);
                activity.deviceDetailThread.start();
                break;
            case 1929:
                com.elrito.health.common.AppConfig.setUserAccount(activity.userName);
                com.elrito.health.common.AppConfig.userPassword = activity.password;
                Intent intent = new Intent();
                // The type ID reaches MainActivity as the Device_Id extra.
                intent.putExtra("Device_Id", activity.deviceTypeId);
                intent.setClass(activity, MainActivity.class);
                activity.startAnimated(intent);
                // Finishing removes the login screen, so Back from MainActivity does not return to
                // it.
                activity.finish();
                break;
        }

        super.handleMessage(msg);
    }
}
