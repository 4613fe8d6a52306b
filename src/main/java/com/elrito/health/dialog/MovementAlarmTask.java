/*
 * Background task that posts the device serial number and the chosen length under a fixed request
 * name, then shows a success or error text on the UI thread.
 */
package com.elrito.health.dialog;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.elrito.health.R;
import com.elrito.health.common.AppConfig;
import com.elrito.health.net.ApiClient;

class MovementAlarmTask extends AsyncTask<Void, Integer, String> {
    final MovementAlarmDialog owner;

    MovementAlarmTask(MovementAlarmDialog owner_) {
        super();
        owner = owner_;
    }

    @Override
    protected String doInBackground(Void... unused) {
        return requestMovementAlarm(unused);
    }

    protected String requestMovementAlarm(Void... unused) {
        // Reuses the dialog's map, so keys left by an earlier submit are cleared first.
        owner.params.clear();
        owner.params.put("Serialnumber",
                AppConfig.mobileDeviceLocation.getSerialnumber());
        // The spinner needs a selected item, because getSelectedItem is dereferenced directly.
        String length = owner.lengthSpinner.getSelectedItem().toString();
        if (length != null) {
            // Removes every "m", not only a trailing one: "500m" becomes "500".
            length = length.replace("m", "");
        }
        owner.params.put("Length", length);
        return ApiClient.postMapForString("SHX007SetMovementAler", owner.params);
    }

    @Override
    protected void onPostExecute(String str) {
        handleResponse(str);
    }

    /**
     * An empty or null reply (a failed request) shows the error text and leaves the dialog open,
     * and any other reply dismisses it.
     */
    protected void handleResponse(String str) {
        if (TextUtils.isEmpty(str)) {
            owner.showToast(owner.context.getString(R.string.error));
        } else {
            owner.showToast(owner.context.getString(R.string.success));
            owner.dismiss();
        }
    }
}
