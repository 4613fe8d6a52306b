/*
 * Builds the alarm list screen from the local store once a device list is present. It opens the
 * alarm DAO, queries every row into a cursor, and binds that cursor to the list through a
 * SimpleCursorAdapter using the activity's projection and view ids. It then closes the progress
 * dialog and shows a reminder toast.
 */
package com.elrito.health.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ListView;

import com.elrito.health.R;
import android.widget.SimpleCursorAdapter;

class AlarmListHandlerCallback implements Handler.Callback {

    final AlarmlistActivity activity;

    AlarmListHandlerCallback(AlarmlistActivity aa) {
        activity = aa;
    }

    @Override
    public boolean handleMessage(Message message) {
        // With a null device list it only logs, and the progress dialog stays up.
        if (activity.deviceLocationSet != null) {
            activity.alarmDao.open();
            activity.cursor = activity.alarmDao.queryAll();
            ListView lv = (ListView) activity.findViewById(android.R.id.list);

            // The notice view is shown in place of the list while the cursor has no rows.
            lv.setEmptyView(activity.findViewById(R.id.viewNotice));
            activity.registerForContextMenu(lv);

            SimpleCursorAdapter adapter = new SimpleCursorAdapter(
                    activity,R.layout.list_row,activity.cursor,activity.projection,activity.viewIds);
            activity.setListAdapter(adapter);
            activity.progressDialog.dismiss();

            String remindNotice = activity.getResources().getString(R.string.string_tx);
            activity.showToast(remindNotice);
        } else {
            Log.i(AlarmlistActivity.TAG, "Alarm List is null!");
        }
        // Returning true tells the Handler the message is handled, so its own handleMessage is not
        // called.
        return true;
    }
}
