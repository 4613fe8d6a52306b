/*
 * Requests address suggestions for the end address input on every text change. Each request gets
 * its own Inputtips object and a new EndInputtipsListener, which reports back to this watcher's
 * activity.
 */
package com.elrito.health.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.core.Inputtips;

class EndInputTipsWatcher implements TextWatcher {
    final GaoDeNavigationActivity activity;

    EndInputTipsWatcher(GaoDeNavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String newText = s.toString();
        Inputtips inputTips = new Inputtips(activity, new EndInputtipsListener(this));
        try {
            // A request is sent for every keystroke. If it throws an AMapException, the exception
            // is only printed and the current suggestions stay in place.
            inputTips.requestInputtips(newText, "");
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }
}
