/*
 * A background thread that sends the firewall value held in activity.firewallOn for the current
 * serial number. It reads the reply as a Boolean and posts FirewallResultRunnable007 with the
 * outcome.
 */
package com.elrito.health.activity;

import com.elrito.health.common.AppConfig;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

class FirewallSetThread007 extends Thread {
    final FirewallToggleListener007 listener;

    FirewallSetThread007(FirewallToggleListener007 listener, String name) {
        super(name);
        this.listener = listener;
    }

    @Override
    public void run() {
        boolean result;
        Map<String, Object> params = new HashMap<>();
        // Expects AppConfig.mobileDeviceLocation to be set, because there is no null check here.
        params.put("Serialnumber", AppConfig.mobileDeviceLocation.getSerialnumber());
        params.put("type", Boolean.valueOf(this.listener.activity.firewallOn));
        Boolean status = ApiClient.postMapForObject("FireWall", params, Boolean.class);
        // A null reply counts as failure. firewallOn keeps the requested value either way.
        result = status != null ? status.booleanValue() : false;
        this.listener.activity.runOnUiThread(new FirewallResultRunnable007(this, result));
    }
}
