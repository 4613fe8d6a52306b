/*
 * Starts a new SubmitIntervalTask on each click, so repeated taps send repeated requests.
 */
package com.elrito.health.dialog;

import android.view.View;

class IntervalConfirmListener implements View.OnClickListener {

	final IntervalDialog dialog;
	
	IntervalConfirmListener(IntervalDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		new SubmitIntervalTask(dialog).execute();
	}

}
