/*
 * Fetches the device detail on a background thread for the serial number in
 * AppConfig.mobileDeviceLocation and stores it in activity.device. It posts no follow-up work to
 * the UI thread.
 */
package com.elrito.health.activity;

import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.Device;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

class DeviceDetailLoader006 implements Runnable {
    final SHX006DevicveDetailMenuActivity1 activity;

    DeviceDetailLoader006(SHX006DevicveDetailMenuActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // With no current location, no request is sent and device keeps its previous value.
        if (AppConfig.mobileDeviceLocation != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("SerialNumber", AppConfig.mobileDeviceLocation.getSerialnumber());
            // A null reply overwrites any device loaded earlier.
            activity.device = ApiClient.postMapForObject("GetDeviceDetial", params, Device.class);
        }
    }
}
