/*
 * Loads one stored history ECG by file name in the background and plays it back on
 * ActivityCardiogram1. onPreExecute stops the activity's timers before showing the progress
 * dialog. fetchData prefers the activity loader's local copy and falls back to the server, writing
 * any server reply into the loader. It then fills heartRates and the summary fields and returns
 * buildPoints. showResult starts playback and fills the value views.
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
import java.util.Map;

/**
 * 根据历史心电图形的文件名加载文件数据并显示在控件上面的异步任务
 */
class FileLoadTask extends AsyncTask<String, Void, double[][]> {

	/**
	 * 所属的Activity对象
	 */
	final ActivityCardiogram1 activity;
	
	/**
	 * 根据所属的Activity对象创建异步任务实例
	 * @param activityCardiogram1 所属的Activity对象
	 */
	FileLoadTask(ActivityCardiogram1 activityCardiogram1) {
		this.activity = activityCardiogram1;
	}

	@Override
	protected double[][] doInBackground(String... params) {
		return this.fetchData(params);
	}
	
	@Override
	protected void onPostExecute(double[][] result) {
		this.showResult(result);
	}
	
	@Override
	protected void onPreExecute() {
		// Timers are stopped first so playback of the previous trace does not run while the new
		// data loads.
		this.activity.stopTimers();
		// 显示一个提示等待的对话框
		String title = this.activity.getResources().
				getString(R.string.cardiogram_load_cardiogram_promt_title);
		String msg = this.activity.getResources().
				getString(R.string.cardiogram_load_cardiogram_promt_msg);
		this.activity.progressDialog = 
				ProgressDialog.show(this.activity, title, msg, true);

		super.onPreExecute();		
	}
	
	/**
	 * 将历史心电数据展示到屏幕上
	 * @param result 历史心电数据
	 */
	protected void showResult(double[][] result) {
		this.activity.progressDialog.dismiss();
		if(result != null) {		
			this.activity.startPlayback(result);			
			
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
	 * 读取历史心电数据
	 * @param params 读取参数
	 * @return 读取的历史心电数据
	 */
	protected double[][] fetchData(String... params) {
		// Tri-state flag: null means not yet checked, true means HeartRate data was found, and
		// false means a server reload is due.
		Boolean existed = null;
		// Runs at most twice. The only continue happens when existed goes from null to false, and
		// existed is then never null again.
		while(true) {
			SHX009ResultDataRow[] rows;
			// This branch runs only on the second pass, after local or first server data held no
			// heart rates. It always reloads from the server and rewrites the stored copy.
			if(existed != null && !existed) {
				// 已读取的数据中没有心率数据，从服务器重新读取波形数据
				Map<String, String> cmd = new HashMap<String, String>();
				cmd.put("filename", params[0]);
				cmd.put("includeRaw", "false");
				rows = ApiClient.<SHX009ResultDataRow>postMapForArray(
						"GetSHX009DataEntityByFileName", cmd, SHX009ResultDataRow.class);		
				// 存储所有数据
				this.activity.loader.write(rows, params[0]);
			} else {
				rows = null;
			}
			if(null == rows) {
				// 在本地查找数据列表				
				if(this.activity.loader.exists(params[0])) {
					// 历史图形已经存在
					rows = (SHX009ResultDataRow[]) this.activity.loader.read(params[0]);
					// A stored copy that reads back as an empty array counts as missing and is
					// replaced by a server read.
					if(null != rows && rows.length == 0) {
						// 服务器读取第一波历史数据作为样本数据
						Map<String, String> cmd = new HashMap<String, String>();
						cmd.put("filename", params[0]);
						cmd.put("includeRaw", "false");
						rows = ApiClient.<SHX009ResultDataRow>postMapForArray(
								"GetSHX009DataEntityByFileName", cmd, SHX009ResultDataRow.class);
						
						// 存储所有数据
						this.activity.loader.write(rows, params[0]);
					}
				} else {
					// 服务器读取第一波历史数据作为样本数据
					Map<String, String> cmd = new HashMap<String, String>();
					cmd.put("filename", params[0]);
					cmd.put("includeRaw", "false");
					rows = ApiClient.<SHX009ResultDataRow>postMapForArray(
							"GetSHX009DataEntityByFileName", cmd, SHX009ResultDataRow.class);
					
					// 存储所有数据
					this.activity.loader.write(rows, params[0]);
				}									
			}
			if(null != rows) {
				// Cleared before parsing, so each pass starts a fresh list.
				this.activity.heartRates.clear();					
				for(SHX009ResultDataRow row : rows) {
					if("HeartRate".equals(row.getKey())) {
						List<Double> vals = row.getListValue();
						for(Double item : vals) {
							this.activity.heartRates.add(item);
						}						
						existed = true;
					}
					
					// Parsing keys here are AverageRespiratoryRate and AverageRrInt. The
					// serial-number tasks read RespiratoryRate and RrInt instead.
					if("AverageHeartRate".equals(row.getKey())) {
						String val = String.valueOf(row.getListValue().get(0));
						if(!TextUtils.isEmpty(val)) {
							// Keeps the digits before the first '.'. For example, 18.0 gives "18"
							// and then 18. No try surrounds these parses.
							val = val.substring(0, val.indexOf("."));
						}
						this.activity.averageHeartRate = Integer.parseInt(val);
					}					
					if("AverageRespiratoryRate".equals(row.getKey())) {
						String val = String.valueOf(row.getListValue().get(0));
						if(!TextUtils.isEmpty(val)) {
							val = val.substring(0, val.indexOf("."));
						}
						this.activity.respiratoryRate = Integer.parseInt(val);
					}					
					if("AverageRrInt".equals(row.getKey())) {
						String val = String.valueOf(row.getListValue().get(0));
						if(!TextUtils.isEmpty(val)) {
							val = val.substring(0, val.indexOf("."));
						}
						this.activity.rrInterval = Integer.parseInt(val);
					}
				}
				// Null rows on the first pass skip this check, so buildPoints runs with existed
				// still null and no retry happens.
				if(null == existed) {
					existed = this.activity.heartRates.size() != 0;
					if(!existed) {
						continue;
					}
				}
			}
			return this.activity.buildPoints();
		}
	}		
}
