/*
 * Handles the playback time popup. The two time-set buttons open a wheel picker dialog whose
 * confirm listener fills the matching field. Any other view id reads both fields, closes the popup
 * and requests playback data for that range.
 */
package com.elrito.health.activity;

import android.app.AlertDialog;
import android.view.View;

import com.elrito.health.R;
import com.elrito.health.view.date.WheelMain;

class PlaybackTimeClickListener implements View.OnClickListener {
   final GaodeMapActivity activity;

   PlaybackTimeClickListener(GaodeMapActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      if(v.getId() != R.id.popup_start_time_set && v.getId() != R.id.popup_end_time_set) {
         this.activity.startTime = this.activity.startTimeInput.getText().toString();
         this.activity.endTime = this.activity.endTimeInput.getText().toString();
         this.activity.playbackPopup.dismiss();
         this.activity.fetchPlaybackData(this.activity.startTime, this.activity.endTime);
      } else {
         // A new picker is built for each dialog and kept on the activity so the confirm listener
         // can read its time.
         this.activity.timePicker = new WheelMain(this.activity, true);
         (new AlertDialog.Builder(this.activity)).setTitle("选择时间").setView(this.activity.timePicker.getView()).setPositiveButton("确定", new TimePickerConfirmListener(this, v)).setNegativeButton("取消", new TimePickerCancelListener(this)).show();
      }

   }
}
