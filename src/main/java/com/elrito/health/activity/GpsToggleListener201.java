/*
 * Handles changes to the GPS toggle. Each change stores the new value in activity.active and
 * starts a new GpsSetThread201 to send it.
 */
package com.elrito.health.activity;

import android.widget.CompoundButton;

class GpsToggleListener201 implements CompoundButton.OnCheckedChangeListener {
    final SHX201DevicveDetailMenuActivity1 activity;

    GpsToggleListener201(SHX201DevicveDetailMenuActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This must be written before start(), because GpsSetThread201 reads active as the value
        // to send.
        activity.active = isChecked;
        activity.worker = new GpsSetThread201(this, "setGps");
        activity.worker.start();
    }
}
