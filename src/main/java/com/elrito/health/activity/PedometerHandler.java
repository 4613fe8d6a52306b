/*
 * Applies the pedometer updates posted by PedometerDataListener on this handler's thread. Each
 * value is stored in the activity and written to the matching text view. The what codes 1 to 5
 * select steps, stairs, distance, calories and heart rate.
 */
package com.elrito.health.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

@SuppressLint("HandlerLeak")
/** 计步器计步信息处理者 */
class PedometerHandler extends Handler {

	final PedometerActivity activity;

	PedometerHandler(PedometerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.stepCount = msg.arg1;
			activity.stepCountView.setText("" + activity.stepCount);
			break;
		case 2:
			activity.stairCount = msg.arg1;
			if (activity.stairCount <= 0)
				activity.stairView.setText("0");
			else
				activity.stairView.setText(activity.stairCount + "");
			break;
		case 3:
			// arg1 carries thousandths, so 1234 becomes 1.234.
			activity.distanceKm = msg.arg1 / 1000.0F;
			// 已行进的距离为0时
			if (activity.distanceKm <= 0)
				activity.distanceView.setText("0");
			else {
				// The small bias lifts float error before cutting to at most 5 characters, e.g. 1.2
				// shows "1.200"; from 32 km the bias is lost, so 32.0 shows "32.0".
				String temp = "" + (activity.distanceKm + 1e-06F);
				activity.distanceView.setText(temp.substring(0, Math.min(5, temp.length())));
			}
			break;
		case 4:
			activity.calories = msg.arg1 / 1000.0F;
			// 已燃烧的卡路里为0时
			if (activity.calories <= 0)
				activity.caloriesView.setText("0");
			else {
				// Calories show the first four characters, so 12.5 shows "12.5" and 3.2 shows
				// "3.20".
				String temp = "" + (activity.calories + 1e-06F);
				activity.caloriesView.setText(temp.substring(0, 4));
			}
			break;
		case 5:
			activity.heartRate = msg.arg1;
			if (activity.heartRate <= 0) {
				activity.heartRateView.setText("0");
			} else {
				activity.heartRateView.setText("" + activity.heartRate);
			}
			break;
		// Unknown codes fall through to the default Handler processing.
		default:
			super.handleMessage(msg);
		}
	}

}
