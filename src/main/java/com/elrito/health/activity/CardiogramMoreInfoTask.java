/*
 * Fetches one device's ECG result rows from the server on a background thread, then has
 * ActivityCardiogramMoreInfo draw them and fill its value views. fetchData sends the serial number
 * and raw flag, appends heart-rate samples to the activity's list and stores three summary
 * integers in activity fields. It then returns the chart array from toDataArray. onPreExecute
 * opens the progress dialog that showResult dismisses, so showResult depends on onPreExecute
 * having run first.
 */
package com.elrito.health.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.elrito.health.R;
import com.elrito.health.entity.SHX009ResultDataRow;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

class CardiogramMoreInfoTask extends AsyncTask<String, Void, Double[][]> {
	
	final ActivityCardiogramMoreInfo activity;
	
	CardiogramMoreInfoTask(ActivityCardiogramMoreInfo activityCardiogramMoreInfo) {
		this.activity = activityCardiogramMoreInfo;
	}

	@Override
	protected Double[][] doInBackground(String... params) {
		return this.fetchData(params);
	}
	
	@Override
	protected void onPostExecute(Double[][] result) {
		this.showResult(result);
	}
	
	@Override
	protected void onPreExecute() {
		String title = this.activity.getResources().
				getString(R.string.cardiogram_load_cardiogram_promt_title);
		String msg = this.activity.getResources().
				getString(R.string.cardiogram_load_cardiogram_promt_msg);
		this.activity.progressDialog = ProgressDialog.show(this.activity, title, msg, true);
		super.onPreExecute();
	}
	
	/**
	 * Draws the chart, then shows the average heart rate, respiratory rate and RR interval in the
	 * three value views, each only when it is above 0.
	 */
	protected void showResult(Double[][] result) {
		// The dialog is dismissed before the null check, so it closes even when no data came back.
		this.activity.progressDialog.dismiss();
		if(result != null) {			
			// 绘图
			this.activity.drawChart(result);
			// 输出平均心率
			if(0 < this.activity.averageHeartRate) {
				this.activity.heartRateView.setText(String.valueOf(this.activity.averageHeartRate));				
			}
			// 输出呼吸频率
			if(0 < this.activity.respiratoryRate) {
				this.activity.respiratoryRateView.setText(String.valueOf(this.activity.respiratoryRate));				
			}			
			// 输出RR间期
			if(0 < this.activity.rrInterval) {
				this.activity.rrIntervalView.setText(String.valueOf(this.activity.rrInterval));				
			}
		}		
		super.onPostExecute(result);
	}
	
	/**
	 * params[0] is the serial number and params[1] the includeRaw flag. Fewer than two arguments
	 * throws before any request is made.
	 */
	protected Double[][] fetchData(String... params) {
		Map<String, String> cmd = new HashMap<String, String>();
		cmd.put("Serialnumber", params[0]);
		cmd.put("includeRaw", params[1]);
		SHX009ResultDataRow[] rows = ApiClient.<SHX009ResultDataRow>postMapForArray(
				"GetSHX009DataEntityBySerialnumber", cmd, SHX009ResultDataRow.class);
		// A null reply skips all parsing, and the activity fields keep whatever they held before.
		if(null != rows) {
			for(SHX009ResultDataRow row : rows) {
				if("HeartRate".equals(row.getKey())) {
					// Samples are appended in server order to the activity's heartRates list.
					for(Double item : row.getListValue()) {
						this.activity.heartRates.add(item);
					}					
				}
				
				// One try covers the three summary keys of a row, so a bad value only skips that
				// row's summary. The HeartRate copy above sits outside this try.
				try {
					if("AverageHeartRate".equals(row.getKey())) {
						String val = String.valueOf(row.getListValue().get(0));
						if(!TextUtils.isEmpty(val)) {
							// Drops the fraction by cutting at the first '.'. For example, 72.0
							// gives "72.0", then "72", then 72. An empty list, or a value with no
							// '.', throws and is swallowed below, and the field keeps its old
							// value.
							val = val.substring(0, val.indexOf("."));
						}					
						this.activity.averageHeartRate = Integer.parseInt(val);
					}					
					if("RespiratoryRate".equals(row.getKey())) {
						String val = String.valueOf(row.getListValue().get(0));
						if(!TextUtils.isEmpty(val)) {
							val = val.substring(0, val.indexOf("."));
						}
						this.activity.respiratoryRate = Integer.parseInt(val);
					}					
					if("RrInt".equals(row.getKey())) {
						String val = String.valueOf(row.getListValue().get(0));
						if(!TextUtils.isEmpty(val)) {
							val = val.substring(0, val.indexOf("."));
						}
						this.activity.rrInterval = Integer.parseInt(val);
					}
				} catch(Exception e) { }
			}
		}
		// Null from toDataArray makes showResult skip the drawing and the value views.
		return this.activity.toDataArray();
	}	

}
