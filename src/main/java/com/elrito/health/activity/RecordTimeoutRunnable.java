/*
 * Scheduled by VoicePushHandler 6000 ms after a long press unless cancelled. It stops recording
 * and any playback, then plays the record-end sound, the same steps as TouchEndRunnable.
 */
package com.elrito.health.activity;

import com.elrito.health.R;

public class RecordTimeoutRunnable implements Runnable {
    final VoicePushActivity activity;

    public RecordTimeoutRunnable(VoicePushActivity voicePushActivity) {
        this.activity = voicePushActivity;
    }

    public void run() {
        this.activity.stopRecording();
        this.activity.stopPlaying();
        this.activity.startPlaying("speech_record_end", R.raw.speech_record_end);
    }
}
