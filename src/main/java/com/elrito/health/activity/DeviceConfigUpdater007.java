/*
 * Runs on the UI thread once the device detail has been fetched, and shows the device's GPS and
 * firewall settings in two toggles. It first uses deviceTypeId to pick which toggle layouts to
 * show. It then reads the GPS state and the firewall text from the device config into cachedState
 * and lastState, and copies them into gpsOpen and firewallOn. Last, it sets both toggles while
 * their listeners are detached.
 */
package com.elrito.health.activity;

import android.view.View;

class DeviceConfigUpdater007 implements Runnable {
    final DeviceDetailLoader007 loader;

    DeviceConfigUpdater007(DeviceDetailLoader007 loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // deviceTypeId is -1 when the detail request returned no device, so the layout step is
        // skipped. Further down, the toggles are still reset to false.
        if (loader.activity.deviceTypeId != -1) {
            // Type 20 shows both layouts and type 16 only the left one. Any other known type
            // returns here, leaving its toggles with whatever state and listeners they already
            // had.
            if (loader.activity.deviceTypeId == 20) {
                loader.activity.leftLayout.setVisibility(View.VISIBLE);
                loader.activity.rightLayout.setVisibility(View.VISIBLE);
            } else if (loader.activity.deviceTypeId == 16) {
                loader.activity.leftLayout.setVisibility(View.VISIBLE);
            } else {
                return;
            }
        }
        if (loader.activity.device != null) {
            String str = loader.activity.device.getSHX007Device_Config().getFanghuoqiang();
            // A missing firewall value becomes "", which parseBoolean turns into false.
            if (str == null)
                str = "";
            loader.activity.cachedState = loader.activity.device.getSHX007Device_Config().getGPSState();

            // parseBoolean ignores case anyway: "TRUE" gives true, while "yes" or "1" gives false.
            loader.activity.lastState = Boolean.parseBoolean(str.toLowerCase());
        } else {
            loader.activity.cachedState = false;
            loader.activity.lastState = false;
        }
        // gpsOpen and firewallOn copy the server state, so the toggle listeners start from the
        // same values.
        loader.activity.gpsOpen = loader.activity.cachedState;
        loader.activity.firewallOn = loader.activity.lastState;
        // The listeners are taken off while the toggles are synced, so syncing sends no request.
        loader.activity.leftToggle.setOnCheckedChangeListener(null);
        loader.activity.rightToggle.setOnCheckedChangeListener(null);
        loader.activity.leftToggle.setChecked(loader.activity.cachedState);
        loader.activity.rightToggle.setChecked(loader.activity.lastState);
        // Fresh listeners are attached only after setChecked, so only later user taps start GPS or
        // firewall requests.
        loader.activity.leftToggle.setOnCheckedChangeListener(new GpsToggleListener007(loader.activity));
        loader.activity.rightToggle.setOnCheckedChangeListener(new FirewallToggleListener007(loader.activity));
    }
}
