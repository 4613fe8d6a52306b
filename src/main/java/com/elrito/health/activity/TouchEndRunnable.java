/*
 * Posted 100 ms after the finger lifts on a press of at most 5000 ms. It stops recording and
 * playback and plays the record-end sound, the same steps as RecordTimeoutRunnable.
 */
package com.elrito.health.activity;

import com.elrito.health.R;

class TouchEndRunnable implements Runnable {
    final VoiceRecordTouchListener listener;

    TouchEndRunnable(VoiceRecordTouchListener voiceRecordTouchListener) {
        this.listener = voiceRecordTouchListener;
    }

    public void run() {
        this.listener.activity.stopRecording();
        this.listener.activity.stopPlaying();
        this.listener.activity.startPlaying("speech_record_end", R.raw.speech_record_end);
    }
}
