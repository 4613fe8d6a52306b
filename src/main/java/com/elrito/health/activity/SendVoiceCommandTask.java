/*
 * Sends the typed text as a sound command to the selected device and toasts success or failure.
 * doInBackground calls requestSoundCommand, which rebuilds the activity's shared params map with
 * the serial number and command text before posting it. onPostExecute casts the reply to String
 * and passes it to showCommandResult.
 */
package com.elrito.health.activity;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.elrito.health.R;
import com.elrito.health.common.AppConfig;
import com.elrito.health.net.ApiClient;

class SendVoiceCommandTask extends AsyncTask {

    final DeviceDetailSendVoiceCommandActivity activity;

    SendVoiceCommandTask(DeviceDetailSendVoiceCommandActivity ddsvca) {
        activity=ddsvca;
    }

    protected String requestSoundCommand(Void... params) {
        // params is cleared first so no key from an earlier request is sent along.
        activity.params.clear();
        activity.params.put("Serialnumber", AppConfig.mobileDeviceLocation.getSerialnumber());
        activity.params.put("CommandText", activity.commandInput.getText().toString());
        return ApiClient.postMapForObject("SHX007SendSoundCommand",activity.params, String.class);
    }

    protected void showCommandResult(String s) {
        // An empty reply means the command did not go through.
        if (TextUtils.isEmpty(s)) {
            activity.showToast(activity.getString(R.string.failure));
        } else {
            activity.showToast(activity.getString(R.string.sendVoiceCommandSuccess));
        }
    }

    @Override
    protected String doInBackground(Object... params) {
        // No arguments are forwarded; the request is built entirely from activity state.
        return requestSoundCommand();
    }

    @Override
    protected void onPostExecute(Object s) {
        showCommandResult((String) s);
    }
}
