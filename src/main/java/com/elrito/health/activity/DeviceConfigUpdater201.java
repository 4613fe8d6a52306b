/*
 * Runs on the UI thread and sets the single GPS toggle to the GPS state from the fetched device
 * config, or to off when no device came back. The value shown is also stored in cachedState.
 */
package com.elrito.health.activity;

class DeviceConfigUpdater201 implements Runnable {
    final DeviceDetailLoader201 loader;

    DeviceConfigUpdater201(DeviceDetailLoader201 loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // The listener is taken off while the toggle is synced, so syncing sends no request.
        loader.activity.toggle.setOnCheckedChangeListener(null);
        if (loader.activity.device != null) {
            loader.activity.cachedState = loader.activity.device.getSHX007Device_Config().getGPSState();
            loader.activity.toggle.setChecked(loader.activity.cachedState);
        } else {
            loader.activity.cachedState = false;
            loader.activity.toggle.setChecked(false);
        }
        // The listener is attached again only after setChecked, so only changes the user makes
        // reach GpsToggleListener201.
        loader.activity.toggle.setOnCheckedChangeListener(new GpsToggleListener201(loader.activity));
    }
}
