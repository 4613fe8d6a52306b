/*
 * Loads the samples for the first history item of a device serial number and hands them to the
 * activity for drawing. params[0] is the serial number and params[1] the includeRaw value sent to
 * the server. When AppConfig.historyItems is unset, the history is searched first and stored
 * there, so later loads reuse it. Rows come from the historyLoader file cache keyed by the first
 * item's FileName or from the server. Any "Raw" values are added to activity.heartRates before
 * toDataArray builds the result that startRefresh shows.
 */
package com.elrito.health.activity;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.AsyncTask;

import com.elrito.health.R;
import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.SHX009DataItemHistorySet;
import com.elrito.health.entity.SHX009ResultDataRow;
import com.elrito.health.entity.SearchBox_SHX009DataItem;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

class ElectrocarDiogramLoadTask extends AsyncTask<String, Void, double[][]> {

	final ActivityElectrocarDiogram activity;

	ElectrocarDiogramLoadTask(ActivityElectrocarDiogram activity) {
		this.activity = activity;
	}

	protected double[][] loadData(String... params) {
		double[][] result = null;
		Boolean hasRawData = null;
		SHX009ResultDataRow[] resultRows = null;
		// The loop repeats only when rows were found without a "Raw" row. The second pass forces a
		// server fetch, and its result is returned whether or not it holds raw samples.
		while (true) {
			// The loaded rows had no raw samples: fetch them again from the server
			if (hasRawData != null && !hasRawData) {
				Map<String, Object> data = new HashMap<String, Object>();
				data.put("Serialnumber", params[0]);
				data.put("includeRaw", params[1]);
				resultRows = ApiClient.postMapForArray(
						"GetSHX009DataEntityBySerialnumber", data,
						SHX009ResultDataRow.class);
				// The refetched rows replace the cached file for item 0, so the next load finds
				// the raw data on disk.
				activity.historyLoader.write(resultRows,
						AppConfig.historyItems.get(0).FileName);
			}
			// One page of up to 1000 entries is requested; a null reply leaves historyItems null
			// and no rows are loaded.
			if (AppConfig.historyItems == null && resultRows == null) {
				SearchBox_SHX009DataItem searchBoxItem = new SearchBox_SHX009DataItem();
				searchBoxItem.setPageIndex(1);
				searchBoxItem.setPageSize(1000);
				searchBoxItem.setSerialnumber(params[0]);
				activity.historySet = ApiClient.postForObject(
						"SearchSHX009DataHistory", "SOPT", searchBoxItem,
						SHX009DataItemHistorySet.class);
				if (activity.historySet != null) {
					AppConfig.historyItems = activity.historySet.getRows();
				}
			}
			if (AppConfig.historyItems != null && resultRows == null) {
				// An empty history leaves resultRows null, so the task returns whatever
				// toDataArray builds from the current activity state.
				if (AppConfig.historyItems.size() > 0) {
					activity.historyCount = AppConfig.historyItems.size();
					if (activity.historyLoader.exists(AppConfig.historyItems.get(0).FileName)) {
						resultRows = (SHX009ResultDataRow[]) activity.historyLoader
								.read(AppConfig.historyItems.get(0).FileName);
					} else {
						Map<String, Object> data = new HashMap<String, Object>();
						data.put("Serialnumber", params[0]);
						data.put("includeRaw", params[1]);
						resultRows = ApiClient.postMapForArray(
								"GetSHX009DataEntityBySerialnumber", data,
								SHX009ResultDataRow.class);
						activity.historyLoader.write(resultRows,
								AppConfig.historyItems.get(0).FileName);
					}
				}
			}
			
			if (resultRows != null) {
				// heartRates is not cleared here, so values are appended to whatever the activity
				// already holds.
				for (SHX009ResultDataRow shx009ResultDataRow : resultRows) {
					if ("Raw".equals(shx009ResultDataRow.getKey())) {
						hasRawData = true;
						for (Double double1 : shx009ResultDataRow.getListValue()) {
							activity.heartRates.add(double1);
						}
					}
				}
				if (hasRawData == null) {
					// Reached only on a pass with no "Raw" row; if heartRates is still empty, the
					// loop goes back for the server fetch.
					hasRawData = activity.heartRates.size() != 0;
					if (!hasRawData) {
						continue;
					}
				}
			}
			result = activity.toDataArray();
			return result;
		}
	}

	@Override
	protected double[][] doInBackground(String... params) {
		return this.loadData(params);
	}

	protected void onLoadFinished(double[][] result) {
		activity.progressDialog.dismiss();
		if (result != null) {
			activity.startRefresh(result);
		}
		super.onPostExecute(result);
	}

	@Override
	protected void onPostExecute(double[][] result) {
		this.onLoadFinished(result);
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
