/*
 * Loads the first entry of a device's ECG history in the background and plays it on
 * ActivityCardiogram1. The history list is kept in the static AppConfig.historyItems, so only the
 * first run searches the server. The first item's file name then keys the local copy in the
 * activity's loader. Heart rates and summary values go into activity fields, and buildPoints gives
 * the chart data. showResult dismisses the dialog, shows the selected entry's date, then starts
 * playback and fills the value views.
 */
package com.elrito.health.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.elrito.health.R;
import com.elrito.health.common.AppConfig;
import com.elrito.health.common.TimeUtil;
import com.elrito.health.entity.SHX009DataItemHistory;
import com.elrito.health.entity.SHX009DataItemHistorySet;
import com.elrito.health.entity.SHX009ResultDataRow;
import com.elrito.health.entity.SearchBox_SHX009DataItem;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 加载历史测量历史数据的异步任务
 */
class HistoryLoadTask extends AsyncTask<String, Void, double[][]> {

	/**
	 * 所属的Activity对象
	 */
	final ActivityCardiogram1 activity;
	
	/**
	 * 根据所属的Activity对象创建异步任务实例
	 * @param activityCardiogram1 所属的Activity对象
	 */
	HistoryLoadTask(ActivityCardiogram1 activityCardiogram1) {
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
		// The date is taken from the entry at activity.historyIndex, so it is set even when result
		// is null.
		if(null != AppConfig.historyItems && !AppConfig.historyItems.isEmpty()) {
			SHX009DataItemHistory item = AppConfig.historyItems.get(activity.historyIndex);
			if(null != item) {
				activity.dateView.setText(TimeUtil.formatDateOf(item.getDatetime()));
			}
		}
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
		// null means heart rates have not been checked yet, and false sends the next pass to the
		// server.
		Boolean existed = null;
		// Ends after at most two passes. The continue needs existed to be null, and it is false
		// afterwards.
		while(true) {
			SHX009ResultDataRow[] rows = null;
			// Reached only on a retry, which needs non-null rows from the first pass. Those only
			// come from the branch where historyItems is non-empty, so get(0) has an entry.
			if(existed != null && !existed) {
				// 已读取的数据中没有心率数据，从服务器重新读取波形数据
				Map<String, String> cmd = new HashMap<String, String>();
				cmd.put("Serialnumber", params[0]);
				// params[0] is the serial number and params[1] the includeRaw value, the same pair
				// as the first-pass server read.
				cmd.put("includeRaw", params[1]);
				rows = ApiClient.<SHX009ResultDataRow>postMapForArray(
						"GetSHX009DataEntityBySerialnumber", cmd, SHX009ResultDataRow.class);
				// 存储所有数据
				this.activity.loader.write(rows, AppConfig.historyItems.get(0).FileName);				
			} else {
				// 服务器获取历史心电波形文件名列表
				if(null == AppConfig.historyItems) {
					SearchBox_SHX009DataItem cmd = new SearchBox_SHX009DataItem();
					cmd.setPageIndex(1);
					cmd.setPageSize(100);
					cmd.setSerialnumber(params[0]);
					this.activity.historySet = ApiClient.<SHX009DataItemHistorySet>postForObject(
							"SearchSHX009DataHistory", "SOPT", cmd, SHX009DataItemHistorySet.class);
					if(null != this.activity.historySet) {
						AppConfig.historyItems = this.activity.historySet.getRows();
					}
				}
				// 载入第一个历史心电波形
				if(null != AppConfig.historyItems && AppConfig.historyItems.size() > 0) {
					// historyCount is refreshed only on a first pass that finds a non-empty
					// history list.
					this.activity.historyCount = AppConfig.historyItems.size();
					if(this.activity.loader.exists(AppConfig.historyItems.get(0).FileName)) {
						// 历史图形已经存在
						rows = (SHX009ResultDataRow[]) this.activity.loader.read(AppConfig.historyItems.get(0).FileName);
					} else {
						// 服务器读取第一波历史数据作为样本数据
						Map<String, String> cmd = new HashMap<String, String>();
						cmd.put("Serialnumber", params[0]);
						cmd.put("includeRaw", params[1]);
						rows = ApiClient.<SHX009ResultDataRow>postMapForArray(
								"GetSHX009DataEntityBySerialnumber", cmd, SHX009ResultDataRow.class);
						
						// 存储所有数据
						this.activity.loader.write(rows, AppConfig.historyItems.get(0).FileName);
					}									
				}
			}
				if(null != rows) {					
					// Cleared so that a retry does not append to the first pass's samples.
					this.activity.heartRates.clear();					
					for(SHX009ResultDataRow row : rows) {
						if("HeartRate".equals(row.getKey())) {
							for(Double item : row.getListValue()) {
								this.activity.heartRates.add(item);
							}							
							existed = true;
						}
						
						if("AverageHeartRate".equals(row.getKey())) {
							String val = String.valueOf(row.getListValue().get(0));
							if(!TextUtils.isEmpty(val)) {
								// Cuts at the decimal point, for example 70.0 gives "70" and then
								// 70, before storing the integer.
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
					// Null rows, or an empty history list, skip this block, and buildPoints runs
					// without a retry.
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
