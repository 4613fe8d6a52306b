/*
 * Handler that passes the View carried in each message's obj to MainActivity.handleMenuClick; obj
 * must hold a View or the cast throws.
 */
package com.elrito.health.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class MainViewHandler extends Handler {
    final MainActivity activity;

    MainViewHandler(MainActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        View view = (View) message.obj;
        activity.handleMenuClick(view);
    }
}
