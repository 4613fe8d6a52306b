/*
 * Fetches the selected device's details and stores them in the static currentDevice of
 * BaseSHXDevicveDetailMenuActivity. No message or callback follows, and nothing is fetched when no
 * device is selected, so readers of currentDevice get whatever value was last stored.
 */
package com.elrito.health.activity;

import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.Device;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

class DeviceMenuDetailLoader implements Runnable {

    final BaseSHXDevicveDetailMenuActivity activity;

    DeviceMenuDetailLoader(BaseSHXDevicveDetailMenuActivity bsddma) {
        activity = bsddma;
    }

    @Override
    public void run() {
        if (AppConfig.mobileDeviceLocation != null) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("SerialNumber", AppConfig.mobileDeviceLocation.getSerialnumber());
            BaseSHXDevicveDetailMenuActivity.currentDevice = ApiClient.postMapForObject("GetDeviceDetial", params, Device.class);
        }
    }
}
