package com.elrito.health.dialog;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.elrito.health.R;
import com.elrito.health.common.AppConfig;
import com.elrito.health.net.ApiClient;

class CenterNumSubmitTask extends AsyncTask<Void, Integer, String> {
    final ListenInfoDialog owner;

    CenterNumSubmitTask(ListenInfoDialog owner_) {
        super();
        owner = owner_;
    }

    @Override
    protected String doInBackground(Void... unused) {
        return requestCenterNum(unused);
    }

    protected String requestCenterNum(Void... unused) {
        // params belongs to the owner and is shared, so it is cleared on every run to drop earlier
        // keys.
        owner.params.clear();
        // The centre number and serial are only added for the SHX008SetCenter action. Other
        // actions post an empty map.
        if ("SHX008SetCenter".equals(owner.extra)) {
            owner.params.put("CenterNum", owner.listenEdit.getText().toString());
            owner.params.put("Serialnumber",
                    AppConfig.mobileDeviceLocation.getSerialnumber());
        }
        // Network call, run off the UI thread inside doInBackground.
        return ApiClient.postMapForString(owner.extra, owner.params);
    }

    @Override
    protected void onPostExecute(String json) {
        handleResponse(json);
    }

    /**
     * Runs on the UI thread. An empty or null reply (a failed request) shows the error text and
     * keeps the dialog open, and any other reply closes it.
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
