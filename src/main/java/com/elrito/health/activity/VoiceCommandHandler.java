/*
 * Maps handler messages to toasts on the handler's thread: what 0 shows the sendVoiceCommand
 * string, what 1 shows the success string, and any other value is ignored.
 */
package com.elrito.health.activity;

import android.os.Handler;
import android.os.Message;

import com.elrito.health.R;

class VoiceCommandHandler extends Handler {


    final DeviceDetailSendVoiceCommandActivity activity;

    VoiceCommandHandler(DeviceDetailSendVoiceCommandActivity bdda){
        activity=bdda;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.showToast(activity.getString(R.string.sendVoiceCommand));
                break;

            case 1:
                activity.showToast(activity.getString(R.string.sendVoiceCommandSuccess));
                break;
        }
    }
}
