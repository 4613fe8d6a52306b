/*
 * Restarts trace playback from the first point: it resets the counter, turns auto-follow on,
 * clears the drawn map state and runs the first playback step.
 */
package com.elrito.health.activity;

import android.view.View;

class ReplayClickListener implements View.OnClickListener {
   final TraceControlsRunnable controls;

   ReplayClickListener(TraceControlsRunnable controls) {
      this.controls = controls;
   }

   public void onClick(View v) {
      this.controls.task.activity.autoFollow = true;
      this.controls.task.activity.playbackCount = 0;
      this.controls.task.activity.clearMapState();
      this.controls.task.activity.pendingTask.run();
   }
}
