/*
 * Login step that runs after a device is chosen. It fetches the selected device's detail, copies
 * its type ID to LoginActivity.deviceTypeId, and posts 1929 so LoginResultHandler opens
 * MainActivity.
 */
package com.elrito.health.activity;

import android.os.Message;

import com.elrito.health.entity.Device;

import java.util.HashMap;
import java.util.Map;

class LoginDeviceDetailTask implements Runnable {
    final LoginActivity activity;

    LoginDeviceDetailTask(LoginActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // With no selected device, no request is made and no message is sent.
        if (com.elrito.health.common.AppConfig.mobileDeviceLocation != null) {
            Map params = new HashMap<>();
            params.put("SerialNumber", com.elrito.health.common.AppConfig.mobileDeviceLocation.getSerialnumber());
            Device device = com.elrito.health.net.ApiClient.postMapForObject("GetDeviceDetial", params, Device.class);
            // If the request returns null, no message is sent and the login flow stops here
            // without feedback.
            if (device != null) {
                activity.deviceTypeId = device.getDeviceTypeID();
                Message message = new Message();
                message.what = 1929;
                activity.handler.sendMessage(message);
            }
        }
    }
}
