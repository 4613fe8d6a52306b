/*
 * Handler that enforces the recording time limit. Message 1110, sent on long press, schedules
 * RecordTimeoutRunnable to run after 6000 ms. Message 1929, sent on a short release, removes it.
 */
package com.elrito.health.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class VoicePushHandler extends Handler {
    final VoicePushActivity activity;
    /**
     * Holds the pending timeout so that a later 1929 message can remove that exact runnable.
     */
    private RecordTimeoutRunnable timeoutTask;

    VoicePushHandler(VoicePushActivity voicePushActivity) {
        this.activity = voicePushActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1110:
                this.timeoutTask = new RecordTimeoutRunnable(this.activity);
                new Bundle().getLong("starttime");
                this.activity.handler.postDelayed(this.timeoutTask, 6000);
                break;
            case 1929:
                this.activity.handler.removeCallbacks(this.timeoutTask);
                break;
        }
        super.handleMessage(message);
    }
}
