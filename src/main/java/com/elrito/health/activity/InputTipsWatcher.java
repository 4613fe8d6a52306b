/*
 * Requests AMap input tips for the typed text each time it changes, limited to
 * AmapConfig.cityCode. InputTipsResultListener receives the answer and fills the suggestions.
 */
package com.elrito.health.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.core.Inputtips;
import com.elrito.health.amap.AmapConfig;

class InputTipsWatcher implements TextWatcher {

	final ActivityAmapNavigationInput activity;

	InputTipsWatcher(ActivityAmapNavigationInput activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence str, int start, int before, int count) {

		String newText = str.toString();
		// A new Inputtips and listener are built on every change, so each keystroke sends its own
		// request.
		Inputtips inputTips = new Inputtips(activity, new InputTipsResultListener(this));
		try {
			inputTips.requestInputtips(newText, AmapConfig.cityCode);
		} catch (AMapException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void afterTextChanged(Editable s) {
	}
}
