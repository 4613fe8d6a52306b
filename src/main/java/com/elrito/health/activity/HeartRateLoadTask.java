/*
 * Loads the readings of a device serial number's first history item in the background and shows
 * summary numbers on the pressure screen. The history list is searched only when
 * AppConfig.historyItems is unset, and is then kept there for later tasks. Rows come from the
 * dataHelper file cache or from the server. HeartRate values are appended to activity.values, and
 * four single-value rows are cut to whole numbers and stored in activity fields. The returned
 * array stays null; showResult reads those fields on the UI thread instead.
 */
package com.elrito.health.activity;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.elrito.health.R;
import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.SHX009DataItemHistorySet;
import com.elrito.health.entity.SHX009ResultDataRow;
import com.elrito.health.entity.SearchBox_SHX009DataItem;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

class HeartRateLoadTask extends AsyncTask<String, Void, Double[][]> {

	final ActivityPressure activity;

	HeartRateLoadTask(ActivityPressure pressureActivity) {
		this.activity = pressureActivity;
	}

	protected void showResult(Double[][] result) {
		activity.progressDialog.dismiss();
		// Only positive values are written, so a field still at zero leaves its view's text as it
		// was.
		if (activity.maxValue > 0) {
			activity.summaryView.setText(String.valueOf(activity.maxValue));
		}
		if (activity.minValue > 0) {
			activity.resultView.setText(String.valueOf(activity.minValue));
		}
		if (activity.levelValue > 0) {
			activity.showResult(String.valueOf(activity.levelValue));
		}
		super.onPostExecute(result);
	}

	protected Double[][] loadHeartData(String... params) {
		Double[][] result = null;
		SHX009ResultDataRow[] rows = null;

		if (AppConfig.historyItems == null) {
			SearchBox_SHX009DataItem searchBoxItem = new SearchBox_SHX009DataItem();
			searchBoxItem.setPageIndex(1);
			// Only the first page of up to 100 history entries is requested.
			searchBoxItem.setPageSize(100);
			searchBoxItem.setSerialnumber(params[0]);
			activity.historySet = ApiClient.postForObject(
					"SearchSHX009DataHistory", "SOPT", searchBoxItem,
					SHX009DataItemHistorySet.class);
			if (activity.historySet != null) {
				AppConfig.historyItems = activity.historySet.getRows();
			}
		}

		if (AppConfig.historyItems != null) {
			if (AppConfig.historyItems.size() > 0) {
				activity.recordCount = AppConfig.historyItems.size();
				if (activity.dataHelper
						.exists(AppConfig.historyItems.get(0).FileName)) {
					rows = (SHX009ResultDataRow[]) activity.dataHelper
							.read(AppConfig.historyItems.get(0).FileName);
				} else {
					Map<String, Object> data = new HashMap<String, Object>();
					data.put("Serialnumber", params[0]);
					// params[0] is the serial number, and params[1] is passed through as the
					// includeRaw flag.
					data.put("includeRaw", params[1]);
					rows = ApiClient.postMapForArray(
							"GetSHX009DataEntityBySerialnumber", data,
							SHX009ResultDataRow.class);
					// The fetched rows are saved under the first item's FileName, so the next load
					// reads them from disk.
					activity.dataHelper.write(rows,
							AppConfig.historyItems.get(0).FileName);
				}
			}
		}

		if (rows != null) {
			for (SHX009ResultDataRow row : rows) {
				if ("HeartRate".equals(row.getKey())) {
					for (Double value : row.getListValue()) {
						activity.values.add(value);
					}
				}
				// Each row matches at most one key, so a parse failure only loses that row's
				// value; the HeartRate loop above sits outside this try.
				try {
					if ("AverageHeartRate".equals(row.getKey())) {
						String mValue = String.valueOf(row.getListValue()
								.get(0));
						if (!TextUtils.isEmpty(mValue)) {
							// Drops everything from the first dot on: a value of 72.5 becomes "72"
							// and parses to 72. A value with no dot gives -1 here, substring
							// throws, and the catch keeps the field's previous value.
							int count = mValue.indexOf(".");
							mValue = mValue.substring(0, count);
						}
						activity.maxValue = Integer.parseInt(mValue);
					}
					if ("RespiratoryRate".equals(row.getKey())) {
						String mValue = String.valueOf(row.getListValue()
								.get(0));
						if (!TextUtils.isEmpty(mValue)) {
							int count = mValue.indexOf(".");
							mValue = mValue.substring(0, count);
						}
						activity.minValue = Integer.parseInt(mValue);
					}
					if ("RrInt".equals(row.getKey())) {
						String mValue = String.valueOf(row.getListValue()
								.get(0));
						if (!TextUtils.isEmpty(mValue)) {
							int count = mValue.indexOf(".");
							mValue = mValue.substring(0, count);
						}
						activity.pulseValue = Integer.parseInt(mValue);
					}
					if ("RelaxationLevel".equals(row.getKey())) {
						String mValue = String.valueOf(row.getListValue()
								.get(0));
						if (!TextUtils.isEmpty(mValue)) {
							int count = mValue.indexOf(".");
							mValue = mValue.substring(0, count);
						}
						activity.levelValue = Integer.parseInt(mValue);
					}
				} catch (Exception e) {
					// rows whose value cannot be parsed are skipped
				}
			}

		}
		return result;
	}

	@Override
	protected Double[][] doInBackground(String... params) {
		return this.loadHeartData(params);
	}

	@Override
	protected void onPostExecute(Double[][] result) {
		this.showResult(result);
	}

	@Override
	protected void onPreExecute() {
		Resources res = activity.getResources();
		String title = res.getString(R.string.progressDialog_title_load);
		String message = res.getString(R.string.progressDialog_message_load);
		activity.progressDialog = ProgressDialog.show(activity, title, message,
				true);
		super.onPreExecute();
	}

}
