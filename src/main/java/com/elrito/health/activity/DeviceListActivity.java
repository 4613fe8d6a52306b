/*
 * Device picker that loads devices page by page into an XListView with pull-to-refresh and
 * load-more. onCreate shows a cancelable wait dialog and starts DeviceListPageLoader on a new
 * thread. DeviceListHandler, DeviceListRefreshListener and DeviceListItemClickListener each
 * receive this activity, so they share its paging fields and views.
 */
package com.elrito.health.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Toast;

import com.elrito.health.R;
import com.elrito.health.adapter.DeviceListAdapter;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.entity.MobileDevicAndLocationSet;
import com.elrito.health.util.ActivityManager2;
import com.elrito.health.view.XListView;

import java.util.Date;

/**
 * 设备列表界面，可以选择设备并跳转至当前设备主页面
 *
 */
public class DeviceListActivity extends BaseActivity {
	
	static final String TAG = DeviceListActivity.class.getName();
	
	ProgressDialog progressDialog;
	XListView listView;
	Handler handler;
	DeviceListAdapter deviceAdapter;
	
	private String hintText;
	MobileDevicAndLocationSet deviceLocationSet = null;
	Handler callbackHandler = new Handler(new DeviceListHandler(this));
	/**
	 * Pages start at 1 with 20 rows each; nextPage copies pageIndex when the fields are
	 * initialised, so it also starts at 1.
	 */
	int pageIndex = 1;
	int pageSize = 20;
	int nextPage = pageIndex;
	private int offset = 0;
    
    /*---------------监听器方法---------------*/
 // 刷新完毕
 	final void finishRefresh() {
 		// 停止刷新
 		listView.stopRefresh();
 		// Both indicators are stopped because the same method ends a pull-to-refresh and a
 		// load-more.
 		listView.stopLoadMore();
 		// 修改刷新时间
 		listView.setRefreshTime(getResources().getString(R.string.text_refresh_time) + new Date().toLocaleString());
 		Toast.makeText(getApplicationContext(), R.string.text_loading_completed, Toast.LENGTH_LONG).show();
 	}
	XListView.IXListViewListener refreshListener = new DeviceListRefreshListener(this);
	
    @Override
    public void btn_return(View v){
		finish();
	}
    AdapterView.OnItemClickListener itemClickListener = new DeviceListItemClickListener(this);
    
    /**布局*/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mobile_device_list);
		
		// A plain Handler created on the UI thread; callbackHandler, built at construction, is the
		// one wired to DeviceListHandler.
		handler = new Handler();
		
		String title = getResources().getString(R.string.text_please_wait);
		String content = getResources().getString(R.string.text_wait_content);
		hintText = getResources().getString(R.string.refresh_hint);
		progressDialog = ProgressDialog.show(this, title, content, true);
        // Cancelable, so the back key can dismiss the wait dialog while the first page loads.
        progressDialog.setCancelable(true);
		
		new Thread(loadTask).start();
		
		ActivityManager2.getInstance().add(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

    @Override
	protected void onResume() {
		super.onResume();
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

    /*---------------异步任务---------------*/
    
    Runnable loadTask = new DeviceListPageLoader(this);
}
