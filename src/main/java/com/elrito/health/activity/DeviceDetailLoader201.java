/*
 * Fetches the device detail on a background thread, stores it in activity.device, and then posts
 * DeviceConfigUpdater201 to the UI thread to sync the GPS toggle.
 */
package com.elrito.health.activity;

import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.Device;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

class DeviceDetailLoader201 implements Runnable {
    final SHX201DevicveDetailMenuActivity1 activity;

    DeviceDetailLoader201(SHX201DevicveDetailMenuActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (AppConfig.mobileDeviceLocation != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("SerialNumber", AppConfig.mobileDeviceLocation.getSerialnumber());
            activity.device = ApiClient.postMapForObject("GetDeviceDetial", params, Device.class);
            // This is posted after device is written, so the updater reads the new value. A null
            // reply is still posted, and the updater then shows the toggle as off.
            activity.runOnUiThread(new DeviceConfigUpdater201(this));
        }
    }
}
