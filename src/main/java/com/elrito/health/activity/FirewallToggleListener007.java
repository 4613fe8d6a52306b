/*
 * Handles changes to the firewall toggle. Each change stores the new value on the activity and
 * starts a new FirewallSetThread007 to send it.
 */
package com.elrito.health.activity;

import android.widget.CompoundButton;

class FirewallToggleListener007 implements CompoundButton.OnCheckedChangeListener {
    final SHX007DevicveDetailMenuActivity2 activity;

    FirewallToggleListener007(SHX007DevicveDetailMenuActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Written before start() because FirewallSetThread007 reads firewallOn as the value to send.
        activity.firewallOn = isChecked;
        // pollThread is replaced on every change. Any earlier thread keeps running, and its result
        // runnable still fires.
        activity.pollThread = new FirewallSetThread007(this, "setFirewall");
        activity.pollThread.start();
    }
}
