package com.elrito.health.activity;

import android.widget.Toast;

/**
 * Pull-to-refresh callback: method a starts a new config load. The other callbacks are ignored.
 */
class PedometerRefreshListener implements com.b.a.b {

	final ActivityPassometer519 activity;

	PedometerRefreshListener(ActivityPassometer519 passometer) {
		this.activity = passometer;
	}

	@Override
	public void a(com.b.a.a_2 busEvent) {
		activity.running = true;
		Toast.makeText(activity.getApplicationContext(), "正在刷新",
				2000).show();
		activity.syncTask = new PedometerConfigLoadTask(activity);
		// A new task is created each time, because an AsyncTask instance can be executed only
		// once.
		activity.syncTask.execute(new String[0]);
	}

	@Override
	public void b(com.b.a.a_2 busEvent) {

	}

	@Override
	public void c(com.b.a.a_2 busEvent) {

	}

}
