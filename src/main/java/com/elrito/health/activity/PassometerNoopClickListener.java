/*
 * Click listener with an empty onClick, so clicks on the view it is attached to have no effect.
 */
package com.elrito.health.activity;

import android.view.View;
import android.view.View.OnClickListener;

class PassometerNoopClickListener implements OnClickListener {

	final ActivityPassometer activity;

	PassometerNoopClickListener(ActivityPassometer passometerActivity) {
		this.activity = passometerActivity;
	}

	@Override
	public void onClick(View sender) {

	}

}
