/*
 * Drives the send animation after a voice recording. When the rotate animation ends, the icon
 * switches to the picked image and starts fading. When the fade ends, the icon goes back to the
 * voice animation and the recorded file is sent as a message.
 */
package com.elrito.health.activity;

import android.view.animation.Animation;

import com.elrito.health.R;
import com.elrito.health.entity.MG_UserMsgM;

class VoiceAnimationListener implements Animation.AnimationListener {
    final VoicePushActivity activity;

    VoiceAnimationListener(VoicePushActivity voicePushActivity) {
        this.activity = voicePushActivity;
    }

    public void onAnimationEnd(Animation animation) {
        // The animation is matched against the activity's own two animations; any other animation
        // is ignored.
        if (this.activity.rotateAnimation.equals(animation)) {
            this.activity.voiceIcon.setBackgroundResource(R.drawable.phone_connect_picked);
            this.activity.voiceIcon.startAnimation(this.activity.fadeAnimation);
        } else if (this.activity.fadeAnimation.equals(animation)) {
            this.activity.voiceIcon.setBackgroundDrawable(this.activity.voiceAnim);
            this.activity.buttonAnim.selectDrawable(0);
            // Message type 5 from the sender, with the recorded file path as its URL and flagged
            // for the device.
            MG_UserMsgM message = new MG_UserMsgM();
            message.setIIsSender(true);
            message.setMsgType(5);
            message.setDesc("[SHX520_434B_Voice]");
            message.setUrl(this.activity.recordFilePath);
            message.setIsTODevice("true");
            this.activity.sendMessage(message);
        }
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
