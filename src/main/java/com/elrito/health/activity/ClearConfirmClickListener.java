/*
 * Asks for confirmation before deleting the current user's messages. A click shows an alert dialog
 * whose OK button runs ClearConfirmOkListener.
 */
package com.elrito.health.activity;

import android.app.AlertDialog;
import android.view.View;

import com.elrito.health.R;

/**
 * 删除当前设备所有信息
 * */
class ClearConfirmClickListener implements View.OnClickListener {

	final MessageCenterActivity activity;

	ClearConfirmClickListener(MessageCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
		builder.setTitle(activity.context.getResources().getString(
				R.string.message_center_clear_confirm));
		builder.setPositiveButton(activity.context.getResources().getString(
				R.string.ok), new ClearConfirmOkListener(
				ClearConfirmClickListener.this));
		// A null listener lets Cancel close the dialog with no further action.
		builder.setNegativeButton(activity.context.getResources().getString(
				R.string.cancel), null);
		builder.show();
	}

}
