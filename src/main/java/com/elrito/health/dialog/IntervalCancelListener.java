/*
 * Dismisses the IntervalDialog on any click; it is wired to the dialog's cancel button.
 */
package com.elrito.health.dialog;

import android.view.View;

class IntervalCancelListener implements View.OnClickListener {

	final IntervalDialog dialog;
	
	IntervalCancelListener(IntervalDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
