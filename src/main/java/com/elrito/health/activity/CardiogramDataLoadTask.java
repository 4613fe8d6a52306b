/*
 * Background load of one device's cardiogram rows, keyed by serial number, which fills the
 * activity's heart-rate list and summary values. onPreExecute shows a progress dialog and
 * doInBackground runs loadRows. onPostExecute passes the array from the activity's toDataArray to
 * startRefresh and writes the summary numbers into their views. The history list is kept in
 * AppConfig.historyItems and rows are cached as files through historyLoader, so a later load can
 * reuse a stored file instead of asking the server. params[0] is the serial number and params[1]
 * is the includeRaw flag sent to the server.
 */
package com.elrito.health.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.elrito.health.R;
import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.SHX009DataItemHistorySet;
import com.elrito.health.entity.SHX009ResultDataRow;
import com.elrito.health.entity.SearchBox_SHX009DataItem;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CardiogramDataLoadTask extends AsyncTask<String, Void, double[][]> {

	final ActivityCardiogramMoreInfo1 activity;

	CardiogramDataLoadTask(ActivityCardiogramMoreInfo1 a) {
		activity = a;
	}

	@Override
	protected double[][] doInBackground(String... params) {
		double[][] points = loadRows(params);
		return points;
	}

	@Override
	protected void onPostExecute(double[][] result) {
		showResult(result);
	}

	@Override
	protected void onPreExecute() {
		String title = activity.getResources().getString(
				R.string.request_dialog_title);
		String message = activity.getResources().getString(
				R.string.request_dialog_message);
		activity.progressDialog = ProgressDialog.show(activity, title, message,
				true);
		super.onPreExecute();
	}

	/**
	 * The dialog is dismissed even when result is null, and the views are then left as they were.
	 * A summary value of zero or below counts as absent, so its view keeps its old text.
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
	 * gotData has three states: null on the first pass, false when the first pass found rows but
	 * no heart-rate values, and true once a HeartRate row is seen. The loop runs at most twice,
	 * because a second pass leaves gotData non-null and always reaches the return.
	 */
	protected double[][] loadRows(String... params) {

		Boolean gotData = null;
		while (true) {
			SHX009ResultDataRow[] result;

			// This branch is taken only on the second pass. It asks the server again and
			// overwrites the cached file. historyItems.get(0) is non-empty here, because the first
			// pass reached parsing only through a non-empty history.
			if (gotData != null && !gotData) {
				Map<String, String> paramsmap = new HashMap<String, String>();
				paramsmap.put("Serialnumber", params[0]);
				paramsmap.put("includeRaw", params[1]);
				result = ApiClient.postMapForArray(
						"GetSHX009DataEntityBySerialnumber", paramsmap,
						SHX009ResultDataRow.class);
				activity.historyLoader.write(result,
						AppConfig.historyItems.get(0).FileName);
			} else {
				result = null;
			}

			// The history search runs only while AppConfig.historyItems is still null. It asks for
			// page 1 with up to 100 items for this serial number and keeps the rows for later
			// loads.
			if (result == null && AppConfig.historyItems == null) {

				String method = "SearchSHX009DataHistory";

				SearchBox_SHX009DataItem search = new SearchBox_SHX009DataItem();
				search.setPageIndex(1);
				search.setPageSize(100);
				search.setSerialnumber(params[0]);
				activity.historySet = ApiClient.postForObject(
						method,
						"SOPT",
						search,
						SHX009DataItemHistorySet.class);
				if (activity.historySet != null) {
					AppConfig.historyItems = activity.historySet.getRows();
				}
			}
			// The first history item's FileName is the cache key. A cached file is read if it
			// exists; otherwise the rows are fetched from the server and written under that name.
			if (result == null && AppConfig.historyItems != null
					&& AppConfig.historyItems.size() > 0) {
				activity.historyCount = AppConfig.historyItems.size();
				if (activity.historyLoader.exists(AppConfig.historyItems.get(0).FileName)) {
					result = (SHX009ResultDataRow[]) activity.historyLoader.read(
							AppConfig.historyItems.get(0).FileName);
				} else {
					Map<String, String> paramsmap = new HashMap<String, String>();
					paramsmap.put("Serialnumber", params[0]);
					paramsmap.put("includeRaw", params[1]);
					result = ApiClient.postMapForArray(
							"GetSHX009DataEntityBySerialnumber", paramsmap,
							SHX009ResultDataRow.class);
					activity.historyLoader.write(result,
							AppConfig.historyItems.get(0).FileName);
				}
			}
			if (result != null) {

				// Cleared first so the list holds only values from this response.
				activity.heartRates.clear();
				for (SHX009ResultDataRow row : result) {
					if ("HeartRate".equals(row.getKey())) {
						List<Double> rowValues = row.getListValue();
						// gotData becomes true even if this row's list is empty, so an empty
						// HeartRate row does not cause a retry.
						gotData = true;
						for (Double value : rowValues) {
							activity.heartRates.add(value);
						}
					}
					// Each summary value is the first list entry, cut at the decimal point: 72.0
					// becomes "72.0", then "72", then 72.
					if ("AverageHeartRate".equals(row.getKey())) {
						String value = String.valueOf(row.getListValue().get(0));
						if (!TextUtils.isEmpty(value)) {
							value = value.substring(0, value.indexOf("."));
						}
						activity.averageHeartRate = Integer.parseInt(value);
					}
					if ("RespiratoryRate".equals(row.getKey())) {
						String value = String.valueOf(row.getListValue().get(0));
						if (!TextUtils.isEmpty(value)) {
							value = value.substring(0, value.indexOf("."));
						}
						activity.respiratoryRate = Integer.parseInt(value);
					}
					if ("AverageRrInt".equals(row.getKey())) {
						String value = String.valueOf(row.getListValue().get(0));
						if (!TextUtils.isEmpty(value)) {
							value = value.substring(0, value.indexOf("."));
						}
						activity.rrInterval = Integer.parseInt(value);
					}
					if ("HeartAge".equals(row.getKey())) {
						String value = String.valueOf(row.getListValue().get(0));
						if (!TextUtils.isEmpty(value)) {
							value = value.substring(0, value.indexOf("."));
						}
						activity.heartAge = Integer.parseInt(value);
					}
					if ("AveRelaxationLevel".equals(row.getKey())) {
						String value = String.valueOf(row.getListValue().get(0));
						if (!TextUtils.isEmpty(value)) {
							value = value.substring(0, value.indexOf("."));
						}
						activity.relaxationLevel = Integer.parseInt(value);
					}
				}
				// No HeartRate values were found on the first pass, so the loop goes round once
				// more and fetches straight from the server.
				if (gotData == null) {
					gotData = activity.heartRates.size() != 0;
					// no heart rate values: request the data from the server again
					if (!gotData) {
						continue;
					}
				}
			}
			return activity.toDataArray();
		}
	}
}
