/*
 * Background job that downloads the device's trace for a time range and parses it into the
 * activity's pathPoints. On success it queues a TracePlaybackRunnable as the pending step and
 * posts the controls setup to the UI thread. Empty data or a missing serial number post a toast
 * instead, and every outcome ends by dismissing the progress dialog.
 */
package com.elrito.health.activity;

import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.elrito.health.common.AppConfig;
import com.elrito.health.net.ApiClient;

class TraceLoadTask implements Runnable {
   final GaodeMapActivity activity;
   private final String startTime;
   private final String endTime;

   TraceLoadTask(GaodeMapActivity activity, String startTime, String endTime) {
      this.activity = activity;
      this.startTime = startTime;
      this.endTime = endTime;
   }

   public void run() {
      try {
         // A null global device location throws here and is only logged by the catch below.
         String serialNumber = AppConfig.mobileDeviceLocation.getSerialnumber();
         if(serialNumber != null && !"".equals(serialNumber)) {
            ApiClient api = ApiClient.getInstance();
            String pointString = api.getDeviceTraceData(serialNumber, this.startTime, this.endTime);
            if(pointString != null && !pointString.equals("")) {
               // Resets playback so the new trace starts at its first point with auto-follow on.
               this.activity.pathPoints.clear();
               this.activity.playbackCount = 0;
               this.activity.autoFollow = true;
               // records are separated by ';', fields 2 and 3 of each record hold the coordinates
               String[] pointArray = pointString.split(";");
               LatLng point;
               for(int i = 0; i < pointArray.length; ++i) {
                  String[] locationArray = pointArray[i].split(",");
                  // For example, the record "x,y,1.5,2.5" gives LatLng(1.5, 2.5). A record with
                  // fewer than four fields or a non-numeric coordinate throws and abandons the
                  // whole load.
                  double lat = Double.parseDouble(locationArray[2]);
                  double lng = Double.parseDouble(locationArray[3]);
                  point = new LatLng(lat, lng);
                  this.activity.pathPoints.add(point);
               }

               this.activity.clearMapState();
               this.activity.pendingTask = new TracePlaybackRunnable(this);
               this.activity.runOnUiThread(new TraceControlsRunnable(this));
            } else {
               this.activity.runOnUiThread(new ShowNoDataRunnable(this));
            }
         } else {
            this.activity.runOnUiThread(new ShowTraceErrorRunnable(this));
         }
      } catch (Exception e) {
         Log.e("StartTrace()", e.toString());
      } finally {
         this.activity.runOnUiThread(new DismissProgressRunnable(this));
      }

   }
}
