/*
 * Click handler for the time-range popup on the map screen. The start and end buttons open a
 * dialog with a fresh date wheel, and its confirm button writes the time into the matching field.
 * Any other view commits the range: it copies both fields into the activity, closes the popup and
 * reloads with the new bounds.
 */
package com.elrito.health.activity;

import android.app.AlertDialog;
import android.view.View;

import com.elrito.health.R;
import com.elrito.health.view.date.WheelMain;

class TimeRangeClickListener implements View.OnClickListener {
    final WebGoogleMapActivity activity;

    TimeRangeClickListener(WebGoogleMapActivity webGoogleMapActivity) {
        this.activity = webGoogleMapActivity;
    }

    public void onClick(View view) {
        if (view.getId() == R.id.popup_start_time_set || view.getId() == R.id.popup_end_time_set) {
            // A new wheel for each dialog; ConfirmTimeClickListener reads this field when confirm
            // is pressed.
            this.activity.wheelMain = new WheelMain(this.activity, true);
            new AlertDialog.Builder(this.activity).setTitle("\u9009\u62e9\u65f6\u95f4").setView(this.activity.wheelMain.getView())
                    .setPositiveButton("\u786e\u5b9a", new ConfirmTimeClickListener(this, view))
                    .setNegativeButton("\u53d6\u6d88", new CancelTimeClickListener(this)).show();
            return;
        }
        // The end time text goes into endTimeText, which the route query uses as its end bound.
        this.activity.startTimeText = this.activity.startTimeView.getText().toString();
        this.activity.endTimeText = this.activity.endTimeView.getText().toString();
        this.activity.popupWindow.dismiss();
        this.activity.resetAndReload(this.activity.startTimeText, this.activity.endTimeText);
    }
}
