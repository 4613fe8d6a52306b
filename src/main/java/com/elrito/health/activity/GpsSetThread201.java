/*
 * A background thread that sends activity.active as "IsOpen" for the current serial number. It
 * posts GpsResultRunnable201 saying whether the string reply counts as success.
 */
package com.elrito.health.activity;

import com.elrito.health.common.AppConfig;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

class GpsSetThread201 extends Thread {
    final GpsToggleListener201 listener;

    GpsSetThread201(GpsToggleListener201 listener, String name) {
        super(name);
        this.listener = listener;
    }

    @Override
    public void run() {
        boolean result;
        Map<String, Object> params = new HashMap<>();
        // Expects AppConfig.mobileDeviceLocation to be set, because there is no null check here.
        params.put("Serialnumber", AppConfig.mobileDeviceLocation.getSerialnumber());
        params.put("IsOpen", Boolean.valueOf(listener.activity.active));
        String status = ApiClient.postMapForString("SHX007SetGPSOpen", params);
        // an empty reply or the "queued" notice also counts as success
        result = "True".equals(status) || "".equals(status) || "命令已经加入队列".equals(status);
        listener.activity.runOnUiThread(new GpsResultRunnable201(this, result));
    }
}
