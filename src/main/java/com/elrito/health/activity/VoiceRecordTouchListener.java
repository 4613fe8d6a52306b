/*
 * Ends a recording when the finger lifts after a long press, either at once or by leaving it to
 * the timeout.
 */
package com.elrito.health.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

class VoiceRecordTouchListener implements View.OnTouchListener {
    final VoicePushActivity activity;

    VoiceRecordTouchListener(VoicePushActivity voicePushActivity) {
        this.activity = voicePushActivity;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Acts only while a long press is active.
        if (this.activity.isPlaying) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_UP:
                    this.activity.recordEndTime = System.currentTimeMillis();
                    // A press of at most 5000 ms is ended here: the recording stops after 100 ms
                    // and message 1929 cancels the timeout. A longer press sends nothing, so the
                    // 6000 ms timeout stops it instead. For example, a lift at 3000 ms ends the
                    // recording now, while a lift at 5500 ms leaves it running until 6000 ms.
                    if (this.activity.recordEndTime - this.activity.recordStartTime <= 5000) {
                        this.activity.handler.postDelayed(new TouchEndRunnable(this), 100);
                        Message message = new Message();
                        message.what = 1929;
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isEnd", true);
                        message.setData(bundle);
                        this.activity.updateHandler.sendMessage(message);
                    }
                    // Cleared on every lift, so later touches are ignored until the next long
                    // press.
                    this.activity.isPlaying = false;
                    break;
            }
        }
        // Returning false leaves the event to the view's own click and long-press handling.
        return false;
    }
}
