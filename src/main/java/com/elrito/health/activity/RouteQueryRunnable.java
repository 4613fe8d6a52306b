/*
 * Background step of the route replay. It fetches the device's trace for the chosen start and end
 * times into pendingPoints, then posts RouteResultRunnable to the UI thread.
 */
package com.elrito.health.activity;

import com.elrito.health.common.AppConfig;
import com.elrito.health.net.ApiClient;

class RouteQueryRunnable implements Runnable {
    final WebGoogleMapActivity activity;

    RouteQueryRunnable(WebGoogleMapActivity webGoogleMapActivity) {
        this.activity = webGoogleMapActivity;
    }

    public void run() {
        try {
            ApiClient instance = ApiClient.getInstance();
            String serialnumber = AppConfig.mobileDeviceLocation.getSerialnumber();
            // A null or empty serial skips both the query and the result step.
            if (serialnumber != null && !serialnumber.equals("")) {
                this.activity.pendingPoints = instance.getDeviceTraceData(serialnumber, this.activity.startTimeText, this.activity.endTimeText);
                this.activity.runOnUiThread(new RouteResultRunnable(this));
            }
        } catch (Exception e) {
        } finally {
            // Runs on success, on a skipped query and on any exception, so the progress dialog is
            // dismissed in every case; an exception shows no message.
            this.activity.progressDialog.dismiss();
        }
    }
}
