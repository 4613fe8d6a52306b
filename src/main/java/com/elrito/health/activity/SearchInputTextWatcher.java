/*
 * Text watcher on the navigation search box that asks AMap for input suggestions on every change,
 * limited to AmapConfig.cityCode. The results go to SearchInputTipsListener.
 */
package com.elrito.health.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.core.Inputtips;
import com.elrito.health.amap.AmapConfig;

class SearchInputTextWatcher implements TextWatcher {
    final ActivityAmapNavigationInput activity;

    SearchInputTextWatcher(ActivityAmapNavigationInput activityAmapNavigationInput) {
        this.activity = activityAmapNavigationInput;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // Each keystroke makes a new request. A failed request is only printed, and typing
            // goes on.
            new Inputtips(this.activity, new SearchInputTipsListener(this)).requestInputtips(s.toString(), AmapConfig.cityCode);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }
}
