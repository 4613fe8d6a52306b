/*
 * Starts and stops pull-up training from one button, with the button label deciding which way.
 * Starting registers the activity for the fastest accelerometer updates, sets the pause label and
 * icon, and schedules message 1 after one second. Stopping restores the start label and icon,
 * unregisters the sensor listener and resets the activity.
 */
package com.elrito.health.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import com.elrito.health.R;

class PullUpToggleClickListener implements View.OnClickListener {

	final PullUpActivity activity;

	PullUpToggleClickListener(PullUpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.actionButton:
			// The button's own label holds the state: the start label means training is off, and
			// any other label means it is running.
			if ("训练".equals(activity.actionButton.getText())) {
				activity.sensorManager = ((SensorManager) activity
						.getSystemService(Context.SENSOR_SERVICE));
				activity.sensorManager.registerListener(activity,
						activity.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_FASTEST);
				activity.stopped = false;
				activity.actionButton.setText("暂停");

				activity.drawable = activity.getResources().getDrawable(
						R.drawable.btn_pause);
				// setCompoundDrawables shows nothing without bounds, so the drawable's minimum
				// size is applied first.
				activity.drawable.setBounds(0, 0,
						activity.drawable.getMinimumWidth(),
						activity.drawable.getMinimumHeight());
				activity.actionButton.setCompoundDrawables(activity.drawable,
						null, null, null);

				// Pending message 1 is removed first, so repeated starts leave only one queued.
				activity.handler.removeMessages(1);
				activity.handler.sendEmptyMessageDelayed(1, 1000L);
			} else {
				activity.actionButton.setText("训练");

				activity.drawable = activity.getResources().getDrawable(
						R.drawable.btn_start);
				// The start icon also gets bounds before it is set.
				activity.drawable.setBounds(0, 0,
						activity.drawable.getMinimumWidth(),
						activity.drawable.getMinimumHeight());
				activity.actionButton.setCompoundDrawables(activity.drawable,
						null, null, null);

				activity.sensorManager.unregisterListener(activity);
				// stopped is set to true before onReset runs.
				activity.stopped = true;
				activity.onReset();
			}
			break;
		}
	}
}
