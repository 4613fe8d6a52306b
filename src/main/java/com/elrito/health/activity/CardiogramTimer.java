/*
 * Timer whose cancel also clears the activity's started flag, so the loops that check that flag
 * stop.
 */
package com.elrito.health.activity;

import java.util.Timer;

class CardiogramTimer extends Timer {

	final ActivityCardiogramMoreInfo1 activity;

	CardiogramTimer(ActivityCardiogramMoreInfo1 a) {
		activity = a;
	}

	@Override
	public void cancel() {
		activity.started = false;
		super.cancel();
	}

}
