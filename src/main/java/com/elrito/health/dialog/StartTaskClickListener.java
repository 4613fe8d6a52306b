/*
 * Starts a new SendPhoneTask for the host InputDialog on each click.
 */
package com.elrito.health.dialog;

import android.view.View;

class StartTaskClickListener implements View.OnClickListener {
	final InputDialog host;

	StartTaskClickListener(InputDialog host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		new SendPhoneTask(host).execute();
	}

}
