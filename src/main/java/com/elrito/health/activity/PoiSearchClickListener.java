/*
 * Starts a keyword POI search when clicked, or shows a prompt when the input is empty.
 */
package com.elrito.health.activity;

import android.text.TextUtils;
import android.view.View;

import com.elrito.health.R;
import com.elrito.health.amap.ToastUtil;

/**
 * 开始搜索的方法。
 */
class PoiSearchClickListener implements View.OnClickListener {
    final GaoDePOISearchActivity activity;

    PoiSearchClickListener(GaoDePOISearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(activity.searchInput.getText())) {
            ToastUtil.show(activity, R.string.tip_please_setup_search);
        } else {
            // The keyword is trimmed only after the emptiness check. Input made only of spaces
            // passes the check and searches with an empty keyword.
            activity.keyword = activity.searchInput.getText().toString().trim();
            activity.doSearch();
            // Switches from the search panel to the result panel as soon as the search starts.
            activity.searchPanel.setVisibility(View.GONE);
            activity.resultPanel.setVisibility(View.VISIBLE);
        }
    }
}
