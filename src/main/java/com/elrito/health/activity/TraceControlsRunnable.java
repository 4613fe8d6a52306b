/*
 * Runs on the UI thread once a trace has loaded: it shows the playback panel, wires its three
 * buttons to play/pause, replay and close handlers, and starts playback by running the pending
 * step.
 */
package com.elrito.health.activity;

import android.view.View;

class TraceControlsRunnable implements Runnable {
   final TraceLoadTask task;

   TraceControlsRunnable(TraceLoadTask task) {
      this.task = task;
   }

   public void run() {
      this.task.activity.playbackLayout.setVisibility(View.VISIBLE);
      this.task.activity.playbackPlayButton.setOnClickListener(new PlayPauseClickListener(this));
      this.task.activity.playbackPauseButton.setOnClickListener(new ReplayClickListener(this));
      this.task.activity.playbackStopButton.setOnClickListener(new ClosePlaybackClickListener(this));
      this.task.activity.pendingTask.run();
   }
}
