/*
 * Timer job that fetches the current pedometer reading for the device serial number and then
 * signals the activity's stepHandler.
 */
package com.elrito.health.activity;

import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.SHX009PedometerCur;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

class PassometerPollTask extends TimerTask {

	final ActivityPassometer activity;

	PassometerPollTask(ActivityPassometer passometerActivity) {
		this.activity = passometerActivity;
	}

	@Override
	public void run() {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("Serialnumber",
				AppConfig.mobileDeviceLocation.getSerialnumber());
		// Set before the message goes out so the receiver sees the new value; a null reply is also
		// stored, which PassometerUiHandler skips.
		activity.pedometerData = ApiClient.postMapForObjectOrNull(
				"GetSHX009PedometerCur", data, SHX009PedometerCur.class);
		activity.stepHandler.sendEmptyMessage(1);

	}

}
