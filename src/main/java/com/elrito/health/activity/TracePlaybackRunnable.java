/*
 * One step of trace playback, run on the UI thread. While autoFollow is on, it moves the device
 * marker to the next pathPoints entry, extends the red polyline in trackPoints, centres the camera
 * and updates the progress bar and text. It then starts a PlaybackDelayRunnable thread, which
 * after a pause runs the activity's pendingTask again, so steps chain until the path ends or
 * autoFollow goes false. Past the last point it hides the controls and slides the status text out
 * and back.
 */
package com.elrito.health.activity;

import android.graphics.Color;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.elrito.health.R;
import com.elrito.health.common.AppConfig;

import java.text.NumberFormat;

class TracePlaybackRunnable implements Runnable {
   final TraceLoadTask task;

   TracePlaybackRunnable(TraceLoadTask task) {
      this.task = task;
   }

   public void run() {
      if(this.task.activity.autoFollow) {
         // A count beyond the last index means every point was shown; for example, 5 points finish
         // once the count reaches 5.
         if(this.task.activity.playbackCount > this.task.activity.pathPoints.size() - 1) {
            // playback finished: hide the controls and slide the status view out and back in
            this.task.activity.infoLayout.setVisibility(View.GONE);
            this.task.activity.playbackLayout.setVisibility(View.GONE);
            int statusBarHeight = this.task.activity.statusText.getHeight();
            TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, (float)statusBarHeight);
            animation.setDuration(500L);
            animation.setFillAfter(true);
            animation.setAnimationListener(new SlideOutAnimationListener(this, statusBarHeight));
            this.task.activity.statusText.startAnimation(animation);
         } else {
            // Progress counts the point about to be shown; with 4 points, the first step gives (0
            // + 1) * 100 / 4 = 25.
            int progress = (this.task.activity.playbackCount + 1) * 100 / this.task.activity.pathPoints.size();
            NumberFormat formatter = NumberFormat.getNumberInstance();
            formatter.setMaximumFractionDigits(2);
            this.task.activity.loadingProgress.setProgress(progress);
            this.task.activity.distanceText.setText(this.task.activity.getString(R.string.has_completed) + progress + "%");
            this.task.activity.markerPosition = this.task.activity.pathPoints.get(this.task.activity.playbackCount);
            // Incremented after the point is read, so the next step shows the following point.
            ++this.task.activity.playbackCount;
            // A marker is placed at the first track point once, while no selected marker exists
            // yet.
            if(this.task.activity.selectedMarker == null && this.task.activity.trackPoints != null && this.task.activity.trackPoints.size() > 0) {
               LatLng firstPoint = this.task.activity.trackPoints.get(0);
               this.task.activity.selectedMarker = this.task.activity.addDeviceMarker(firstPoint);
            }

            if(this.task.activity.deviceMarker == null) {
               MarkerOptions markerOptions = (new MarkerOptions()).position(this.task.activity.markerPosition).title(AppConfig.mobileDeviceLocation.getDeviecName()).icons(this.task.activity.markerIcons).draggable(true).period(24).anchor(0.5F, 0.5F);
               this.task.activity.deviceMarker = this.task.activity.map.addMarker(markerOptions);
            } else {
               this.task.activity.deviceMarker.setPosition(this.task.activity.markerPosition);
            }

            // A point equal to the last stored one is not appended; another marker is added at
            // that spot instead.
            if(this.task.activity.trackPoints.size() > 1) {
               LatLng lastPoint = this.task.activity.trackPoints.get(this.task.activity.trackPoints.size() - 1);
               if(!this.task.activity.markerPosition.equals(lastPoint)) {
                  this.task.activity.trackPoints.add(this.task.activity.markerPosition);
               } else {
                  this.task.activity.addDeviceMarker(lastPoint);
               }
            } else {
               this.task.activity.trackPoints.add(this.task.activity.markerPosition);
            }

            // The red line is created once two points exist; from the third point on, setPoints
            // below refreshes it.
            if(this.task.activity.routeLine == null && this.task.activity.trackPoints.size() > 1) {
               PolylineOptions polylineOptions = new PolylineOptions();
               polylineOptions.color(Color.RED).width(20.0F).addAll(this.task.activity.trackPoints);
               this.task.activity.routeLine = this.task.activity.map.addPolyline(polylineOptions);
            }

            if(this.task.activity.trackPoints.size() > 2) {
               this.task.activity.routeLine.setPoints(this.task.activity.trackPoints);
            }

            this.task.activity.map.animateCamera(CameraUpdateFactory.newLatLngZoom(this.task.activity.markerPosition,this.task.activity.zoomLevel));
            // Only one delay thread is started at a time; the delay clears this field before it
            // resumes playback.
            if(this.task.activity.workerThread == null) {
               this.task.activity.workerThread = new Thread(new PlaybackDelayRunnable(this));
               this.task.activity.workerThread.start();
            }
         }
      }

   }
}
