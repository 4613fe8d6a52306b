/*
 * Toggles trace playback. Pausing clears autoFollow, so the next queued step does nothing.
 * Resuming sets it and runs the pending step at once. The button image follows the state.
 */
package com.elrito.health.activity;

import android.view.View;

import com.elrito.health.R;

class PlayPauseClickListener implements View.OnClickListener {
   final TraceControlsRunnable controls;

   PlayPauseClickListener(TraceControlsRunnable controls) {
      this.controls = controls;
   }

   public void onClick(View v) {
      if(this.controls.task.activity.autoFollow) {
         this.controls.task.activity.autoFollow = false;
         this.controls.task.activity.playbackPlayButton.setBackgroundResource(R.drawable.start_search);
      } else {
         this.controls.task.activity.autoFollow = true;
         // autoFollow is set first because the playback step returns early while it is false.
         this.controls.task.activity.pendingTask.run();
         this.controls.task.activity.playbackPlayButton.setBackgroundResource(R.drawable.stop);
      }

   }
}
