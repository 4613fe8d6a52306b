/*
 * Toggles sit-up training from btn_action_situp, using the button's own text as the state. With
 * "训练" shown, it registers the activity for orientation updates, clears paused, switches to the
 * pause label and icon, and schedules message 1 after one second. Otherwise it restores the play
 * label and icon, unregisters the sensor, sets paused and calls reset.
 */
package com.elrito.health.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import com.elrito.health.R;

class SitUpToggleClickListener implements View.OnClickListener {

	final SitUpActivity activity;
	
	SitUpToggleClickListener(SitUpActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Only the sit-up button is handled; clicks from any other view fall through with no
		// effect.
		switch (v.getId()) {
		case R.id.btn_action_situp: {
			// The state check compares label text, so this literal must stay identical to the text
			// set in the else branch.
			if ("训练".equals(this.activity.actionButton.getText())) {
				// 方向传感器
				this.activity.sensorManager = (SensorManager) this.activity.getSystemService(Context.SENSOR_SERVICE);
				this.activity.sensorManager.registerListener(this.activity,
						this.activity.sensorManager
								.getDefaultSensor(Sensor.TYPE_ORIENTATION),
						SensorManager.SENSOR_DELAY_UI);
				this.activity.paused = false;

				this.activity.actionButton.setText("暂停");
				this.activity.backgroundDrawable = this.activity.getResources().getDrawable(R.drawable.input_stop);
				// 必须设定图片的大小
				this.activity.backgroundDrawable.setBounds(0, 0, this.activity.backgroundDrawable.getMinimumWidth(),
						this.activity.backgroundDrawable.getMinimumHeight());
				this.activity.actionButton.setCompoundDrawables(this.activity.backgroundDrawable, null, null, null);

				// Removing any pending message 1 first keeps repeated starts from queuing two
				// delayed messages.
				this.activity.handler.removeMessages(1);
				this.activity.handler.sendEmptyMessageDelayed(1,
						1000L);
			} else {
				this.activity.actionButton.setText("训练");
				this.activity.backgroundDrawable = this.activity.getResources().getDrawable(R.drawable.input_play);
				this.activity.backgroundDrawable.setBounds(0, 0, this.activity.backgroundDrawable.getMinimumWidth(),
						this.activity.backgroundDrawable.getMinimumHeight());
				this.activity.actionButton.setCompoundDrawables(this.activity.backgroundDrawable, null, null, null);
				// Pausing releases the sensor and marks the state; reset is empty, so the counts stay as they are.
				this.activity.sensorManager.unregisterListener(this.activity);
				this.activity.paused = true;
				this.activity.reset();
			}
		}
		}
	}
	
}
