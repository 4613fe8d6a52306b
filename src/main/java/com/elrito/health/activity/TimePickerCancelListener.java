package com.elrito.health.activity;

import android.content.DialogInterface;

/**
 * Cancel listener for the time dialog; it does nothing beyond the dialog closing.
 */
class TimePickerCancelListener implements DialogInterface.OnClickListener {
   final TimePickerClickListener2 owner;

   TimePickerCancelListener(TimePickerClickListener2 owner) {
      this.owner = owner;
   }

   public void onClick(DialogInterface arg0, int arg1) {
   }
}
