/*
 * Handles both buttons of InputDialog2: the confirm button hands the typed text to the dialog's
 * callback, and every click then dismisses the dialog.
 */
package com.elrito.health.dialog;

import android.text.TextUtils;
import android.view.View;

import com.elrito.health.R;

class InputConfirmListener implements View.OnClickListener {
	final InputDialog2 dialog;
	InputConfirmListener(InputDialog2 dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancel_pwd:
			String pwd = dialog.inputText.getText()
					.toString();
			// Empty text or a missing callback skips the callback, but the dialog still closes.
			if (dialog.callback != null && !TextUtils.isEmpty(pwd)) {			
				dialog.callback.onResult(pwd);
			}
			break;
		default:
			break;
		}
		dialog.dismiss();
	}
}
