/*
 * Turns loader results into UI work on the handler's thread: what 0 refreshes the detail views,
 * what 1 shows the device-failure toast, and any other value is ignored. DeviceDetailLoader sends
 * these two codes.
 */
package com.elrito.health.activity;

import android.os.Handler;
import android.os.Message;

import com.elrito.health.R;

class DeviceDetailHandler extends Handler {


    final BaseDeviceDetailActivity activity;

    DeviceDetailHandler(BaseDeviceDetailActivity bdda){
        activity=bdda;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.refreshViews();
                break;

            case 1:
                activity.showToast(activity.getString(R.string.getDeviceFailure));
                break;
        }
    }
}
