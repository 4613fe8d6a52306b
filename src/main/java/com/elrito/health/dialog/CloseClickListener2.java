package com.elrito.health.dialog;

import android.view.View;

class CloseClickListener2 implements View.OnClickListener {
	final ListenSettingDialog dialog;

	CloseClickListener2(ListenSettingDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.dismiss();
	}
}
