package com.elrito.health.activity;

import android.widget.ArrayAdapter;
import com.amap.api.search.core.Inputtips;
import com.elrito.health.R;
import java.util.List;

/**
 * Fills the end-address box with the suggestions from the map search.
 */
class SearchInputTipsListener implements Inputtips.InputtipsListener {
	final SearchInputTextWatcher parent;

	SearchInputTipsListener(SearchInputTextWatcher parent) {
		this.parent = parent;
	}

	@Override
	public void onGetInputtips(List<String> list) {
		// A new adapter each time replaces the suggestions from the previous request.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				parent.activity.getApplicationContext(),
				R.layout.search_list_item, list);
		// Each reply replaces the whole list, and an empty reply leaves no suggestions.
		parent.activity.endInput.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}
}
