package com.elrito.health.activity;

import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.Device;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the device detail, records its type ID in deviceTypeId, then hands off to the UI thread
 * to configure the toggles.
 */
class DeviceDetailLoader007 implements Runnable {
    final SHX007DevicveDetailMenuActivity2 activity;

    DeviceDetailLoader007(SHX007DevicveDetailMenuActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (AppConfig.mobileDeviceLocation != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("SerialNumber", AppConfig.mobileDeviceLocation.getSerialnumber());
            activity.device = ApiClient.postMapForObject("GetDeviceDetial", params, Device.class);
            // The type ID chooses which toggle layouts DeviceConfigUpdater007 shows, so it must be
            // set before that runnable is posted.
            activity.deviceTypeId = activity.device != null ? activity.device.getDeviceTypeID() : -1;

            // View updates must run on the UI thread, so the follow-up is posted rather than
            // called directly.
            activity.runOnUiThread(new DeviceConfigUpdater007(this));
        }
    }
}
