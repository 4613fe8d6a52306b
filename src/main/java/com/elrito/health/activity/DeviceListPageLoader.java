/*
 * Reloads the device list on a background thread with the include-low flag set and stores the
 * result in deviceLocationSet. It posts an empty message to callbackHandler only when the result
 * is not null.
 */
package com.elrito.health.activity;

import android.os.Message;

import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.DeviceSearchOpt;
import com.elrito.health.entity.MobileDevicAndLocationSet;
import com.elrito.health.net.ApiClient;

class DeviceListPageLoader implements Runnable {

    final DeviceListActivity activity;

    DeviceListPageLoader(DeviceListActivity dla) {
        activity = dla;
    }

    @Override
    public void run() {
        activity.logger.logInfoTagged(DeviceListActivity.TAG, "Getting Device List....");
        DeviceSearchOpt opt = new DeviceSearchOpt();

        opt.setLoginName(AppConfig.getUserAccount());
        opt.setIncludLow(true);
        opt.setPageIndex(activity.pageIndex);
        // Paging grows the size of one request instead of moving pageIndex: with a pageSize of 10
        // and nextPage 3, one call asks for 30 rows, so each load-more fetches every earlier row
        // again.
        opt.setPageSize(activity.pageSize*activity.nextPage);
        activity.deviceLocationSet = ApiClient.postForRawObject("GetDeviceList", "Opt", opt, MobileDevicAndLocationSet.class);
        if (activity.deviceLocationSet != null) {
            Message message = new Message();
            activity.callbackHandler.sendMessage(message);
        }
    }
}
