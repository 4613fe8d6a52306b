/*
 * Sends the alarm clock object that AlarmClockSaveClickListener placed in the activity's params to
 * the server. A cancelable progress dialog shows while the request runs, and any non-empty text
 * the server returns is shown as a toast.
 */
package com.elrito.health.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.elrito.health.net.ApiClient;

class SaveAlarmClockTask extends AsyncTask<String, Void, String>{

    final Activity_Alarm_Clock alarmClockActivity;

    SaveAlarmClockTask(Activity_Alarm_Clock aca) {
        alarmClockActivity = aca;
    }

    @Override
    protected String doInBackground(String... params) {
        // The activity's context travels with the request, and the reply is read as a String.
        return ApiClient.postForObjectWithStatus("SHX5200SetAlarmclock", "SHX520AlarmClock",
                alarmClockActivity.params.get("SHX520AlarmClock"), String.class, alarmClockActivity.context);
    }

    protected void onPreExecute() {
        // An earlier dialog is dismissed first, so the new one replaces it rather than stacking on
        // it; its title and message are hard-coded rather than string resources.
        if(alarmClockActivity.progressDialog !=null){
            alarmClockActivity.progressDialog.dismiss();
        }
        alarmClockActivity.progressDialog = ProgressDialog.show(alarmClockActivity.context, "正在设置", "请稍候...");
        alarmClockActivity.progressDialog.setCancelable(true);
        super.onPreExecute();
    }

    protected void onPostExecute(String msg) {
        if(alarmClockActivity.progressDialog !=null){
            alarmClockActivity.progressDialog.dismiss();
        }
        // A null or empty reply shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            alarmClockActivity.showToast(msg);
        }
    }

    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }
}
