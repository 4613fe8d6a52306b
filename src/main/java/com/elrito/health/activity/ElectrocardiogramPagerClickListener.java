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
		case R.id.rg_sbpEcg_pages_get_next:
			activity.doGetNext(view);
			break;
		case R.id.rg_sbpEcg_pages_before:
			activity.doBefore(view);
			break;
		}
	}
}
