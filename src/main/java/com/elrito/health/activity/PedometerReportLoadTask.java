/*
 * Fetches the pedometer report list in the background for the entity passed as the first
 * parameter, and shows a cancelable progress dialog meanwhile. On the UI thread the list is stored
 * in activity.reports. When the list is non-empty, its size goes to counter and its first report
 * is shown.
 */
package com.elrito.health.activity;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.AsyncTask;

import com.elrito.health.R;
import com.elrito.health.entity.SHX009PedometerReport;
import com.elrito.health.net.ApiClient;

import java.util.List;

class PedometerReportLoadTask extends
		AsyncTask<Object, Void, List<SHX009PedometerReport>> {

	final ActivityPassometerTwo activity;

	PedometerReportLoadTask(ActivityPassometerTwo passometeTwoActivity) {
		this.activity = passometeTwoActivity;
	}

	protected List<SHX009PedometerReport> loadReport(Object... params) {
		return ApiClient.postForList(
				"GetSHX009PedometerReport", "entity", params[0],
				SHX009PedometerReport.class);
	}

	protected void showReport(List<SHX009PedometerReport> items) {
		activity.progressDialog.dismiss();
		// Stored even when null or empty, so reports reflects the latest reply while counter keeps
		// its old value.
		activity.reports = items;
		if (items != null && items.size() > 0) {
			activity.counter = items.size();
			SHX009PedometerReport item = items.get(0);
			activity.showReport(item);
		}
		super.onPostExecute(items);
	}

	@Override
	protected List<SHX009PedometerReport> doInBackground(Object... params) {
		return this.loadReport(params);
	}

	@Override
	protected void onPostExecute(List<SHX009PedometerReport> items) {
		this.showReport(items);
	}

	@Override
	protected void onPreExecute() {
		Resources res = activity.getResources();
		String title = res.getString(R.string.progressDialog_title_load);
		String message = res.getString(R.string.progressDialog_message_load);
		activity.progressDialog = ProgressDialog.show(activity, title, message,
				true);
		// Cancelling only closes the dialog; the task itself keeps running.
		activity.progressDialog.setCancelable(true);
		super.onPreExecute();
	}

}
