/*
 * Handles the save and cancel buttons of WorkModeDialog. Save resets the request map with the
 * serial number and starts a SetWorkModeTask, and cancel dismisses the dialog.
 */
package com.elrito.health.dialog;

import android.view.View;

import com.elrito.health.R;
import com.elrito.health.common.AppConfig;

class WorkModeClickListener implements View.OnClickListener {

	final WorkModeDialog dialog;
	
	WorkModeClickListener(WorkModeDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// With no current location, neither button does anything, cancel included.
		if (AppConfig.mobileDeviceLocation == null) {
			return;
		}

		switch (v.getId()) {

		case R.id.btn_ok_work_mode:
		
			dialog.params.clear();
			dialog.params.put("Serialnumber", AppConfig.mobileDeviceLocation
					.getSerialnumber());

			new SetWorkModeTask(dialog).execute();
			break;

		case R.id.btn_cancel_work_mode:
			dialog.dismiss();
			break;
		}


	}

}
