/*
 * A background thread that sends activity.firewallOn as "Flag" for the current serial number. It
 * stores the server's answer back into firewallOn and posts FirewallResultRunnable519 with the raw
 * reply.
 */
package com.elrito.health.activity;

import com.elrito.health.common.AppConfig;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

class FirewallSetThread519 extends Thread {
    final FirewallToggleListener519 listener;

    FirewallSetThread519(FirewallToggleListener519 listener, String name) {
        super(name);
        this.listener = listener;
    }

    @Override
    public void run() {
        Map<String, Object> params = new HashMap<>();
        // Expects AppConfig.mobileDeviceLocation to be set, because there is no null check here.
        params.put("Serialnumber", AppConfig.mobileDeviceLocation.getSerialnumber());
        params.put("Flag", Boolean.valueOf(listener.activity.firewallOn));
        String status = ApiClient.postMapForObject("SHX520FireWallSetting", params, String.class);
        if (status != null) {
            // The server's text replaces the requested value: "TRUE" gives true and any other text
            // gives false. A null reply leaves the requested value in place.
            listener.activity.firewallOn = Boolean.parseBoolean(status.toLowerCase());
        }
        listener.activity.runOnUiThread(new FirewallResultRunnable519(this, status));
    }
}
