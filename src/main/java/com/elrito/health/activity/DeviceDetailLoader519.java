/*
 * Fetches the device detail on a background thread and stores both the device and its type ID on
 * the activity. It then posts DeviceConfigUpdater519 to the UI thread, which chooses layouts by
 * that ID and sets the firewall toggle.
 */
package com.elrito.health.activity;

import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.Device;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

class DeviceDetailLoader519 implements Runnable {
    final SHX519DevicveDetailMenuActivity activity;

    DeviceDetailLoader519(SHX519DevicveDetailMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (AppConfig.mobileDeviceLocation != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("SerialNumber", AppConfig.mobileDeviceLocation.getSerialnumber());
            activity.device = ApiClient.postMapForObject("GetDeviceDetial", params, Device.class);
            // -1 marks a missing device, and DeviceConfigUpdater519 uses it to skip its layout
            // step. The ID must be set before the post below, because the updater reads it.
            activity.deviceTypeId = activity.device != null ? activity.device.getDeviceTypeID() : -1;
            activity.runOnUiThread(new DeviceConfigUpdater519(this));
        }
    }
}
