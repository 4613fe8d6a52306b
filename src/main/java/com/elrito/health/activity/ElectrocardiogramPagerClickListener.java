/*
 * Click handler for the date buttons on the electrocardiogram screen: ecg_date_next calls
 * doGetNext and ecg_date_prev calls doBefore. Other views do nothing.
 */
package com.elrito.health.activity;

import android.view.View;

import com.elrito.health.R;

class ElectrocardiogramPagerClickListener implements View.OnClickListener {

	final ActivityElectrocarDiogram activity;

	ElectrocardiogramPagerClickListener(ActivityElectrocarDiogram a) {

		activity = a;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ecg_date_next:
			activity.doGetNext(view);
			break;
		case R.id.ecg_date_prev:
			activity.doBefore(view);
			break;
		}
	}
}
