/*
 * Opens the user detail screen for a tapped row, passing that user as a serializable extra.
 */
package com.elrito.health.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class UserListItemClickListener implements AdapterView.OnItemClickListener {
    final UserListHandler handler;

    UserListItemClickListener(UserListHandler userListHandler) {
        this.handler = userListHandler;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Intent intent = new Intent(this.handler.activity, UserInfoActivity.class);
        // The item is read at i - 1, so a tap at list position 1 shows adapter item 0.
        intent.putExtra("user", (Serializable) this.handler.activity.adapter.getItem(i - 1));
        this.handler.activity.startAnimated(intent);
    }
}
