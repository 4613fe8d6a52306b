/*
 * Loads one device's ECG result rows by serial number in the background and shows them on
 * ActivityCardiogram. onPreExecute opens a progress dialog stored on the activity. fetchResult
 * fills the activity's heartRates list and its averageHeartRate, respiratoryRate and rrInterval
 * fields, then returns buildPoints. showResult dismisses the dialog and plots that array. The
 * activity fields, not the return value, carry the summary numbers from the worker thread to the
 * UI thread.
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

/**
 * 加载心电数据并展示到控件上的异步任务
 */
class CardiogramTask extends AsyncTask<String, Void, Double[][]> {

	final ActivityCardiogram activity;
	
	/**
	 * 根据Activity创建对象
	 * @param activityCardiogram Activity对象
	 */
	CardiogramTask(ActivityCardiogram activityCardiogram) {
		this.activity = activityCardiogram;
	}
	
	@Override
	protected Double[][] doInBackground(String... params) {
		return this.fetchResult(params);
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
	 * 展示心电数据到界面上
	 * @param result 心电数据
	 */
	protected void showResult(Double[][] result) {
		// Dismissing first means the dialog closes on a null result too. It requires onPreExecute
		// to have set progressDialog.
		this.activity.progressDialog.dismiss();
		if(result != null) {
			this.activity.plotData(result);			
			// Zero or negative values are treated as not received, and the view keeps its previous
			// text.
			if(0 < this.activity.averageHeartRate) {
				this.activity.heartRateView.setText(String.valueOf(this.activity.averageHeartRate));				
			}			
			if(0 < this.activity.respiratoryRate) {
				this.activity.respiratoryRateView.setText(String.valueOf(this.activity.respiratoryRate));				
			}
			if(0 < this.activity.rrInterval) {
				this.activity.rrIntervalView.setText(String.valueOf(this.activity.rrInterval));				
			}			
		}		
		super.onPostExecute(result);
	}
	
	/**
	 * 获取心电数据
	 * @param params 查询参数
	 * @return 心电数据
	 */
	protected Double[][] fetchResult(String... params) {
		Map<String, String> cmd = new HashMap<String, String>();
		cmd.put("Serialnumber", params[0]);
		cmd.put("includeRaw", params[1]);
		SHX009ResultDataRow[] rows = ApiClient.<SHX009ResultDataRow>postMapForArray(
				"GetSHX009DataEntityBySerialnumber", cmd, SHX009ResultDataRow.class);
		if(null != rows) {
			for(SHX009ResultDataRow row : rows) {
				// HeartRate values are appended, so the order of samples follows the server's
				// list.
				if("HeartRate".equals(row.getKey())) {
					for(Double item : row.getListValue()) {
						this.activity.heartRates.add(item);
					}					
				}
				
				// An exception in any of the three summary parses ends only that row's try, and
				// the loop moves on to the next row.
				try {
					if("AverageHeartRate".equals(row.getKey())) {
						String val = String.valueOf(row.getListValue().get(0));
						if(!TextUtils.isEmpty(val)) {
							// Truncates at the decimal point, for example 64.0 gives "64" and then
							// 64. A missing '.' or an empty list throws, is caught, and leaves the
							// field unchanged.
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
		// The returned points, or null, decide in showResult whether anything is plotted.
		return this.activity.buildPoints();
	}
	
}
