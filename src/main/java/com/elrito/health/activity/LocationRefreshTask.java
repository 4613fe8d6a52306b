/*
 * Timer task that fetches the newest location of the current device and passes it to the map
 * screen. It asks the API for a one-row page for the logged-in user, filtered by the last known
 * device's serial when there is one. It stores that row in AppConfig.mobileDeviceLocation and
 * posts LocationUpdateRunnable to the UI thread to redraw.
 */
package com.elrito.health.activity;

import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.DeviceSearchOpt;
import com.elrito.health.entity.MobileDevicAndLocation;
import com.elrito.health.net.ApiClient;

import java.util.TimerTask;

class LocationRefreshTask extends TimerTask {
    final WebGoogleMapActivity activity;

    LocationRefreshTask(WebGoogleMapActivity webGoogleMapActivity) {
        this.activity = webGoogleMapActivity;
    }

    public void run() {
        ApiClient instance = ApiClient.getInstance();
        DeviceSearchOpt deviceSearchOpt = new DeviceSearchOpt();
        // With no earlier location, the query carries no serial number.
        if (AppConfig.mobileDeviceLocation != null) {
            deviceSearchOpt.setSerialnumber(AppConfig.mobileDeviceLocation.getSerialnumber());
        }
        deviceSearchOpt.setLoginName(AppConfig.getUserAccount());
        deviceSearchOpt.setIncludLow(false);
        deviceSearchOpt.setPageIndex(1);
        deviceSearchOpt.setPageSize(1);
        // Only the first row is read, which matches the page size of 1.
        MobileDevicAndLocation mobileDevicAndLocation = instance.getDeviceList(deviceSearchOpt).getRows().get(0);
        if (mobileDevicAndLocation != null) {
            AppConfig.mobileDeviceLocation = mobileDevicAndLocation;
            this.activity.runOnUiThread(new LocationUpdateRunnable(this));
        }
    }
}
