/*
 * Applies a load-more result to the history list on the UI thread. It toasts when the row count
 * has not grown, and it calls onLoadFinished whether or not a result came back.
 */
package com.elrito.health.activity;

import android.widget.Toast;

import com.elrito.health.R;

class HistoryLoadMoreUiRunnable implements Runnable {

	final HistoryLoadMoreThread parent;
	
	HistoryLoadMoreUiRunnable(HistoryLoadMoreThread parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		// historySet is null when the query failed; in that case the list keeps its current items.
		if (this.parent.parent.parent.activity.historySet != null) {
			this.parent.parent.parent.activity.adapter.setItems(this.parent.parent.parent.activity.historySet
					.getRows());
			this.parent.parent.parent.activity.adapter.notifyDataSetChanged();
			this.parent.parent.parent.activity.listView.setAdapter(this.parent.parent.parent.activity.adapter);

			// loadMode holds the row count from the previous load. An equal count means no rows
			// were added: for example, 30 rows followed by 30 again shows the all-loaded message.
			if (this.parent.parent.parent.activity.historySet.getRows() != null
					&& this.parent.parent.parent.activity.loadMode == this.parent.parent.parent.activity.historySet
							.getRows().size()) {
				String message = this.parent.parent.parent.activity.getResources().getString(
						R.string.loadAllCompleted);
				Toast.makeText(this.parent.parent.parent.activity
						.getApplicationContext(), message,
						Toast.LENGTH_LONG).show();
			}
			// Keeps the count for the next load-more to compare with.
			if (this.parent.parent.parent.activity.historySet.getRows() != null) {
				this.parent.parent.parent.activity.loadMode = this.parent.parent.parent.activity.historySet
						.getRows().size();
			}
		}

		this.parent.parent.parent.activity.onLoadFinished();
	}

}
