/*
 * Handles the message sent after the first history query. It closes the loading dialog; when
 * historySet holds a result, it wires the list view's empty view, listeners and pull-to-load, then
 * fills the list through a new adapter.
 */
package com.elrito.health.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elrito.health.R;
import com.elrito.health.adapter.HistoryListAdapter;
import com.elrito.health.view.XListView;

class HistoryLoadedCallback implements Handler.Callback {

	final UnicomHistoryListActivity activity;
	
	HistoryLoadedCallback(UnicomHistoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message message) {
		// The dialog is dismissed before the null check, so it closes even when the query failed.
		activity.loadingDialog.dismiss();

		if (activity.historySet != null) {
			activity.listView = (XListView) activity.findViewById(R.id.driving_step_list);
			View tv = activity.findViewById(R.id.empty);

			activity.listView.setEmptyView(tv);
			activity.listView.setXListViewListener(activity.listViewListener);
			activity.listView.setOnItemClickListener(activity.itemClickListener);
			activity.listView.setPullLoadEnable(true);

			activity.adapter = new HistoryListAdapter(activity, activity.historySet.getRows());
			activity.listView.setAdapter(activity.adapter);

			String message1 = activity.getResources().getString(R.string.loaded);
			activity.showToast(message1);
		} else {
			// The request failed.
			activity.logger.logErrorWithTag(UnicomHistoryListActivity.className, "Device list is null!");
		}

		// Returning true marks the message as handled, so the Handler's own handleMessage is not
		// called for it.
		return true;
	}

}
