/*
 * Runs on the UI thread after each location poll: it creates or moves the device marker at the
 * latest global location and centres the camera on it. In trackMode 2 it also appends the position
 * to the shared trackPoints list and draws or refreshes a blue polyline through them. With no
 * known location it only moves the camera to a fixed default coordinate at the current zoom.
 */
package com.elrito.health.activity;

import android.graphics.Color;
import android.util.Log;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.elrito.health.R;
import com.elrito.health.common.AppConfig;

class DeviceMarkerUpdateTask implements Runnable {
   final DeviceLocationPollTask task;

   DeviceMarkerUpdateTask(DeviceLocationPollTask task) {
      this.task = task;
   }

   public void run() {
      if(AppConfig.mobileDeviceLocation != null) {
         Log.i("画", "绘制界面:" + this.task.activity.trackMode);
         // Modes 1 and 2 take every new fix; other modes keep the existing markerPosition once one
         // exists, so the marker stays where it was.
         if(this.task.activity.trackMode == 1 || this.task.activity.trackMode == 2 || this.task.activity.markerPosition == null) {
            this.task.activity.markerPosition = new LatLng(AppConfig.mobileDeviceLocation.getOffsetLat().doubleValue(), AppConfig.mobileDeviceLocation.getOffsetLng().doubleValue());
         }

         // The marker is built once and reused; later polls only move it and refresh its title.
         if(this.task.activity.deviceMarker == null) {
            BitmapDescriptorFactory.fromResource(R.drawable.smallmrk);
            MarkerOptions options = (new MarkerOptions()).position(this.task.activity.markerPosition).title(AppConfig.mobileDeviceLocation.getDeviecName()).icons(this.task.activity.markerIcons).draggable(true).period(24).anchor(0.5F, 0.5F);
            this.task.activity.deviceMarker = this.task.activity.map.addMarker(options);
         } else {
            this.task.activity.deviceMarker.setPosition(this.task.activity.markerPosition);
            this.task.activity.deviceMarker.setTitle(AppConfig.mobileDeviceLocation.getDeviecName());
         }

         this.task.activity.map.animateCamera(CameraUpdateFactory.newLatLngZoom(this.task.activity.markerPosition, this.task.activity.zoomLevel));
         if(this.task.activity.trackMode == 2) {
            // only append the position when it differs from the last recorded point
            if(this.task.activity.trackPoints.size() > 1) {
               LatLng lastPoint = this.task.activity.trackPoints.get(this.task.activity.trackPoints.size() - 1);
               if(!this.task.activity.markerPosition.equals(lastPoint)) {
                  this.task.activity.trackPoints.add(this.task.activity.markerPosition);
               }
            } else {
               // With fewer than two stored points the position is appended even if it repeats the
               // single existing point.
               this.task.activity.trackPoints.add(this.task.activity.markerPosition);
            }

            // The line is created as soon as two points exist, already holding both of them.
            if(this.task.activity.routeLine == null && this.task.activity.trackPoints.size() > 1) {
               PolylineOptions polylineOptions = new PolylineOptions();
               polylineOptions.color(Color.BLUE).width(6.0F).addAll(this.task.activity.trackPoints);
               this.task.activity.routeLine = this.task.activity.map.addPolyline(polylineOptions);
            }

            // From the third point on, the whole list is pushed to the existing line; for example,
            // at three points the line is redrawn through all three.
            if(this.task.activity.trackPoints.size() > 2) {
               this.task.activity.routeLine.setPoints(this.task.activity.trackPoints);
            }
         }
      } else {
         this.task.activity.map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(22.5423073294293D, 114.08391416072845D), this.task.activity.zoomLevel));
      }

   }
}
