package com.elrito.health.animation;

import android.view.View;
import android.view.animation.Animation;

/**
 * Starts the second half of a flip on the same view as soon as the first half ends.
 */
class StartNextAnimationListener implements Animation.AnimationListener {

    /** 执行动画的view */
    private final View view;
    /** 第二段旋转 */
    private final Flip3dAnimation next;

    StartNextAnimationListener(View view, Flip3dAnimation next) {
        this.view = view;
        this.next = next;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // the first half has ended: turn the view back in from -90
        view.startAnimation(next);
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
