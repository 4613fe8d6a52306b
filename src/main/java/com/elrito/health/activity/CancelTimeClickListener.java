/*
 * Negative-button handler for the time-picker dialog opened by TimeRangeClickListener; its click
 * does nothing, so both time fields keep their text.
 */
package com.elrito.health.activity;

import android.content.DialogInterface;

class CancelTimeClickListener implements DialogInterface.OnClickListener {
    final TimeRangeClickListener listener;

    CancelTimeClickListener(TimeRangeClickListener timeRangeClickListener) {
        this.listener = timeRangeClickListener;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
