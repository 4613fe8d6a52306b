/*
 * Close-button handler for trace playback: it hides the playback and info panels, clears the drawn
 * map state and shows the device's current position again.
 */
package com.elrito.health.activity;

import android.view.View;

class ClosePlaybackClickListener implements View.OnClickListener {
   final TraceControlsRunnable controls;

   ClosePlaybackClickListener(TraceControlsRunnable controls) {
      this.controls = controls;
   }

   public void onClick(View v) {
      this.controls.task.activity.playbackLayout.setVisibility(View.GONE);
      this.controls.task.activity.infoLayout.setVisibility(View.GONE);
      // Turning this off makes any queued playback step return without drawing.
      this.controls.task.activity.autoFollow = false;
      this.controls.task.activity.clearMapState();
      this.controls.task.activity.showDevicePosition();
   }
}
