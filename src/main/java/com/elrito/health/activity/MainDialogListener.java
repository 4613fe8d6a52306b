/*
 * Exit-confirmation listener for MainActivity. On the positive button it stops the pop message
 * service and then finishes every activity tracked by ActivityManager2; other buttons do nothing.
 */
package com.elrito.health.activity;

import android.content.DialogInterface;

import com.elrito.health.common.AppConfig;
import com.elrito.health.util.ActivityManager2;

class MainDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                // Needs a Context, so the activity is passed before it is finished on the next
                // line.
                AppConfig.stopPopMessageService(activity);
                ActivityManager2.getInstance().finishAll();
                break;
        }
    }
}
