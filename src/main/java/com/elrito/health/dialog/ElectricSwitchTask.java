/*
 * Background task that posts the device serial number and the typed password under the dialog's
 * action name, then reports the reply on the UI thread.
 */
package com.elrito.health.dialog;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.elrito.health.R;
import com.elrito.health.common.AppConfig;
import com.elrito.health.net.ApiClient;

class ElectricSwitchTask extends AsyncTask<Void, Integer, String> {
    final ElectricSwitchDialog owner;

    ElectricSwitchTask(ElectricSwitchDialog owner_) {
        super();
        owner = owner_;
    }

    @Override
    protected String doInBackground(Void... unused) {
        return requestElectricSwitch(unused);
    }

    protected String requestElectricSwitch(Void... unused) {
        // The map belongs to the dialog and is reused, so clearing it drops entries left by an
        // earlier submit.
        owner.params.clear();
        owner.params.put("Serialnumber",
                AppConfig.mobileDeviceLocation.getSerialnumber());
        owner.params.put("Password", owner.input.getText().toString());
        // Runs on the worker thread; the returned string becomes the argument of onPostExecute.
        return ApiClient.postMapForString(owner.action, owner.params);
    }

    @Override
    protected void onPostExecute(String str) {
        handleResponse(str);
    }

    /**
     * Both branches dismiss, so the dialog closes whatever the reply; an empty or null reply (a
     * failed request) shows the error text.
     */
    protected void handleResponse(String str) {
        if (TextUtils.isEmpty(str)) {
            owner.showToast(owner.context.getString(R.string.error));
            owner.dismiss();
        } else {
            owner.showToast(owner.context.getString(R.string.success));
            owner.dismiss();
        }
    }
}
