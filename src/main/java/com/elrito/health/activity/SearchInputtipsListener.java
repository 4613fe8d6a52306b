package com.elrito.health.activity;

import android.widget.ArrayAdapter;
import com.amap.api.search.core.Inputtips.InputtipsListener;
import com.elrito.health.R;
import java.util.List;

/**
 * Fills the search box of the map search screen with the suggestions for the typed text.
 */
class SearchInputtipsListener implements InputtipsListener {
    final SearchInputTipsWatcher watcher;

    SearchInputtipsListener(SearchInputTipsWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onGetInputtips(List<String> resultList) {
        // Each reply replaces the suggestions of the previous request.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(watcher.activity.getApplicationContext(), R.layout.search_list_item, resultList);
        // The dropdown now shows only the suggestions for the latest reply.
        watcher.activity.searchInput.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
