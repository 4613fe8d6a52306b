/*
 * A background thread that sends activity.gpsOpen as "IsOpen" for the current serial number. It
 * posts GpsResultRunnable007 saying whether the string reply counts as success.
 */
package com.elrito.health.activity;

import com.elrito.health.common.AppConfig;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

class GpsSetThread007 extends Thread {
    final GpsToggleListener007 listener;

    GpsSetThread007(GpsToggleListener007 listener, String name) {
        super(name);
        this.listener = listener;
    }

    @Override
    public void run() {
        boolean result;
        Map<String, Object> params = new HashMap<>();
        // Expects AppConfig.mobileDeviceLocation to be set, because there is no null check here.
        params.put("Serialnumber", AppConfig.mobileDeviceLocation.getSerialnumber());
        params.put("IsOpen", this.listener.activity.gpsOpen);
        String status = ApiClient.postMapForString("SHX007SetGPSOpen", params);
        // an empty reply or the "queued" notice also counts as success
        result = "True".equals(status) || "".equals(status) || "命令已经加入队列".equals(status);
        this.listener.activity.runOnUiThread(new GpsResultRunnable007(this, result));
    }
}
