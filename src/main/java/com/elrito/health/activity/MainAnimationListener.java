/*
 * Animation callback for MainActivity that, at animation end, posts an AnimationEndRunnable to the
 * flip container's queue instead of acting inside the callback; start and repeat are ignored.
 */
package com.elrito.health.activity;

import android.view.animation.Animation;

class MainAnimationListener implements Animation.AnimationListener {
    final MainActivity activity;

    MainAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onAnimationEnd(Animation animation) {
        activity.flipContainer.post(new AnimationEndRunnable(this));
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
