/*
 * Cancel action for the time picker dialog; it does nothing, so both time fields keep their
 * values.
 */
package com.elrito.health.activity;

import android.content.DialogInterface;

class TimePickerCancelListener implements DialogInterface.OnClickListener {
   final PlaybackTimeClickListener owner;

   TimePickerCancelListener(PlaybackTimeClickListener owner) {
      this.owner = owner;
   }

   public void onClick(DialogInterface dialog, int which) {
   }
}
