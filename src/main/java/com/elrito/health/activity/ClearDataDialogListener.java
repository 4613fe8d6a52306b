/*
 * Handles confirmation of the clear-cache dialog on the settings screen. Action type 1 deletes the
 * file cache; every type then refreshes the shown cache info and toasts the cleared message.
 */
package com.elrito.health.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.elrito.health.R;
import com.elrito.health.util.FileCache;

class ClearDataDialogListener implements DialogInterface.OnClickListener {

	final SettingActivity activity;
	private final int actionType;
	
	ClearDataDialogListener(SettingActivity activity, int actionType) {
		this.activity = activity;
		this.actionType = actionType;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		// Any other action type skips the deletion but still refreshes and shows the same message.
		if (actionType == 1) {
			FileCache fileCache = new FileCache(this.activity);
			fileCache.clear();
		}

		this.activity.refreshCacheInfo();
		Toast.makeText(this.activity.context, R.string.fileCacheCleared,
				Toast.LENGTH_LONG).show();
	}
	
}
