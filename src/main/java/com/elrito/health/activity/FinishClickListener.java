/*
 * Finishes ActivityCardiogram519 when the view this listener is attached to is clicked.
 */
package com.elrito.health.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

	final ActivityCardiogram519 activity;
	
	FinishClickListener(ActivityCardiogram519 activityCardiogram519) {
		this.activity = activityCardiogram519;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();		
	}
	
}
