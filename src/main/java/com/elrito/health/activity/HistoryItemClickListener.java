/*
 * Receives item taps on the history list; the handler body is empty, so a tap leaves the screen
 * unchanged.
 */
package com.elrito.health.activity;

import android.view.View;
import android.widget.AdapterView;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {

	final UnicomHistoryListActivity activity;
	
	HistoryItemClickListener(UnicomHistoryListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
	}

}
