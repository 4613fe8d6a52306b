/*
 * Click handler for two buttons, both of which send the device serial number with Type and width
 * set to "0". The visit report button first calls addAccuracyCircle at the device position with
 * the current width and posts to SheFang. Any other view resets the map and posts to CheFang.
 */
package com.elrito.health.activity;

import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.elrito.health.R;
import com.elrito.health.common.AppConfig;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

class VisitReportClickListener implements View.OnClickListener {
   final GaodeMapActivity activity;
   /**
    * Width passed to addAccuracyCircle: it starts at 1000 and takes GF_Width once device details
    * exist, with a GF_Width of 0 mapped back to 1000.
    */
   int fenceWidth;

   VisitReportClickListener(GaodeMapActivity activity) {
      this.activity = activity;
      this.fenceWidth = 1000;
   }

   public void onClick(View v) {
      String urlPath;
      Map map = new HashMap();
      // Nothing is sent or drawn when no device location is known.
      if(AppConfig.mobileDeviceLocation != null) {
         map.put("Serialnumber", AppConfig.mobileDeviceLocation.getSerialnumber());
         map.put("Type", "0");
         map.put("width", "0");
         if(this.activity.deviceMarker.isInfoWindowShown()) {
            this.activity.deviceMarker.hideInfoWindow();
         }

         if(v.getId() == R.id.visit_report_button) {
            LatLng deviceLoc = new LatLng(AppConfig.mobileDeviceLocation.getOffsetLat().doubleValue(), AppConfig.mobileDeviceLocation.getOffsetLng().doubleValue());
            if(this.activity.device != null) {
               this.fenceWidth = this.activity.device.getGF_Width() == 0?1000:this.activity.device.getGF_Width();
            }

            this.activity.addAccuracyCircle(deviceLoc, this.fenceWidth);
            urlPath = "SheFang";
         } else {
            urlPath = "CheFang";
            this.activity.resetMap();
         }

         ApiClient.postMapForString(urlPath, map);
      }

   }
}
