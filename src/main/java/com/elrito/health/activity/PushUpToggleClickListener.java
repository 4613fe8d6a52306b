/*
 * Starts and pauses push-up training from one button. Starting registers the activity for the
 * fastest proximity sensor events, marks it running, shows the pause label and icon, and schedules
 * message 1 after one second. Pausing restores the start label and icon, unregisters the listener,
 * clears running and resets.
 */
package com.elrito.health.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import com.elrito.health.R;

/** 开始/暂停按钮响应 */
class PushUpToggleClickListener implements View.OnClickListener {

	final PushUpActivity activity;

	PushUpToggleClickListener(PushUpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.startButton:
			// 启动时
			if ("训练".equals(activity.startButton.getText())) {
				// The label text, not a field, decides which branch runs.
				activity.sensorManager = ((SensorManager) activity
						.getSystemService(Context.SENSOR_SERVICE));
				activity.sensorManager.registerListener(activity,
						activity.sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_FASTEST);
				activity.running = true;
				activity.startButton.setText("暂停");

				activity.drawable = activity.getResources().getDrawable(
						R.drawable.btn_pause);
				// setCompoundDrawables needs explicit bounds, so the minimum size is applied
				// first.
				activity.drawable.setBounds(0, 0,
						activity.drawable.getMinimumWidth(),
						activity.drawable.getMinimumHeight());
				activity.startButton.setCompoundDrawables(activity.drawable,
						null, null, null);

				// 发送开始通知
				activity.handler.removeMessages(1);
				// Only one delayed message 1 stays queued, because any earlier one was removed
				// just before.
				activity.handler.sendEmptyMessageDelayed(1, 1000L);
			} else {// 暂停时
				activity.startButton.setText("训练");
				activity.drawable = activity.getResources().getDrawable(
						R.drawable.btn_start);
				activity.drawable.setBounds(0, 0,
						activity.drawable.getMinimumWidth(),
						activity.drawable.getMinimumHeight());
				activity.startButton.setCompoundDrawables(activity.drawable,
						null, null, null);
				activity.sensorManager.unregisterListener(activity);
				// running is cleared before onReset runs.
				activity.running = false;
				activity.onReset();
			}
			break;
		}
	}
}
