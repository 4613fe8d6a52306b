/*
 * Runs on the UI thread at the end of a GpsSetThread201 request. It sets the static enabled flag
 * to true and shows a success or failure toast, leaving the toggle as it is.
 */
package com.elrito.health.activity;

import android.widget.Toast;

import com.elrito.health.R;

class GpsResultRunnable201 implements Runnable {
    final GpsSetThread201 thread;

    private final boolean success;

    GpsResultRunnable201(GpsSetThread201 thread, boolean success) {
        this.thread = thread;
        this.success = success;
    }

    @Override
    public void run() {
        SHX201DevicveDetailMenuActivity1.enabled = true;
        if (success) {
            Toast.makeText(thread.listener.activity.getApplicationContext(), R.string.opt_success,
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(thread.listener.activity.getApplicationContext(), R.string.opt_false,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
