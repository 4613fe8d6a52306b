/*
 * Runs on the UI thread at the end of a FirewallSetThread519 request. It sets the static enabled
 * flag to true, marks rightToggle selected to match firewallOn, and shows a toast.
 */
package com.elrito.health.activity;

import android.widget.Toast;

import com.elrito.health.R;

class FirewallResultRunnable519 implements Runnable {
    final FirewallSetThread519 thread;

    /**
     * The raw server reply. Any non-null text counts as success, even "false".
     */
    private final String message;

    FirewallResultRunnable519(FirewallSetThread519 thread, String status) {
        this.thread = thread;
        this.message = status;
    }

    @Override
    public void run() {
        SHX519DevicveDetailMenuActivity.enabled = true;
        // By this point a non-null reply has already overwritten firewallOn in
        // FirewallSetThread519.
        thread.listener.activity.rightToggle.setSelected(thread.listener.activity.firewallOn);
        if (message != null) {
            Toast.makeText(thread.listener.activity.getApplicationContext(), R.string.opt_success,
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(thread.listener.activity.getApplicationContext(), R.string.opt_false,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
