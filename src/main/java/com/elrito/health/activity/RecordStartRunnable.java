/*
 * Posted 200 ms after a long press begins: it stops the press animation and plays the record-start
 * sound.
 */
package com.elrito.health.activity;

import com.elrito.health.R;

class RecordStartRunnable implements Runnable {
    final VoiceRecordLongPressListener listener;

    RecordStartRunnable(VoiceRecordLongPressListener longPressListener) {
        this.listener = longPressListener;
    }

    public void run() {
        this.listener.activity.voiceAnim.stop();
        this.listener.activity.startPlaying("speech_record_start", R.raw.speech_record_start);
    }
}
