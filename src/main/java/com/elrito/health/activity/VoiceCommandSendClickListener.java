/*
 * Each click starts a new SendVoiceCommandTask, since an AsyncTask instance can run only once; the
 * empty Void array supplies no parameters.
 */
package com.elrito.health.activity;

import android.view.View;

class VoiceCommandSendClickListener implements View.OnClickListener {

    final DeviceDetailSendVoiceCommandActivity activity;

    VoiceCommandSendClickListener(DeviceDetailSendVoiceCommandActivity ddsvca) {
        activity=ddsvca;
    }

    @Override
    public void onClick(View v) {
        new SendVoiceCommandTask(activity).execute(new Void[0]);
    }
}
