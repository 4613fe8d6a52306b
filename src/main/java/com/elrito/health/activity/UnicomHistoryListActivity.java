/*
 * History track list screen: onCreate reads the device from the "DEVICE" intent extra, shows a
 * cancelable progress dialog and starts HistoryQueryRunnable on a plain thread. messageHandler is
 * built at field initialisation and handles results through HistoryLoadedCallback. onLoadFinished
 * ends the XListView refresh and load-more states, stamps the refresh time and shows a toast. The
 * paging fields, searchOption and listeners are package-visible, and each helper object is
 * constructed with this activity.
 */
package com.elrito.health.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.elrito.health.adapter.HistoryListAdapter;
import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.entity.MobileCartHistoreSearchOpt;
import com.elrito.health.entity.MobileCartHistoreSet;
import com.elrito.health.entity.MobileDevicAndLocation;
import com.elrito.health.util.ActivityManager2;
import com.elrito.health.view.XListView;

import java.util.Date;

public class UnicomHistoryListActivity extends BaseActivity  {
	
	/**
	 * Paging starts at page 1 with 20 rows per page; loadMode starts at 0.
	 */
	int pageNo = 1, pageSize = 20, currentPage = 1, loadMode = 0;
	// 标题
	private String title;
	XListView listView; 
	HistoryListAdapter adapter;
	MobileCartHistoreSet historySet = null;
	MobileDevicAndLocation device;
	/**
	 * 历史轨迹查询接口类对象 每一个设备都有对应的查询条件设置对象
	 */
	public MobileCartHistoreSearchOpt searchOption;
	static final String className = UnicomHistoryListActivity.class.getName();
	ProgressDialog loadingDialog;
	Handler mainHandler;

	/**
	 * 消息处理机制，用来在网络查询数据完成后刷新列表
	 */
	Handler messageHandler = new Handler(new HistoryLoadedCallback(this));

	/**
	 * It calls the XListView, so it has to run on the UI thread, for example from the main-thread
	 * handler.
	 */
	final void onLoadFinished() {
		// 停止加载条
		listView.stopRefresh();
		//还原底部
		listView.stopLoadMore();
		// 设置刷新时间
		listView.setRefreshTime("刷新时间" + new Date().toLocaleString());
		Toast.makeText(getApplicationContext(), "加载成功", Toast.LENGTH_LONG).show();

	}

	/**
	 * Refresh and load-more events go to a helper that receives this activity.
	 */
	XListView.IXListViewListener listViewListener = new HistoryRefreshListener(
			this);

	android.widget.AdapterView.OnItemClickListener itemClickListener = new HistoryItemClickListener(
			this);

	/**
	 * 加载数据的线程
	 */
	Runnable loadTask = new HistoryQueryRunnable(this);

	/**
	 * Back only finishes this screen and does not stop the loading thread.
	 */
	@Override
	public void btn_return(View view) {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// 设置对话框风格
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// requestWindowFeature above must stay ahead of this setContentView, because Android
		// rejects window features requested after content is set.
		setContentView(R.layout.u_activity_devicehistorylist);

		// 修改标题
		TextView title = (TextView) this.findViewById(R.id.tv_head_common_banner);
		// This local title hides the field of the same name; the field is set through this.title
		// below.
		title.setText( this.getString(R.string.btn_label_HistoricTracks) );
		// 初始化
		mainHandler = new Handler();
		String pleaseWait = getResources().getString(R.string.please_wait);
		String loading = getResources().getString(R.string.loading);
		// The field title gets the loading-data text, separate from the banner text set above.
		this.title = getResources().getString(R.string.loading_data);
		// 显示循环对话框
		loadingDialog = ProgressDialog.show(this, pleaseWait, loading, true);
		// The device is read before the thread starts, so the query runnable can see it.
		device = (MobileDevicAndLocation) this.getIntent().getSerializableExtra("DEVICE");
		
		// Cancelable, so the user can close the spinner while the query thread keeps running.
		loadingDialog.setCancelable(true);
		// 加载数据
		new Thread(loadTask).start();
		// 添加到Activity管理队列，方便关闭
		ActivityManager2.getInstance().add(this);
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();			
	}

	
	/**
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}
}
