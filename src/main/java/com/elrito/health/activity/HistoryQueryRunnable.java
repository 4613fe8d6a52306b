/*
 * Runs the first history query for the device's phone number on a worker thread and stores the
 * result in the activity's historySet. It then sends a message to messageHandler so the list gets
 * built.
 */
package com.elrito.health.activity;

import android.os.Message;

import com.elrito.health.entity.MobileCartHistoreSearchOpt;
import com.elrito.health.entity.MobileCartHistoreSet;
import com.elrito.health.net.ApiClient;

class HistoryQueryRunnable implements Runnable {

	final UnicomHistoryListActivity activity;
	
	HistoryQueryRunnable(UnicomHistoryListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// With no device no message is sent, so HistoryLoadedCallback does not run.
		if (activity.device == null) {
			return;
		}

		MobileCartHistoreSearchOpt opt = new MobileCartHistoreSearchOpt();
		opt.setPageIndex(activity.pageNo);
		// This first query asks for a single page; refresh and load-more later multiply pageSize
		// by currentPage.
		opt.setPageSize(activity.pageSize);
		opt.setPhoneNum(activity.device.getTelPhoneNum());

		activity.historySet = ApiClient.postParamForObject(
				"SearchEUnicomHistory", "opt", opt, MobileCartHistoreSet.class);

		// The callback closes the loading dialog and, on success, sets up the list.
		Message message = new Message();
		activity.messageHandler.sendMessage(message);
	}
	
}
