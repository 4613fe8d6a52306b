/*
 * Slides the status text back from the given height to its resting place over 500 ms, undoing the
 * slide-out played when playback ends.
 */
package com.elrito.health.activity;

import android.view.animation.TranslateAnimation;

class SlideInRunnable implements Runnable {
   final SlideOutAnimationListener listener;
   private final int height;

   SlideInRunnable(SlideOutAnimationListener listener, int height) {
      this.listener = listener;
      this.height = height;
   }

   public void run() {
      TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, (float)this.height, 0.0F);
      animation.setDuration(500L);
      this.listener.playback.task.activity.statusText.startAnimation(animation);
   }
}
