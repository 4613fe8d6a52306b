/*
 * Opens a 24-hour time picker starting at the current time; the picked time comes back through
 * TimeSetListener.
 */
package com.elrito.health.activity;

import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

class TimePickerClickListener implements View.OnClickListener {

    final Activity_Alarm_Clock_Updata updataActivity;

    TimePickerClickListener(Activity_Alarm_Clock_Updata auca) {
        updataActivity = auca;
    }

    @Override
    public void onClick(View v) {
        Calendar c = Calendar.getInstance();
        // The current time seeds hour and minute, so the dialog opens at now.
        updataActivity.hour = c.get(Calendar.HOUR_OF_DAY);
        updataActivity.minute = c.get(Calendar.MINUTE);

        new TimePickerDialog(updataActivity, new TimeSetListener(this), updataActivity.hour,
                updataActivity.minute, true).show();

        // show() does not block, so these setters run as soon as the dialog opens, using the
        // current-time values set above.
        updataActivity.alarmEntity.setH(updataActivity.hour);
        updataActivity.alarmEntity.setS(updataActivity.minute);

    }
}
