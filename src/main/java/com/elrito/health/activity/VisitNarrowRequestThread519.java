/*
 * A background thread that posts "CheFang" with Type "0" and width "0" for the current serial
 * number. It then shows a success toast on the UI thread without reading the reply.
 */
package com.elrito.health.activity;

import com.elrito.health.common.AppConfig;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

class VisitNarrowRequestThread519 extends Thread {
    final SHX519DevicveDetailMenuActivity activity;

    VisitNarrowRequestThread519(SHX519DevicveDetailMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Map<String, Object> params = new HashMap<>();
        // With no current location, nothing is sent and no toast appears.
        if (AppConfig.mobileDeviceLocation != null) {
            params.put("Serialnumber", AppConfig.mobileDeviceLocation.getSerialnumber());
            params.put("Type", "0");
            params.put("width", "0");
            ApiClient.postMapForString("CheFang", params);
            activity.runOnUiThread(new VisitNarrowResultRunnable519(this));
        }
    }
}
