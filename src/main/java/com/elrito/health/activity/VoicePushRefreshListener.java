/*
 * Pull-to-refresh listener for the voice list; both its refresh and its load-more callbacks do
 * nothing, so pulling loads no more messages.
 */
package com.elrito.health.activity;

import com.elrito.health.view.XListView.IXListViewListener;

class VoicePushRefreshListener implements IXListViewListener {
    final VoicePushActivity activity;

    VoicePushRefreshListener(VoicePushActivity voicePushActivity) {
        this.activity = voicePushActivity;
    }

    public void onRefresh() {
    }

    public void onLoadMore() {
    }
}
