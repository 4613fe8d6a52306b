/*
 * Runs on the UI thread at the end of a FirewallSetThread007 request. It sets the static enabled
 * flag to true, marks rightToggle selected to match firewallOn, and shows a success or failure
 * toast.
 */
package com.elrito.health.activity;

import android.widget.Toast;

import com.elrito.health.R;

class FirewallResultRunnable007 implements Runnable {
    /**
     * True only when the server replied with Boolean true; the thread maps a null reply to false.
     */
    private final boolean success;

    final FirewallSetThread007 thread;

    FirewallResultRunnable007(FirewallSetThread007 thread, boolean success) {
        this.thread = thread;
        this.success = success;
    }

    @Override
    public void run() {
        SHX007DevicveDetailMenuActivity2.enabled = true;
        // Here firewallOn still holds the value the user asked for, whatever the server replied.
        this.thread.listener.activity.rightToggle.setSelected(this.thread.listener.activity.firewallOn);
        if (this.success) {
            Toast.makeText(this.thread.listener.activity.getApplicationContext(), R.string.opt_success,
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.thread.listener.activity.getApplicationContext(), R.string.opt_false,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
