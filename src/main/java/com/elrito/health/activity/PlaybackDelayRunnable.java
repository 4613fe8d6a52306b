/*
 * Background pause between playback steps. For example, a seek bar at 50 waits 1200 - 500 = 700
 * ms; the pause is followed by a resume on the UI thread.
 */
package com.elrito.health.activity;

class PlaybackDelayRunnable implements Runnable {
   final TracePlaybackRunnable playback;

   PlaybackDelayRunnable(TracePlaybackRunnable playback) {
      this.playback = playback;
   }

   public void run() {
      try {
         // a higher seek bar value shortens the pause between playback steps
         Thread.sleep((long)(1200 - this.playback.task.activity.playbackSeekBar.getProgress() * 10));
      } catch (InterruptedException e) {
         e.printStackTrace();
      }

      // Cleared before the resume is posted, so the step it triggers sees null and starts a fresh
      // delay thread.
      this.playback.task.activity.workerThread = null;
      this.playback.task.activity.runOnUiThread(new PlaybackResumeRunnable(this));
   }
}
