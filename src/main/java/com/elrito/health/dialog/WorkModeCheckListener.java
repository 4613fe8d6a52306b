/*
 * Keeps WorkModeDialog.workMode in step with the radio group: the first button sets mode 1 and the
 * second sets mode 2, whatever caused the change.
 */
package com.elrito.health.dialog;

import android.widget.RadioGroup;

import com.elrito.health.R;

public class WorkModeCheckListener implements RadioGroup.OnCheckedChangeListener {
	final WorkModeDialog dialog;
	public WorkModeCheckListener(WorkModeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any other checked id, such as none after a clear, leaves workMode unchanged.
		switch (group.getCheckedRadioButtonId()) {
		case R.id.rb_mode_one:		
			dialog.workMode = 1;

			dialog.modeGroup.check(dialog.modeOneButton.getId());
			break;
		case R.id.rb_mode_two:
		
			dialog.workMode = 2;
			dialog.modeGroup.check(dialog.modeTwoButton.getId());
			break;

		}
		
	};
}
