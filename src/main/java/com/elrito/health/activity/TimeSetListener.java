/*
 * Receives the time chosen in the picker, stores hour and minute on the edit activity, and shows
 * them as two-digit HH:mm text.
 */
package com.elrito.health.activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final TimePickerClickListener parent;

    TimeSetListener(TimePickerClickListener tpcl) {
        parent = tpcl;
    }
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

        String hourText = null;
        String minuteText = null;
        // Values under 10 get a leading zero, so 9 and 5 show as 09:05, while 14 and 30 show as
        // 14:30.
        if (hourOfDay < 10) {
            hourText = "0" + hourOfDay;
        } else {
            hourText = String.valueOf(hourOfDay);
        }
        if (minute < 10) {
            minuteText = "0" + minute;
        } else {
            minuteText = String.valueOf(minute);
        }

        // Only the activity's hour and minute fields and its time text change here; the alarm
        // entity is not touched.
        parent.updataActivity.hour = hourOfDay;
        parent.updataActivity.minute = minute;

        parent.updataActivity.timeText.setText(new StringBuilder().append(hourText).append(":").append(minuteText).toString());


    }
}
