/*
 * Puts the current alarm list into the activity's alarmClock object and tags it with the selected
 * device's serial number. It stores the object in a fresh params map under "SHX520AlarmClock",
 * then starts SaveAlarmClockTask, which reads that entry on its background thread, so the map must
 * be filled before execute.
 */
package com.elrito.health.activity;

import android.view.View;

import com.elrito.health.common.AppConfig;

import java.util.HashMap;

class AlarmClockSaveClickListener implements View.OnClickListener {

    final Activity_Alarm_Clock alarmClockActivity;

    AlarmClockSaveClickListener(Activity_Alarm_Clock aac) {
        alarmClockActivity = aac;
    }

    @Override
    public void onClick(View v) {
        alarmClockActivity.params = new HashMap<String, Object>();
        alarmClockActivity.alarmClock.setSHX520AlarmClockEntity(alarmClockActivity.alarms);
        alarmClockActivity.alarmClock.set_id(AppConfig.mobileDeviceLocation.getSerialnumber());
        alarmClockActivity.params.put("SHX520AlarmClock", alarmClockActivity.alarmClock);

        new SaveAlarmClockTask(alarmClockActivity).execute();
    }
}
