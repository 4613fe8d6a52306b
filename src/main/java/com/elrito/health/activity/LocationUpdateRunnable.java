/*
 * Runs on the UI thread after each location refresh and updates the map screen's point and trace
 * from AppConfig.mobileDeviceLocation.
 */
package com.elrito.health.activity;

import com.elrito.health.R;
import com.elrito.health.common.AppConfig;

class LocationUpdateRunnable implements Runnable {
    final LocationRefreshTask task;

    LocationUpdateRunnable(LocationRefreshTask locationRefreshTask) {
        this.task = locationRefreshTask;
    }

    public void run() {
        if (AppConfig.mobileDeviceLocation != null) {
            this.task.activity.logger.logInfoTagged("画", "绘制界面:" + this.task.activity.mode);
            // In modes 1 and 2, or when no point exists yet, a toast is shown and lastPoint is
            // rebuilt from the offset coordinates. In any other mode an existing lastPoint is
            // kept.
            if (this.task.activity.mode == 1 || this.task.activity.mode == 2 || this.task.activity.lastPoint == null) {
                this.task.activity.showToast(this.task.activity.getResources().getString(R.string.device_location_updating));
                this.task.activity.lastPoint = new MapPoint(this.task.activity, AppConfig.mobileDeviceLocation.getOffsetLat(), AppConfig.mobileDeviceLocation.getOffsetLng());
            }
            if (this.task.activity.mode == 2 || this.task.activity.mode == 1) {
                // With two or more trace points, the new point is appended only if it differs from
                // the last one, by MapPoint's coordinate equality. With zero or one point it is
                // appended unchecked, and the trace is then uploaded.
                if (this.task.activity.tracePoints.size() > 1) {
                    if (!this.task.activity.lastPoint.equals(this.task.activity.tracePoints.get(this.task.activity.tracePoints.size() - 1))) {
                        this.task.activity.tracePoints.add(this.task.activity.lastPoint);
                    }
                } else {
                    this.task.activity.tracePoints.add(this.task.activity.lastPoint);
                }
                this.task.activity.uploadTrace();
            }
        }
    }
}
