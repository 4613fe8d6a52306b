/*
 * Timer whose cancel also clears the activity's started flag, so the draw loops stop.
 */
package com.elrito.health.activity;

import java.util.Timer;

class ElectrocardiogramTimer extends Timer {

	final ActivityElectrocarDiogram activity;

	ElectrocardiogramTimer(ActivityElectrocarDiogram a) {
		activity = a;
	}

	@Override
	public void cancel() {
		activity.started = false;
		super.cancel();
	}
}
