package com.elrito.health.dialog;

import android.view.View;

class DismissClickListener3 implements View.OnClickListener {
	final ListenSettingDialog dialog;

	DismissClickListener3(ListenSettingDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.dismiss();
	}
}
