/*
 * Background job that fetches the detail of the device selected in AppConfig.mobileDeviceLocation,
 * stores it on the activity, and tells the activity's handler whether the fetch worked with
 * message 0 or 1.
 */
package com.elrito.health.activity;

import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.Device;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

class DeviceDetailLoader2 implements Runnable {
    final LocationDeviceDetailActivity activity;

    DeviceDetailLoader2(LocationDeviceDetailActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // With no selected device, nothing is requested and no message is sent, so the handler
        // never fires.
        if (AppConfig.mobileDeviceLocation != null) {
            Map params = new HashMap<>();
            params.put("SerialNumber", AppConfig.mobileDeviceLocation.getSerialnumber());
            // The field is set before either message is sent, so code run by message 0 sees the
            // new value.
            activity.device = ApiClient.postMapForObject("GetDeviceDetial", params, Device.class);
            if (activity.device != null) {
                activity.handler.sendEmptyMessage(0);
            } else {
                activity.handler.sendEmptyMessage(1);
            }
        }
    }
}
