/*
 * Confirm action for the time picker dialog: it copies the picked time into the start or end
 * field, chosen by the id of the button that opened the dialog.
 */
package com.elrito.health.activity;

import android.content.DialogInterface;
import android.view.View;

import com.elrito.health.R;

class TimePickerConfirmListener implements DialogInterface.OnClickListener {
   final PlaybackTimeClickListener owner;   private final View view;

   TimePickerConfirmListener(PlaybackTimeClickListener owner, View view) {
      this.owner = owner;
      this.view = view;
   }

   public void onClick(DialogInterface dialog, int which) {
      if(this.view.getId() == R.id.popup_start_time_set) {
         this.owner.activity.startTimeInput.setText(this.owner.activity.timePicker.getTime());
      } else if(this.view.getId() == R.id.popup_end_time_set) {
         this.owner.activity.endTimeInput.setText(this.owner.activity.timePicker.getTime());
      }

   }
}
