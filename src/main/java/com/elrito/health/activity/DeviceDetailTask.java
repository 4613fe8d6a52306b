/*
 * Fetches the selected device's details with the GetDeviceDetial call off the UI thread and stores
 * them on the activity. Back on the UI thread, it calls addAccuracyCircle around the device's
 * offset position when the device reports a positive GF_Width.
 */
package com.elrito.health.activity;

import android.os.AsyncTask;

import com.amap.api.maps.model.LatLng;
import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.Device;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

class DeviceDetailTask extends AsyncTask<Void, Integer, Device> {
   final GaodeMapActivity activity;

   DeviceDetailTask(GaodeMapActivity activity) {
      this.activity = activity;
   }

   protected Device doInBackground(Void... params) {
      Map paramMap = new HashMap();
      paramMap.put("SerialNumber", AppConfig.mobileDeviceLocation.getSerialnumber());
      // The shared activity field is written from the worker thread; a null result skips all
      // drawing in onPostExecute.
      this.activity.device = ApiClient.postMapForObject("GetDeviceDetial", paramMap, Device.class);
      return this.activity.device;
   }

   protected void onPostExecute(Device device) {
      if(device != null) {
         LatLng deviceLoc = new LatLng(AppConfig.mobileDeviceLocation.getOffsetLat().doubleValue(), AppConfig.mobileDeviceLocation.getOffsetLng().doubleValue());
         if(device.getGF_Width() > 0) {
            int width = 1000;
            if(this.activity.device != null) {
               width = this.activity.device.getGF_Width();
            }

            this.activity.addAccuracyCircle(deviceLoc, width);
         }
      }

      super.onPostExecute(device);
   }
}
