/*
 * Background load of one stored cardiogram file by name. It reads the local copy through
 * historyLoader, or asks the server for it, then fills the activity's heart-rate list and summary
 * values. onPreExecute stops the activity's timers and shows a progress dialog. onPostExecute
 * dismisses the dialog, passes the array from toDataArray to startRefresh and writes each positive
 * summary value into its view. filename[0] is both the server file name and the cache key, and
 * includeRaw is always sent as "false".
 */
package com.elrito.health.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.elrito.health.R;
import com.elrito.health.entity.SHX009ResultDataRow;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.List;

class CardiogramFileLoadTask extends AsyncTask<String, Void, double[][]> {

	final ActivityCardiogramMoreInfo1 activity;

	CardiogramFileLoadTask(ActivityCardiogramMoreInfo1 a) {

		activity = a;
	}

	@Override
	protected double[][] doInBackground(String... filename) {
		double[][] points = loadRows(filename);
		return points;
	}

	@Override
	protected void onPostExecute(double[][] result) {
		showResult(result);
	}

	@Override
	protected void onPreExecute() {
		activity.stopTimers();
		String title = activity.getResources().getString(
				R.string.request_dialog_title);
		String message = activity.getResources().getString(
				R.string.request_dialog_message);
		activity.progressDialog = ProgressDialog.show(activity, title, message,
				true);
		super.onPreExecute();
	}

	/**
	 * Null result leaves the views unchanged after the dialog closes. A value of zero or below
	 * counts as absent.
	 */
	protected void showResult(double[][] result) {
		activity.progressDialog.dismiss();

		if (result != null) {
			activity.startRefresh(result);
			if (activity.averageHeartRate > 0)
				activity.heartRateView.setText(String.valueOf(activity.averageHeartRate));
			if (activity.respiratoryRate > 0)
				activity.respiratoryRateView.setText(String.valueOf(activity.respiratoryRate));
			if (activity.rrInterval > 0)
				activity.rrIntervalView.setText(String.valueOf(activity.rrInterval));
			if (activity.relaxationLevel > 0)
				activity.valueView.setText(String
						.format("%s", activity.relaxationLevel) + "%");
			if (activity.heartAge > 0)
				activity.unitView.setText(activity.describeLevel(activity.heartAge));
		}
		super.onPostExecute(result);
	}

	/**
	 * gotData is null on the first pass, false when rows came back without heart-rate values, and
	 * true once a HeartRate row is seen. The loop runs at most twice, because the second pass
	 * leaves gotData non-null and always returns.
	 */
	protected double[][] loadRows(String... filename) {

		Boolean gotData = null;
		while (true) {
			SHX009ResultDataRow[] result;
			// Second pass only: the file is fetched again from the server and the cached copy is
			// overwritten.
			if (gotData != null && !gotData) {
				HashMap<String, String> paramsmap = new HashMap<String, String>();
				paramsmap.put("filename", filename[0]);
				paramsmap.put("includeRaw", "false");
				result = ApiClient.postMapForArray(
						"GetSHX009DataEntityByFileName", paramsmap,
						SHX009ResultDataRow.class);
				activity.historyLoader.write(result, filename[0]);
			} else {
				result = null;
			}
			// First pass: the cached file is preferred; otherwise the file is fetched and then
			// cached under its name.
			if (result == null) {
				if (activity.historyLoader.exists(filename[0])) {
					result = (SHX009ResultDataRow[]) activity.historyLoader.read(filename[0]);
				} else {
					HashMap<String, String> paramsmap = new HashMap<String, String>();
					paramsmap.put("filename", filename[0]);
					paramsmap.put("includeRaw", "false");
					result = ApiClient.postMapForArray(
							"GetSHX009DataEntityByFileName", paramsmap,
							SHX009ResultDataRow.class);
					activity.historyLoader.write(result, filename[0]);
				}
			}
			if (result != null) {
				activity.heartRates.clear();
				for (SHX009ResultDataRow row : result) {
					if ("HeartRate".equals(row.getKey())) {
						// Set even when the list is empty, so an empty HeartRate row does not
						// cause a retry.
						gotData = true;
						List<Double> rowValues = row.getListValue();
						for (Double value : rowValues) {
							activity.heartRates.add(value);
						}
					}
					// A summary value such as 98.0 is cut at the decimal point to 98. Any
					// exception while parsing is swallowed, so that field keeps its earlier value
					// and the loop moves on to the next row.
					try {
						if ("AverageHeartRate".equals(row.getKey())) {
							String value = String
									.valueOf(row.getListValue().get(0));
							if (!TextUtils.isEmpty(value)) {
								value = value.substring(0, value.indexOf("."));
							}
							activity.averageHeartRate = Integer.parseInt(value);
						}
						if ("RespiratoryRate".equals(row.getKey())) {
							String value = String
									.valueOf(row.getListValue().get(0));
							if (!TextUtils.isEmpty(value)) {
								value = value.substring(0, value.indexOf("."));
							}
							activity.respiratoryRate = Integer.parseInt(value);
						}
						if ("AverageRrInt".equals(row.getKey())) {
							String value = String
									.valueOf(row.getListValue().get(0));
							if (!TextUtils.isEmpty(value)) {
								value = value.substring(0, value.indexOf("."));
							}
							activity.rrInterval = Integer.parseInt(value);
						}
						if ("HeartAge".equals(row.getKey())) {
							String value = String
									.valueOf(row.getListValue().get(0));
							if (!TextUtils.isEmpty(value)) {
								value = value.substring(0, value.indexOf("."));
							}
							activity.heartAge = Integer.parseInt(value);
						}
						if ("AveRelaxationLevel".equals(row.getKey())) {
							String value = String
									.valueOf(row.getListValue().get(0));
							if (!TextUtils.isEmpty(value)) {
								value = value.substring(0, value.indexOf("."));
							}
							activity.relaxationLevel = Integer.parseInt(value);
						}
					} catch (Exception e) {

					}
				}
				// No heart-rate values on the first pass: loop once more to fetch the file from
				// the server.
				if (gotData == null) {
					gotData = activity.heartRates.size() != 0;
					// no heart rate values: request the file from the server again
					if (!gotData) {
						continue;
					}
				}
			}
			return activity.toDataArray();
		}
	}
}
