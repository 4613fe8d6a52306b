/*
 * Main-thread handler for LocationDeviceDetailActivity that turns the device-detail loader's
 * result codes into UI work: 0 refreshes the location, and 1 shows a fixed failure toast.
 */
package com.elrito.health.activity;

import android.os.Handler;
import android.os.Message;

class DeviceDetailHandler2 extends Handler {
    final LocationDeviceDetailActivity activity;

    DeviceDetailHandler2(LocationDeviceDetailActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        // Any other what value is ignored.
        switch (msg.what) {
            case 0:
                activity.refreshLocation();
                break;
            case 1:
                activity.showToast("获取设备信息失败");
                break;
        }
    }
}
