/*
 * Animation listener that hands a prepared Message to a Handler when the animation ends, so the
 * handler's thread can take over the next step; repeat and start events are ignored.
 */
package com.elrito.health.animation;

import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;

class MessageOnEndListener implements Animation.AnimationListener {

    /** 信息Handler */
    private final Handler handler;
    /** Message */
    private final Message message;

    /**
     * Constructor
     */
    MessageOnEndListener(Handler handler, Message message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The same Message instance is sent each time this listener sees an animation end.
        handler.sendMessage(message);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // nothing
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // nothing
    }

}
