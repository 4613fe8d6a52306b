/*
 * Login worker that asks ApiClient to log in, then registers a token built from the phone's device
 * ID and the app version code. If the server answers True, it also sends the device's time-zone
 * offset. It always ends by posting 291, whose handler reads loginSucceeded.
 */
package com.elrito.health.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

class LoginTokenTask implements Runnable {
    final LoginActivity activity;

    LoginTokenTask(LoginActivity activity) {
        this.activity = activity;
    }

    public void run() {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            // Stored on the activity for LoginResultHandler to read after message 291.
            activity.loginSucceeded = ApiClient.getInstance().login(
                    activity.userName, activity.password);

            TelephonyManager tManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            String uuid = tManager.getDeviceId();

            Map params = new HashMap<>();
            String token = uuid + "_YJK_samplevendor_" + info.versionCode + "_pro";
            params.put("Token", token);
            String result = ApiClient.postMapForString("SaveAndroidToken", params);
            // Only the exact text True counts as success; null or any other reply skips the
            // time-zone step.
            boolean success = (result != null && result.equals("True"));

            if (success) {
                // Raw offset in minutes, without daylight saving: UTC+8 gives 28800000 / 60000 =
                // 480.
                int offsetTime = TimeZone.getDefault().getRawOffset() / 60000;
                Map timeParams = new HashMap<>();
                timeParams.put("offsetTime", offsetTime);
                String response = ApiClient.postMapForObject("SetTimeZone", timeParams, String.class);
                activity.logger.logWarn("SetTimeZone", response);
            }
        } catch (Exception ignored) {
        }

        // Any exception skips the remaining steps, but this message is still sent, so the handler
        // always closes the progress dialog.
        Message message = new Message();
        message.what = 291;
        activity.handler.sendMessage(message);
    }
}
