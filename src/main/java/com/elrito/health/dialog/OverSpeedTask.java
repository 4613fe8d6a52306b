/*
 * Background task that posts the device serial number and the chosen speed limit under a fixed
 * request name, then shows a success or error text on the UI thread.
 */
package com.elrito.health.dialog;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.elrito.health.R;
import com.elrito.health.common.AppConfig;
import com.elrito.health.net.ApiClient;

class OverSpeedTask extends AsyncTask<Void, Integer, String> {
    final OverSpeedDialog owner;

    OverSpeedTask(OverSpeedDialog owner_) {
        super();
        owner = owner_;
    }

    @Override
    protected String doInBackground(Void... params) {
        return requestOverSpeed(params);
    }

    protected String requestOverSpeed(Void... params) {
        // Reuses the dialog's map, so keys left by an earlier submit are cleared first.
        owner.params.clear();
        owner.params.put("Serialnumber",
                AppConfig.mobileDeviceLocation.getSerialnumber());
        String speed = owner.speedSpinner.getSelectedItem().toString();
        // "禁用" is sent as 0; any other text loses every "KM/H", so "80KM/H" becomes "80". The
        // match is case-sensitive, so "80km/h" keeps its suffix.
        if ("禁用".equals(speed)) {
            speed = "0";
        } else {speed=speed.replace("KM/H","");
        }
        owner.params.put("Speed", speed);
        return ApiClient.postMapForString("SHX007ConfigOverSpeedAlarm", owner.params);
    }

    @Override
    protected void onPostExecute(String str) {
        handleResponse(str);
    }

    /**
     * An empty or null reply (a failed request) shows the error text and keeps the dialog open,
     * and a non-empty one closes it.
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
