package com.elrito.health.activity;

import android.widget.CompoundButton;

/**
 * Records the new GPS state and sends it on a fresh worker thread so the network call stays off
 * the UI thread.
 */
class GpsToggleListener007 implements CompoundButton.OnCheckedChangeListener {
    final SHX007DevicveDetailMenuActivity2 activity;

    GpsToggleListener007(SHX007DevicveDetailMenuActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Written before the thread starts because GpsSetThread007 reads gpsOpen as the value
        // to send.
        activity.gpsOpen = isChecked;
        // Each change starts its own thread; a quick second change can overlap a request that is
        // still running.
        activity.workerThread = new GpsSetThread007(this, "setGps");
        activity.workerThread.start();
    }
}
