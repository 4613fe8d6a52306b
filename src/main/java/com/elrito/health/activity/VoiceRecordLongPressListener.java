/*
 * Starts a voice recording on long press. It stops any text-view playback, sound and earlier
 * recording, then starts the press animation. It schedules the start sound 200 ms later and asks
 * VoicePushHandler to arm the 6000 ms timeout.
 */
package com.elrito.health.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class VoiceRecordLongPressListener implements View.OnLongClickListener {
    final VoicePushActivity activity;

    VoiceRecordLongPressListener(VoicePushActivity voicePushActivity) {
        this.activity = voicePushActivity;
    }

    public boolean onLongClick(View view) {
        // Stored for VoiceRecordTouchListener, which measures the press length from it, and also
        // sent with the 1110 message.
        this.activity.recordStartTime = System.currentTimeMillis();
        // Marks a press in progress; VoiceRecordTouchListener acts only while this is set.
        this.activity.isPlaying = true;
        this.activity.stopTextViews();
        this.activity.stopPlaying();
        this.activity.stopRecording();
        this.activity.voiceAnim.start();
        this.activity.handler.postDelayed(new RecordStartRunnable(this), 200);
        Message message = new Message();
        message.what = 1110;
        Bundle bundle = new Bundle();
        bundle.putLong("starttime", this.activity.recordStartTime);
        message.setData(bundle);
        this.activity.updateHandler.sendMessage(message);
        // Returning true consumes the long press, so no click fires after it.
        return true;
    }
}
