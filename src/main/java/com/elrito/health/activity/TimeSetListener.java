package com.elrito.health.activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/**
 * Shows the picked time zero-padded, such as 9 and 5 as "09:05", and stores the raw values on the
 * activity.
 */
class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final TimePickerClickListener parent;

    TimeSetListener(TimePickerClickListener tpcl) {
        parent = tpcl;
    }
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

        String ss = null;
        String hh = null;
        // ss ends up holding the hour text and hh the minute text, the reverse of their names.
        if (hourOfDay < 10) {
            hh = "0" + hourOfDay;
            ss = String.valueOf(hh);
        } else {
            ss = String.valueOf(hourOfDay);
        }
        if (minute < 10) {
            hh = "0" + minute;
            hh = String.valueOf(hh);
        } else {
            hh = String.valueOf(minute);
        }

        // Only the activity fields change here. The alarm entity is not updated.
        parent.updataActivity.hour = hourOfDay;
        parent.updataActivity.minute = minute;

        parent.updataActivity.timeText.setText(new StringBuilder().append(ss).append(":").append(hh).toString());


    }
}
