/*
 * Timer task that posts message 1 to HeartActivity's handler on each run, moving every tick from
 * the timer thread to the handler's thread.
 */
package com.elrito.health.activity;

import android.os.Message;

import java.util.TimerTask;

class HeartTimerTask extends TimerTask {
    final HeartActivity activity;

    HeartTimerTask(HeartActivity activity) {
        this.activity = activity;
    }

    public void run() {
        Message message = new Message();
        message.what = 1;
        activity.handler.sendMessage(message);
    }
}
