/*
 * Fetches the selected device's details from the server on a background thread and stores them in
 * the activity's device field. It reports back through the activity's handler with 0 on success or
 * 1 when the reply is null.
 */
package com.elrito.health.activity;

import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.Device;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

class DeviceDetailLoader implements Runnable{

    final BaseDeviceDetailActivity activity;

    DeviceDetailLoader(BaseDeviceDetailActivity bdda) {
        activity=bdda;
    }

    @Override
    public void run() {
        // With no device selected, nothing is fetched and no message is sent.
        if (AppConfig.mobileDeviceLocation != null) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("SerialNumber", AppConfig.mobileDeviceLocation.getSerialnumber());

            activity.device = ApiClient.postMapForObject("GetDeviceDetial", params, Device.class);
            if (activity.device != null) {
                // The device field is written before the message is sent, so refreshViews on the
                // handler sees the new value.
                activity.handler.sendEmptyMessage(0);
            } else {
                activity.handler.sendEmptyMessage(1);
            }
        }
    }
}
