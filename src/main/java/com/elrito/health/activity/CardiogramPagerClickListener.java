/*
 * Click handler for the date buttons: date_next calls doGetNext and date_prev calls doBefore.
 * Clicks on other views do nothing.
 */
package com.elrito.health.activity;

import android.view.View;

import com.elrito.health.R;

class CardiogramPagerClickListener implements View.OnClickListener {

	final ActivityCardiogramMoreInfo1 activity;

	CardiogramPagerClickListener(ActivityCardiogramMoreInfo1 a) {

		activity = a;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.date_next:
			activity.doGetNext(view);
			break;
		case R.id.date_prev:
			activity.doBefore(view);
			break;
		}
	}

}
