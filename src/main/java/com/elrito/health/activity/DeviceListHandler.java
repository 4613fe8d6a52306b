/*
 * Handles the message that ends device loading, on the handler's thread. It dismisses the progress
 * dialog. When the activity holds a device location set, it wires the list view to the activity's
 * refresh and item listeners, fills a new adapter from the set's rows and shows a pull-to-refresh
 * hint.
 */
package com.elrito.health.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elrito.health.R;
import com.elrito.health.adapter.DeviceListAdapter;
import com.elrito.health.view.XListView;

/**
 * 处理消息回调的类。
 */
class DeviceListHandler implements Handler.Callback {
    final DeviceListActivity activity;

    /**
     * 构造方法。
     * 
     * @param activity 宿主 Activity
     */
    DeviceListHandler(DeviceListActivity activity) {
        this.activity = activity;
    }

    /*
     * 处理消息回调。
     */
	@Override
    public boolean handleMessage(Message msg) {
		// The dialog is dismissed before the null check, so it closes even when no device set
		// arrived.
		activity.progressDialog.dismiss();
		// 有设备
		if (activity.deviceLocationSet != null) {
			activity.listView = (XListView) activity.findViewById(R.id.deviceList);
			activity.listView.setXListViewListener(activity.refreshListener);

			View emptyView = activity.findViewById(R.id.empty);
			activity.listView.setEmptyView(emptyView);

			activity.listView.setOnItemClickListener(activity.itemClickListener);
			activity.listView.setPullLoadEnable(true);
			activity.deviceAdapter = new DeviceListAdapter(activity);
			activity.deviceAdapter.setData(activity.deviceLocationSet.getRows());
			activity.listView.setAdapter(activity.deviceAdapter);
			activity.finishRefresh();
			String text = activity.getResources().getString(R.string.text_pull_refresh_device_list);
			activity.showToast(text);
		} else {
			// Without a device set the list is left unbound and only a log line records it.
			activity.logger.logInfoTagged(DeviceListActivity.TAG, "Device list is null!");
		}
		// Returning true marks the message as handled, whichever branch ran.
		return true;
    }

}
