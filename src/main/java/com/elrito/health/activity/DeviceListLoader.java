/*
 * Fetches the first page of up to 20 devices for the logged-in account on a background thread and
 * stores the result in the activity's deviceLocationSet. It then posts an empty message to the
 * activity's handler, so the list can be built on the handler's thread.
 */
package com.elrito.health.activity;

import android.os.Message;
import android.util.Log;

import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.DeviceSearchOpt;
import com.elrito.health.net.ApiClient;

class DeviceListLoader implements Runnable {

    final AlarmlistActivity activity;

    DeviceListLoader(AlarmlistActivity aa) {
        activity = aa;
    }

    @Override
    public void run() {
        Log.i(AlarmlistActivity.TAG, "Getting Device List....");
        ApiClient apiClient = ApiClient.getInstance();
        DeviceSearchOpt opt = new DeviceSearchOpt();

        opt.setLoginName(AppConfig.getUserAccount());
        opt.setPageIndex(1);
        opt.setPageSize(20);

        activity.deviceLocationSet = apiClient.getDeviceList(opt);

        // A null result sends no message, so the screen gets no signal either way.
        if (activity.deviceLocationSet != null) {
            Message message = new Message();
            activity.handler.sendMessage(message);
        }
    }
}
