/*
 * Receives suggestion strings for the start address and binds them, through a new adapter, to the
 * start address input.
 */
package com.elrito.health.activity;

import android.widget.ArrayAdapter;

import com.amap.api.search.core.Inputtips.InputtipsListener;
import com.elrito.health.R;

import java.util.List;

class StartInputtipsListener implements InputtipsListener {
    final StartInputTipsWatcher watcher;

    StartInputtipsListener(StartInputTipsWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onGetInputtips(List<String> resultList) {
        // The suggestionAdapter field is shared with EndInputtipsListener, so the adapter held
        // there belongs to whichever result arrived last.
        watcher.activity.suggestionAdapter = new ArrayAdapter<String>(watcher.activity.getApplicationContext(), R.layout.route_inputs, resultList);
        watcher.activity.startAddressInput.setAdapter(watcher.activity.suggestionAdapter);
        watcher.activity.suggestionAdapter.notifyDataSetChanged();
    }

}
