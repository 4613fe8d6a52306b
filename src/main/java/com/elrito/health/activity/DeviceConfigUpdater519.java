/*
 * Runs on the UI thread and shows the toggle layouts that match deviceTypeId. It then sets the
 * firewall toggle from the device's firewall text, keeping firewallOn equal to the toggle so that
 * FirewallToggleListener519 sends nothing back for the sync.
 */
package com.elrito.health.activity;

import android.view.View;

class DeviceConfigUpdater519 implements Runnable {
    final DeviceDetailLoader519 loader;

    DeviceConfigUpdater519(DeviceDetailLoader519 loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // A deviceTypeId of -1 (no device) skips the layout step, and the firewall toggle is then
        // set off.
        if (loader.activity.deviceTypeId != -1) {
            // Type 20 shows the left and center layouts, 16 the left one, and 37 or 27 hide the
            // right layout. Any other type returns before the firewall toggle is touched.
            if (loader.activity.deviceTypeId == 20) {
                loader.activity.leftLayout.setVisibility(View.VISIBLE);
                loader.activity.centerLayout.setVisibility(View.VISIBLE);
            } else if (loader.activity.deviceTypeId == 16) {
                loader.activity.leftLayout.setVisibility(View.VISIBLE);
            } else if ((loader.activity.deviceTypeId != 37) && (loader.activity.deviceTypeId != 27)) {
                return;
            } else {
                loader.activity.rightLayout.setVisibility(View.GONE);
            }
        }
        // With no device, str is "" and the toggle ends up off.
        String str = loader.activity.device != null ? loader.activity.device.getSHX520Device_Config().getFanghuoqiang() : null;
        if (str == null)
            str = "";
        // "true" in any case counts, as in the other two-toggle menu.
        if ((loader.activity.device != null) && (str.toLowerCase().equals("true"))) {
            loader.activity.lastState = Boolean.parseBoolean(str.toLowerCase());
            loader.activity.lastState = true;
        } else {
            loader.activity.lastState = false;
        }
        loader.activity.firewallOn = loader.activity.lastState;
        // setChecked may fire FirewallToggleListener519, but that listener ignores a value equal
        // to firewallOn, which was just set.
        loader.activity.rightToggle.setChecked(loader.activity.firewallOn);
    }
}
