/*
 * Handler that shows the user list once the activity's userSet is loaded. It closes the loading
 * dialog, then wires up the list view, its empty view and pull listener, and a new adapter over
 * the set's rows. It then ends the refresh and sets the item click handler. A message that arrives
 * while userSet is still null only closes the dialog.
 */
package com.elrito.health.activity;

import android.os.Handler;
import android.os.Message;

import com.elrito.health.R;
import com.elrito.health.adapter.UserListAdapter;
import com.elrito.health.view.XListView;

class UserListHandler extends Handler {
    final UserListActivity activity;

    UserListHandler(UserListActivity userListActivity) {
        this.activity = userListActivity;
    }

    @Override
    public void handleMessage(Message message) {
        // Guarded so that a dialog that is missing or already closed is skipped.
        if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
        // List setup runs for every loaded set, so an empty one empties the list and ends the
        // refresh as well.
        if (this.activity.userSet != null) {
            this.activity.listView = (XListView) this.activity.findViewById(R.id.listview);
            // The no_data view is shown in place of the list whenever the adapter has no rows.
            this.activity.listView.setEmptyView(this.activity.findViewById(R.id.no_data));
            this.activity.listView.setXListViewListener(this.activity.listViewListener);
            // Pull-to-load stays enabled after each load, so the listener can fetch further pages.
            this.activity.listView.setPullLoadEnable(true);
            // A new adapter is built on every message.
            this.activity.adapter = new UserListAdapter(this.activity);
            this.activity.adapter.setData(this.activity.userSet.getRows());
            this.activity.listView.setAdapter(this.activity.adapter);
            this.activity.onLoadFinished();
            // Item taps go through UserListItemClickListener, which reads the adapter at position
            // minus one.
            this.activity.listView.setOnItemClickListener(new UserListItemClickListener(this));
        }
        super.handleMessage(message);
    }
}
