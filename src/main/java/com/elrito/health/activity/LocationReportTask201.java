/*
 * An AsyncTask that asks the server for one location report for the current serial number. When it
 * finishes, it shows a success toast without looking at the reply.
 */
package com.elrito.health.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.elrito.health.R;
import com.elrito.health.common.AppConfig;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

class LocationReportTask201 extends AsyncTask<Void, Void, String> {
    final SHX201DevicveDetailMenuActivity1 activity;

    LocationReportTask201(SHX201DevicveDetailMenuActivity1 activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Void[] arg0) {
        Map<String, Object> params = new HashMap<>();
        // Expects AppConfig.mobileDeviceLocation to be set, because there is no null check here.
        params.put("Serialnumber", AppConfig.mobileDeviceLocation.getSerialnumber());
        return ApiClient.postMapForString("SHX007RequestOneSingleLocationReport", params);
    }

    @Override
    protected void onPostExecute(String result) {
        // result is not read, so even a null reply shows the success toast.
        Toast.makeText(activity.getApplicationContext(), R.string.opt_success, Toast.LENGTH_LONG).show();
    }
}
