/*
 * Handler that, for any message, starts a new DeviceStatusTask to reload the selected device's
 * detail and update MainActivity's GPS controls.
 */
package com.elrito.health.activity;

import android.os.Handler;
import android.os.Message;

class MainRefreshHandler extends Handler {
    final MainActivity activity;

    MainRefreshHandler(MainActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        new DeviceStatusTask(activity).execute(new Void[0]);
    }
}
