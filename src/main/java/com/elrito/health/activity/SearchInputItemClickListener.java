/*
 * Passes the tapped history address to the activity's returnResult, using the position as a direct
 * index into history. Taps are ignored when the history is null or empty, and an empty address is
 * not passed on.
 */
package com.elrito.health.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

class SearchInputItemClickListener implements AdapterView.OnItemClickListener {

    final ActivityAMapSearchInput activity;

    SearchInputItemClickListener(ActivityAMapSearchInput aasi) {
        activity = aasi;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (activity.history != null && activity.history.size() > 0) {
            String address = activity.history.get(i);
            if (!TextUtils.isEmpty(address)) {
                activity.returnResult(address);
            }
        }
    }
}
