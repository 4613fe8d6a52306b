/*
 * Fetches the pedometer report list for the request object passed to execute. It shows an
 * indeterminate progress dialog while the call runs and closes it when the result arrives.
 * onPreExecute stores the dialog in activity.progressDialog, which onReportReceived later
 * dismisses.
 */
package com.elrito.health.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.elrito.health.R;
import com.elrito.health.entity.SHX009PedometerReport;
import com.elrito.health.net.ApiClient;

import java.util.List;

class PedometerReportTask extends AsyncTask<Object, Integer, List<SHX009PedometerReport>> {

	final TestActivity activity;
	
	PedometerReportTask(TestActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Only params[0] is sent, under the name "entity", so execute must be given at least one
	 * argument.
	 */
	protected List<SHX009PedometerReport> requestPedometerReport(Object... params) {
		return ApiClient
				.postForList("GetSHX009PedometerReport", "entity", params[0],
						SHX009PedometerReport.class);
	}

	protected void onReportReceived(List<SHX009PedometerReport> list) {
		this.activity.progressDialog.dismiss();
		// super.onPostExecute is AsyncTask's empty default, so the list is not passed anywhere
		// else.
		super.onPostExecute(list);		
	}

	@Override
	protected List<SHX009PedometerReport> doInBackground(Object... params) {
		return requestPedometerReport(params);
	}
	
	@Override
	protected void onPostExecute(List<SHX009PedometerReport> list) {
		onReportReceived(list);
	}

	@Override
	protected void onPreExecute() {
		String title = this.activity.getResources().getString(
				R.string.getting_report_title);
		String message = this.activity.getResources().getString(
				R.string.loading);
		// The final true makes the dialog indeterminate, so it shows no percentage.
		this.activity.progressDialog = ProgressDialog.show(this.activity,
				title, message, true);
		super.onPreExecute();
	}
	
}
