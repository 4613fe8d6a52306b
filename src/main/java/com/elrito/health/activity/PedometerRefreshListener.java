/*
 * Each start of the spin animation sets running and stores a new config task in activity.syncTask
 * before executing it. PedometerConfigLoadTask therefore sees running set and clears
 * passometerImage's animation when the reply arrives.
 */
package com.elrito.health.activity;

import android.widget.Toast;

/**
 * Spin animation callback: onAnimationStart starts a new config load. The other callbacks are ignored.
 */
class PedometerRefreshListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {

	final ActivityPassometer519 activity;

	PedometerRefreshListener(ActivityPassometer519 passometer) {
		this.activity = passometer;
	}

	@Override
	public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
		activity.running = true;
		Toast.makeText(activity.getApplicationContext(), "正在刷新",
				2000).show();
		activity.syncTask = new PedometerConfigLoadTask(activity);
		// An AsyncTask instance can execute only once, hence a fresh task for every start.
		activity.syncTask.execute(new String[0]);
	}

	@Override
	public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {

	}

	@Override
	public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {

	}

}
