/*
 * UI-thread continuation after the playback delay: it shows the info panel while auto-follow is on
 * and runs the pending playback step, which does nothing if auto-follow was turned off.
 */
package com.elrito.health.activity;

import android.view.View;

class PlaybackResumeRunnable implements Runnable {
   final PlaybackDelayRunnable delay;

   PlaybackResumeRunnable(PlaybackDelayRunnable delay) {
      this.delay = delay;
   }

   public void run() {
      if(this.delay.playback.task.activity.autoFollow) {
         this.delay.playback.task.activity.infoLayout.setVisibility(View.VISIBLE);
      }

      this.delay.playback.task.activity.pendingTask.run();
   }
}
