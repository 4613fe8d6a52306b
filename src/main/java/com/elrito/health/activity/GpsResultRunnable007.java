/*
 * Runs on the UI thread at the end of a GpsSetThread007 request. It sets the static enabled flag
 * to true, marks leftToggle selected to match gpsOpen, and shows a success or failure toast.
 */
package com.elrito.health.activity;

import android.widget.Toast;

import com.elrito.health.R;

class GpsResultRunnable007 implements Runnable {
    final GpsSetThread007 thread;

    private final boolean success;

    GpsResultRunnable007(GpsSetThread007 thread, boolean success) {
        this.thread = thread;
        this.success = success;
    }

    @Override
    public void run() {
        SHX007DevicveDetailMenuActivity2.enabled = true;
        // gpsOpen still holds the value the user requested, because the thread does not change it.
        this.thread.listener.activity.leftToggle.setSelected(this.thread.listener.activity.gpsOpen);
        if (this.success) {
            Toast.makeText(this.thread.listener.activity.getApplicationContext(), R.string.opt_success,
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.thread.listener.activity.getApplicationContext(), R.string.opt_false,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
