/*
 * Click listener whose onClick does nothing; it only holds a reference to its
 * ActivityPassometer519.
 */
package com.elrito.health.activity;

import android.view.View;
import android.view.View.OnClickListener;

class Passometer519NoopClickListener implements OnClickListener {

	final ActivityPassometer519 activity;

	Passometer519NoopClickListener(ActivityPassometer519 passometerActivity) {
		this.activity = passometerActivity;
	}

	@Override
	public void onClick(View sender) {

	}

}
