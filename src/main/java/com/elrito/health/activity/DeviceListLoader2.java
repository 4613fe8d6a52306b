/*
 * Background job run during login that fetches the first page of up to 50 of the user's devices.
 * It picks the first device whose type ID is 20 or 37, stores it as
 * AppConfig.mobileDeviceLocation, and posts message 1110 so LoginResultHandler starts the
 * device-detail fetch.
 */
package com.elrito.health.activity;

import android.os.Message;

import com.elrito.health.entity.DeviceSearchOpt;
import com.elrito.health.entity.MobileDevicAndLocation;
import com.elrito.health.entity.MobileDevicAndLocationSet;
import com.elrito.health.net.ApiClient;

import java.util.List;

class DeviceListLoader2 implements Runnable {
    final LoginActivity activity;

    DeviceListLoader2(LoginActivity activity) {
        this.activity = activity;
    }

    public void run() {
        DeviceSearchOpt deviceSearchOpt = new DeviceSearchOpt();
        deviceSearchOpt.setLoginName(com.elrito.health.common.AppConfig.getUserAccount());
        deviceSearchOpt.setIncludLow(true);
        deviceSearchOpt.setPageIndex(1);
        deviceSearchOpt.setPageSize(50);
        // The raw result is kept on the activity even when its list turns out empty.
        activity.deviceSet = ApiClient.postForRawObject("GetDeviceList", "Opt", deviceSearchOpt,
                MobileDevicAndLocationSet.class);
        List<MobileDevicAndLocation> devices = activity.deviceSet != null ? activity.deviceSet.getRows() : null;

        // A null set, null rows or an empty list ends the job silently, so no 1110 message is sent
        // and login stops before the detail step.
        if (activity.deviceSet == null || devices == null || devices.size() <= 0) {
            return;
        }

        // Only the first match in list order is chosen. For example, rows typed 5, 37, 20 select
        // the row with type 37, and the loop stops there.
        for (MobileDevicAndLocation device : devices) {
            boolean supportedSleep = device.getDeviceTypeID() == 20;
            boolean supportedBasic = device.getDeviceTypeID() == 37;
            if (supportedSleep || supportedBasic) {
                com.elrito.health.common.AppConfig.mobileDeviceLocation = device;
                Message msg = new Message();
                msg.what = 1110;
                activity.handler.sendMessage(msg);
                break;
            }
        }
    }
}
