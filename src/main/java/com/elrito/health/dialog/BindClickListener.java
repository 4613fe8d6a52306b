/*
 * Click handler for both PhoneBindDialog buttons. The button with id position_save_button1 only
 * closes the dialog. The one with id cancel_button copies the number fields into the dialog's
 * params map and starts a worker thread. The dialog's action picks the request:
 * SHX520SetManyPhoneConfig uses SetManyPhoneThread with four numbers, and any other action uses
 * BatchSosThread with five. Nothing happens while AppConfig.mobileDeviceLocation is null.
 */
package com.elrito.health.dialog;

import android.view.View;

import com.elrito.health.R;
import com.elrito.health.common.AppConfig;

class BindClickListener implements View.OnClickListener {
	
	final PhoneBindDialog dialog;
	
	BindClickListener(PhoneBindDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		if (AppConfig.mobileDeviceLocation != null) {
			switch (v.getId()) {
			case R.id.position_save_button1:
				dialog.dismiss();
				break;
			case R.id.cancel_button:
				// The map belongs to the dialog and is reused on every click, so clearing it stops
				// keys from an earlier request shape from being sent again.
				dialog.params.clear();
				if (dialog.action
						.equals("SHX520SetManyPhoneConfig")) {
					dialog.params.put("Serialnumber",
							AppConfig.mobileDeviceLocation.getSerialnumber());
					dialog.params.put("ButtonNo1", dialog.key1Number.getText()
							.toString());
					dialog.params.put("ButtonNo2", dialog.key2Number.getText()
							.toString());
					dialog.params.put("ListenNo", dialog.listenNumber.getText()
							.toString());
					dialog.params.put("SOSNo", dialog.sosNumber.getText()
							.toString());
					Thread thread = new SetManyPhoneThread(
							this, "bindNum_set");
					if (thread != null && !thread.isAlive()) {
						thread.start();
					}
				} else {
					dialog.params.put("Serialnumber",
							AppConfig.mobileDeviceLocation.getSerialnumber());
					dialog.params.put("Key1SMSNo", dialog.key1Number.getText()
							.toString());
					dialog.params.put("Key2SMSNo", dialog.key2Number.getText()
							.toString());
					dialog.params.put("Key3SMSNo", dialog.key3Number.getText()
							.toString());
					dialog.params.put("Listen", dialog.listenNumber.getText()
							.toString());
					dialog.params.put("KeySOSSMSNo", dialog.sosNumber.getText()
							.toString());
					Thread thread = new BatchSosThread(this,
							"bindNum_set");
					if (thread != null && !thread.isAlive()) {
						thread.start();
					}
				}
				// Hides this dialog and opens the progress dialog, which BindDialogHandler closes
				// when the thread's message arrives.
				dialog.submit();
				break;
			default:
				break;
			}
		}
	}
}
