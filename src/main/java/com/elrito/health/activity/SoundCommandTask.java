/*
 * An AsyncTask that sends one text command for the current serial number. onPreExecute shows a
 * progress dialog stored on the activity, and doInBackground posts the first string argument.
 * onPostExecute then closes the dialog and shows the raw reply as a toast.
 */
package com.elrito.health.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.elrito.health.R;
import com.elrito.health.common.AppConfig;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

class SoundCommandTask extends AsyncTask<String, Void, String> {
    final SHX007VoiceCommandActivity activity;

    SoundCommandTask(SHX007VoiceCommandActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String[] commands) {
        Map<String, Object> params = new HashMap<>();
        params.put("Serialnumber", AppConfig.mobileDeviceLocation.getSerialnumber());
        // Only commands[0] is sent and any extra arguments are ignored; an empty array would throw
        // here.
        params.put("CommandText", commands[0]);
        return ApiClient.postMapForString("SHX007SendSoundCommand", params);
    }

    @Override
    protected void onPostExecute(String result) {
        if (activity.progressDialog != null) {
            // This closes the dialog that onPreExecute stored in the same activity field.
            activity.progressDialog.dismiss();
        }
        // The reply text is shown exactly as the server sent it.
        Toast.makeText(activity.getApplicationContext(),
                result, Toast.LENGTH_LONG).show();
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        activity.progressDialog = ProgressDialog.show(activity, "Info", activity.getResources().getString(R.string.on_load_data_wait), true);
        // Cancelling closes only the dialog. Nothing here cancels the task, so the toast still
        // appears.
        activity.progressDialog.setCancelable(true);
        super.onPreExecute();
    }
}
