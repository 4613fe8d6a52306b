/*
 * Positive-button handler for the time-picker dialog: it copies the wheel's chosen time into the
 * start or end field on the map screen, picked by which button opened the dialog.
 */
package com.elrito.health.activity;

import android.content.DialogInterface;
import android.view.View;

import com.elrito.health.R;

class ConfirmTimeClickListener implements DialogInterface.OnClickListener {
    private final View clickedView;
    final TimeRangeClickListener listener;

    ConfirmTimeClickListener(TimeRangeClickListener timeRangeClickListener, View view) {
        this.listener = timeRangeClickListener;
        this.clickedView = view;
    }

    /**
     * The id of the view that opened the dialog picks the field, and any other id leaves both
     * unchanged. The wheel read here is the one TimeRangeClickListener created for this dialog.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
        if (this.clickedView.getId() == R.id.popup_start_time_set) {
            this.listener.activity.startTimeView.setText(this.listener.activity.wheelMain.getTime());
        } else if (this.clickedView.getId() == R.id.popup_end_time_set) {
            this.listener.activity.endTimeView.setText(this.listener.activity.wheelMain.getTime());
        }
    }
}
