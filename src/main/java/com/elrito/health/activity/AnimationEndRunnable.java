/*
 * Runnable that MainAnimationListener posts to the flip container when an animation ends; its run
 * does nothing.
 */
package com.elrito.health.activity;

class AnimationEndRunnable implements Runnable {
    final MainAnimationListener listener;

    AnimationEndRunnable(MainAnimationListener listener) {
        this.listener = listener;
    }

    public void run() {
    }
}
