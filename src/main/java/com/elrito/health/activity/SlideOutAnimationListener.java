/*
 * Waits for the end of the status text's slide-out, then posts the matching slide-in with the same
 * height one second later. The post goes through a Handler bound to the thread running the
 * callback.
 */
package com.elrito.health.activity;

import android.os.Handler;
import android.view.animation.Animation;

class SlideOutAnimationListener implements Animation.AnimationListener {
   final TracePlaybackRunnable playback;   private final int height;

   SlideOutAnimationListener(TracePlaybackRunnable playback, int height) {
      this.playback = playback;
      this.height = height;
   }

   public void onAnimationEnd(Animation animation) {
      Handler handler = new Handler();
      handler.postDelayed(new SlideInRunnable(this, this.height), 1000L);
   }

   public void onAnimationRepeat(Animation animation) {
   }

   public void onAnimationStart(Animation animation) {
   }
}
