/*
 * Timer job that polls the server for the current device's latest location with a one-row page
 * filtered by serial number and login. On a hit it stores the row in the global
 * AppConfig.mobileDeviceLocation and posts a marker refresh to the UI thread.
 */
package com.elrito.health.activity;

import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.DeviceSearchOpt;
import com.elrito.health.entity.MobileDevicAndLocation;
import com.elrito.health.entity.MobileDevicAndLocationSet;
import com.elrito.health.net.ApiClient;

import java.util.List;
import java.util.TimerTask;

class DeviceLocationPollTask extends TimerTask {
   final GaodeMapActivity activity;

   DeviceLocationPollTask(GaodeMapActivity activity) {
      this.activity = activity;
   }

   public void run() {
      ApiClient api = ApiClient.getInstance();
      DeviceSearchOpt opt = new DeviceSearchOpt();
      // With no device chosen yet, the query is sent without a serial number.
      if(AppConfig.mobileDeviceLocation != null) {
         opt.setSerialnumber(AppConfig.mobileDeviceLocation.getSerialnumber());
      }

      opt.setLoginName(AppConfig.getUserAccount());
      opt.setIncludLow(true);
      opt.setPageIndex(1);
      opt.setPageSize(1);
      MobileDevicAndLocationSet deviceSet = api.getDeviceList(opt);
      if(deviceSet != null) {
         List<MobileDevicAndLocation> deviceList = deviceSet.getRows();
         if(deviceList != null && deviceList.size() > 0) {
            MobileDevicAndLocation location = deviceList.get(0);
            if(location != null) {
               // Only a non-null first row replaces the global location; an empty or failed
               // response keeps the previous one and triggers no redraw.
               AppConfig.mobileDeviceLocation = location;
               this.activity.runOnUiThread(new DeviceMarkerUpdateTask(this));
            }
         }
      }

   }
}
