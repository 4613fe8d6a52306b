/*
 * Keeps one interval option highlighted. Each click resets both buttons to their plain
 * backgrounds, records the clicked id in selectedId, then gives the clicked button its pressed
 * background.
 */
package com.elrito.health.dialog;

import android.view.View;

import com.elrito.health.R;

class IntervalOptionListener implements View.OnClickListener {
	final IntervalDialog dialog;

	IntervalOptionListener(IntervalDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.optionOneButton.setBackgroundResource(R.drawable.option);
		dialog.optionTwoButton.setBackgroundResource(R.drawable.option_two);
		// Any other id is still stored here, and SubmitIntervalTask then treats it as option two.
		dialog.selectedId = v.getId();
		switch (v.getId()) {
		case R.id.btn_option_one:
			dialog.optionOneButton
					.setBackgroundResource(R.drawable.option_pressed);
			break;
		case R.id.btn_option_two:
			dialog.optionTwoButton
					.setBackgroundResource(R.drawable.option_two_pressed);
			break;
		default:
			break;
		}
	}
}
