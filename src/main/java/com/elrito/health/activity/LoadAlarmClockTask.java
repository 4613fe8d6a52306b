/*
 * Loads the device's alarm clocks in the background and shows them on the UI thread.
 * doInBackground posts the selected device's serial number and keeps the whole reply in the
 * activity's alarmClock, where AlarmClockSaveClickListener reuses that object when saving. It
 * returns the reply's entity list, which onPostExecute hands to the activity and adapter.
 */
package com.elrito.health.activity;

import android.os.AsyncTask;

import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.SHX520AlarmClock;
import com.elrito.health.entity.SHX520AlarmClock.SHX520AlarmClockEntity;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class LoadAlarmClockTask extends AsyncTask<String, Void, List<SHX520AlarmClockEntity>>{

    final Activity_Alarm_Clock alarmClockActivity;

    LoadAlarmClockTask(Activity_Alarm_Clock activity) {
        alarmClockActivity = activity;
    }

    protected List<SHX520AlarmClockEntity> loadAlarmClocks(String... params) {
        Map<String, Object> it = new HashMap<String, Object>();
        it.put("Serialnumber", AppConfig.mobileDeviceLocation.getSerialnumber());
        alarmClockActivity.alarmClock = ApiClient.postMapForObject("SHX520Getalarmclock", it, SHX520AlarmClock.class);
        return alarmClockActivity.alarmClock.getSHX520AlarmClockEntity();
    }

    protected void showAlarmClocks(List<SHX520AlarmClockEntity> s) {
        super.onPostExecute(s);

        // The activity and the adapter share this one list object, so in-place edits from the row
        // switches are what a later save sends.
        alarmClockActivity.alarms = s;
        alarmClockActivity.adapter.setClocks(alarmClockActivity.alarms);
        alarmClockActivity.adapter.notifyDataSetChanged();

        // Listeners are bound only once the list holds data, and the progress dialog, which must
        // already exist, is dismissed last.
        alarmClockActivity.bindListeners();

        alarmClockActivity.progressDialog.dismiss();
    }

    @Override
    protected List<SHX520AlarmClockEntity> doInBackground(String... params) {
        return loadAlarmClocks(params);
    }

    @Override
    protected void onPostExecute(List<SHX520AlarmClockEntity> result) {
        showAlarmClocks(result);
    }
}
