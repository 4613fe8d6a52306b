/*
 * Runs when the clear dialog is confirmed. It deletes the stored rows whose user column matches
 * the current serial or login name, shows a success or failure toast, then reloads the list.
 */
package com.elrito.health.activity;

import android.content.DialogInterface;

import com.elrito.health.R;
import com.elrito.health.amap.ToastUtil;
import com.elrito.health.common.AppConfig;

class ClearConfirmOkListener implements DialogInterface.OnClickListener {

	final ClearConfirmClickListener clearConfirm;

	ClearConfirmOkListener(ClearConfirmClickListener clearConfirm) {
		this.clearConfirm = clearConfirm;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The user value goes in the argument array, matching the single ? placeholder in the
		// clause.
		boolean result = clearConfirm.activity.deleteMessages("S520WATCH_UserId=?",
				new String[] { AppConfig.getSerialOrLoginName() });
		if (result)
			ToastUtil.show(clearConfirm.activity.context,
					R.string.message_center_clear_ok);
		else
			ToastUtil.show(clearConfirm.activity.context,
					R.string.message_center_clear_fail);
		// The list is reloaded after both success and failure.
		clearConfirm.activity.refreshList();
	}

}
