/*
 * Sends the work mode chosen in WorkModeDialog to SHX520SetWorkMode. onPreExecute closes the
 * dialog and opens a cancelable progress dialog. The request then runs in the background, and
 * onPostExecute shows a short toast for the outcome.
 */
package com.elrito.health.dialog;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.elrito.health.common.AppConfig;
import com.elrito.health.net.ApiClient;

class SetWorkModeTask extends AsyncTask<Void, Void, String> {

	final WorkModeDialog dialog;

	SetWorkModeTask(WorkModeDialog dialog) {
		this.dialog = dialog;
	}

	protected String submitMode(Void... params) {
		String result = null;
		if (AppConfig.mobileDeviceLocation != null) {
		
			dialog.params.put("Serialnumber", AppConfig.mobileDeviceLocation
					.getSerialnumber());
			// workMode is set by WorkModeCheckListener or LoadDeviceTask before the save button
			// starts this task.
			dialog.params.put("Mode", dialog.workMode);
			result = ApiClient.postMapForString("SHX520SetWorkMode",
					dialog.params);
		}
		return result;

	}

	protected void showResult(String result) {
		// A null result counts as failure, including when no location was available; only a
		// non-null result closes the progress dialog.
		if (result == null) {

			Toast.makeText(dialog.context, "操作失败", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(dialog.context, "操作成功", Toast.LENGTH_SHORT).show();
			dialog.progressDialog.dismiss();
		}

	}

	@Override
	protected String doInBackground(Void... params) {
		return submitMode(params);
	}

	@Override
	protected void onPostExecute(String result) {
		showResult(result);
	}

	@Override
	protected void onPreExecute() {
		dialog.dismiss();
		dialog.progressDialog = ProgressDialog.show(dialog.context, "工作模式",
				"正在设置，请稍后...", true);
		dialog.progressDialog.setCancelable(true);
		super.onPreExecute();
	}

	

}
