/*
 * Loads the samples of one recording by file name in the background and hands them to the activity
 * for drawing. The first pass reads the on-disk copy through historyLoader or fetches it from the
 * server. If those rows hold no "Raw" samples, a second pass fetches again with includeRaw and
 * overwrites the cache. Raw values are collected into activity.heartRates, turned into a 2-D array
 * by activity.toDataArray, and passed to startRefresh on the UI thread.
 */
package com.elrito.health.activity;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.AsyncTask;

import com.elrito.health.R;
import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.SHX009ResultDataRow;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;

class ElectrocarDiogramFileLoadTask extends AsyncTask<String, Void, double[][]> {

	final ActivityElectrocarDiogram activity;

	ElectrocarDiogramFileLoadTask(ActivityElectrocarDiogram activity) {
		this.activity = activity;
	}

	protected double[][] loadData(String... params) {
		double[][] result = null;
		Boolean hasRawData = null;
		// Runs at most twice: hasRawData is null only on the first pass, so the continue below can
		// fire once at most.
		while (true) {
			SHX009ResultDataRow[] resultRows;
			// The loaded rows had no raw samples: fetch them again from the server
			if (hasRawData != null && !hasRawData) {
				HashMap<String, Object> data = new HashMap<String, Object>();
				// params[0] is the file name; includeRaw is always sent as the literal "true"
				// here.
				data.put("filename", params[0]);
				data.put("includeRaw", "true");
				resultRows = ApiClient.postMapForArray(
						"GetSHX009DataEntityByFileName", data,
						SHX009ResultDataRow.class);
				activity.historyLoader.write(resultRows,
						AppConfig.historyItems.get(activity.historyIndex).FileName);
			} else {
				resultRows = null;
			}
			if (resultRows == null) {
				if(activity.historyLoader.exists(params[0])){
					resultRows = (SHX009ResultDataRow[]) activity.historyLoader
							.read(AppConfig.historyItems.get(activity.historyIndex).FileName);
				}else{
					HashMap<String, Object> data = new HashMap<String, Object>();
					data.put("filename", params[0]);
					data.put("includeRaw", "true");
					resultRows = ApiClient.postMapForArray(
							"GetSHX009DataEntityByFileName", data,
							SHX009ResultDataRow.class);
					activity.historyLoader.write(resultRows,
							AppConfig.historyItems.get(activity.historyIndex).FileName);
				}
			}
			if (resultRows != null) {
				// Cleared on each pass that has rows, so samples from the first, raw-less pass
				// never mix with the refetched ones.
				activity.heartRates.clear();
				for (SHX009ResultDataRow shx009ResultDataRow : resultRows) {
					if ("Raw".equals(shx009ResultDataRow.getKey())) {
						hasRawData = true;
						for (Double double1 : shx009ResultDataRow.getListValue()) {
							activity.heartRates.add(double1);
						}
					}
				}
				if (hasRawData == null) {
					// Example: rows with no "Raw" key leave heartRates empty, so this yields false
					// and the loop goes back to refetch with raw data.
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
			// A null array leaves the chart untouched; the progress dialog is dismissed either
			// way.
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
		activity.stopTimers();
		Resources res = activity.getResources();
		String title = res.getString(R.string.progressDialog_title_load);
		String message = res.getString(R.string.progressDialog_message_load);
		activity.progressDialog = ProgressDialog.show(activity, title, message,
				true);
		super.onPreExecute();
	}

}
