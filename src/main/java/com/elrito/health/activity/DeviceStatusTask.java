/*
 * AsyncTask started by MainRefreshHandler that loads the selected device's detail off the main
 * thread. Back on the main thread, it records the device type on MainActivity and sets the refresh
 * button and GPS flag from the device config. The class uses the raw AsyncTask type, so
 * doInBackground and onPostExecute only cast and forward to loadDevice and applyDevice.
 */
package com.elrito.health.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.elrito.health.R;
import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.Device;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

class DeviceStatusTask extends AsyncTask {
    final MainActivity activity;

    DeviceStatusTask(MainActivity activity) {
        this.activity = activity;
    }

    protected Device loadDevice(Void... voids) {
        Device device = null;
        // Returns null without a request when no device is selected; applyDevice then changes
        // nothing.
        if (AppConfig.mobileDeviceLocation != null) {
            Map param = new HashMap();
            param.put("SerialNumber", AppConfig.mobileDeviceLocation.getSerialnumber());
            device = ApiClient.postMapForObject("GetDeviceDetial", param, Device.class);
        }
        return device;
    }

    protected void applyDevice(Device device) {
        if (device != null) {
            activity.deviceType = device.getDeviceTypeID();
        }
        // Without a config block, only the device type is updated.
        if (device != null && device.getSHX007Device_Config() != null) {
            // Type 37 hides the refresh button and leaves gpsOpen at its previous value, which
            // still decides the icon and toast below.
            if (activity.deviceType == 37) {
                activity.refreshButton.setVisibility(View.GONE);
            } else {
                activity.gpsOpen = device.getSHX007Device_Config().getGPSState();
            }
            // The debug flag mirrors the GPS state chosen above.
            AppConfig.debugEnabled = activity.gpsOpen;
            if (activity.gpsOpen) {
                activity.refreshButton.setBackgroundResource(R.drawable.gps_on);
                Toast.makeText(activity, R.string.gps_open, Toast.LENGTH_LONG).show();
            } else {
                activity.refreshButton.setBackgroundResource(R.drawable.gps_off);
                Toast.makeText(activity, R.string.gps_close, Toast.LENGTH_LONG).show();
            }
        }
        super.onPostExecute(device);
    }

    protected Object doInBackground(Object[] voids) {
        return loadDevice((Void[]) voids);
    }

    protected void onPostExecute(Object device) {
        applyDevice((Device) device);
    }
}
