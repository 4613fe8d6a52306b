/*
 * Listener that makes a collapsed menu item invisible when its animator ends, unless the owning
 * layout has been expanded again in the meantime; start and cancel do nothing.
 */
package com.elrito.health.animation;

import android.view.View;

class HideOnEndListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {

    /**
     * The flag is read when the animation ends, not when the listener is created, so the most
     * recent expand or collapse decides.
     */
    final CircleMenuLayout circleMenuLayout;

    /** 操作view */
    private View view;

    public HideOnEndListener(CircleMenuLayout circleMenuLayout, View view) {
        this.circleMenuLayout = circleMenuLayout;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
        // hide the view at the end of its animation
        if (!circleMenuLayout.expanded)
            view.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {

    }

    @Override
    public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {

    }

}
