/*
 * Handler for the welcome screen: any message it receives opens the login screen and finishes the
 * welcome screen, so back does not return to it.
 */
package com.elrito.health.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class WelcomeHandler extends Handler {
    final WelcomeActivity activity;

    WelcomeHandler(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    public void handleMessage(Message message) {
        this.activity.startAnimated(new Intent(this.activity, LoginActivity.class));
        this.activity.finish();
    }
}
