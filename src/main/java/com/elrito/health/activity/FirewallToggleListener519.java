/*
 * Handles changes to the firewall toggle. It sends a request only when the new value differs from
 * firewallOn.
 */
package com.elrito.health.activity;

import android.widget.CompoundButton;

class FirewallToggleListener519 implements CompoundButton.OnCheckedChangeListener {
    final SHX519DevicveDetailMenuActivity activity;

    FirewallToggleListener519(SHX519DevicveDetailMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Skipping equal values is what allows DeviceConfigUpdater519 to call setChecked after
        // updating firewallOn without sending a request.
        if (activity.firewallOn != isChecked) {
            activity.firewallOn = isChecked;
            activity.worker = new FirewallSetThread519(this, "setFirewall");
            activity.worker.start();
        }
    }
}
