/*
 * Background job for MainActivity that fetches the first page of up to 100 of the user's devices.
 * It selects the first device with type ID 20 or 37 as AppConfig.mobileDeviceLocation and posts
 * message 20 to reloadHandler.
 */
package com.elrito.health.activity;

import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.DeviceSearchOpt;
import com.elrito.health.entity.MobileDevicAndLocation;
import com.elrito.health.entity.MobileDevicAndLocationSet;
import com.elrito.health.net.ApiClient;

import java.util.List;

class MainDeviceListLoader implements Runnable {
    final MainActivity activity;

    MainDeviceListLoader(MainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        DeviceSearchOpt searchOpt = new DeviceSearchOpt();
        searchOpt.setLoginName(AppConfig.getUserAccount());
        searchOpt.setIncludLow(true);
        searchOpt.setPageIndex(1);
        searchOpt.setPageSize(100);
        // The raw result is kept on the activity even when its list is empty.
        activity.deviceInfo = ApiClient.postForRawObject("GetDeviceList", "Opt", searchOpt,
                MobileDevicAndLocationSet.class);
        List<MobileDevicAndLocation> devices = activity.deviceInfo != null ? activity.deviceInfo.getRows() : null;

        // A null result, null rows or an empty list ends the job without a message, leaving the
        // previous selection in AppConfig unchanged.
        if (activity.deviceInfo == null || devices == null || devices.size() <= 0) {
            return;
        }

        // Only the first match in list order is chosen. With types 39, 20, 37, the second row wins
        // and the loop stops.
        for (MobileDevicAndLocation device : devices) {
            boolean monitorable = device.getDeviceTypeID() == 20;
            boolean messageable = device.getDeviceTypeID() == 37;
            if (monitorable || messageable) {
                AppConfig.mobileDeviceLocation = device;
                activity.reloadHandler.sendEmptyMessage(20);
                break;
            }
        }
    }
}
