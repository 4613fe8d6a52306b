/*
 * Reacts to the end of a cue sound on the voice screen by moving the record or send sequence on.
 */
package com.elrito.health.activity;

import android.media.MediaPlayer;

import com.elrito.health.R;

class VoicePlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final VoicePushActivity activity;

    VoicePlaybackCompletionListener(VoicePushActivity voicePushActivity) {
        this.activity = voicePushActivity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        switch (player.getAudioSessionId()) {
            // After the end sound: stop the button animation, reset the icon and start the rotate
            // animation, which VoiceAnimationListener follows with the fade and the send.
            case R.raw.speech_record_end:
                this.activity.buttonAnim.stop();
                this.activity.voiceIcon.setBackgroundResource(R.drawable.phone_connect_normal);
                this.activity.voiceIcon.startAnimation(this.activity.rotateAnimation);
                return;
            // After the start sound: begin recording, and only if recording actually started,
            // reset the voice frames and animate the button.
            case R.raw.speech_record_start:
                this.activity.startRecording();
                if (this.activity.isRecording) {
                    this.activity.voiceAnim.selectDrawable(0);
                    this.activity.buttonAnim.start();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
