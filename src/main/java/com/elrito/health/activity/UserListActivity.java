/*
 * Sub-account list screen with four tab layouts: onCreate turns the banner's right button into an
 * add button, shows a cancelable progress dialog and starts UserListQueryRunnable on a new thread.
 * Each tab click resets paging to page 1 with 20 rows, sets listType from 1 to 4, highlights only
 * that tab, opens a new progress dialog and starts the same runnable on another thread.
 * onLoadFinished ends the XListView refresh and load-more states, stamps the refresh time and
 * shows a success toast. Paging, listType and the handlers are package-visible, and each helper is
 * constructed with this activity.
 */
package com.elrito.health.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrito.health.adapter.UserListAdapter;
import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.common.StringListener;
import com.elrito.health.entity.UserSet;
import com.elrito.health.util.ActivityManager2;
import com.elrito.health.view.XListView;

import java.util.Date;

public class UserListActivity extends BaseActivity {
	
	ProgressDialog loadingDialog;
	protected XListView listView;
	protected UserListAdapter adapter;
	LinearLayout tabOneLayout;
	LinearLayout tabThreeLayout;
	LinearLayout tabTwoLayout;
	LinearLayout tabFourLayout;
	Handler uiHandler;

	/**
	 * 数据集
	 */
	UserSet userSet;
	// 当前需要的页码
	int pageNo = 1, pageSize = 20, startPage = 1;
	/**
	 * Starts at 1, the first tab, and doClick sets it from 1 to 4; an unknown id leaves the
	 * previous value.
	 */
	int listType = 1;

	/**
	 * 标题栏右侧按钮的点击监听
	 */
	private View.OnClickListener clickListener = new ShowUserDialogClickListener(
			this);

	/**
	 * The tab layouts bound here are the ones doClick clears and highlights, so it must run before
	 * any tab click.
	 */
	private void bindViews() {
		tabOneLayout = (LinearLayout) findViewById(R.id.ll_myschedules_one);
		tabThreeLayout = (LinearLayout) findViewById(R.id.ll_myschedules_three);
		tabTwoLayout = (LinearLayout) findViewById(R.id.ll_myschedules_two);
		tabFourLayout = (LinearLayout) findViewById(R.id.ll_myschedules_four);

	}

	/**
	 * 查询完成后，刷新界面
	 */
	final void onLoadFinished() {
		// 停止加载条
		listView.stopRefresh();
		//还原底部
		listView.stopLoadMore();
		// 设置刷新时间
		listView.setRefreshTime(getResources().getString(R.string.xlistview_header_update) + new Date().toLocaleString());
		Toast.makeText(getApplicationContext(), R.string.load_success, Toast.LENGTH_LONG).show();
	}

	/**
	 * 查询监听器
	 */
	StringListener loadListener = new UserSearchFilterListener(this);

	/**
	 * 查询用户列表的任务
	 */
	Runnable loadTask = new UserListQueryRunnable(this);

	/**
	 * 启动查询task
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.u_activity_schedules);
		// 修改标题
		TextView title = (TextView) this.findViewById(R.id.tv_head_common_banner);
		title.setText(getString(R.string.btn_label_subordinate_account));
		// 修改button并绑定listener
		Button searchButton = (Button) this
				.findViewById(R.id.btn_right_in_common_banner);
		// The title-bar right button is reused: made visible, its text cleared and its background
		// set to the add icon.
		searchButton.setVisibility(View.VISIBLE);
		searchButton.setText("");
		searchButton.setBackgroundResource(R.drawable.bt_add);

		searchButton.setOnClickListener(clickListener);
		// 显示对话框
		String pleaseWait = getResources().getString(R.string.wait_title);
		String loading = getResources().getString(R.string.loading);
		// The first dialog is shown before loading starts; doClick later replaces this reference
		// with a new dialog.
		loadingDialog = ProgressDialog.show(this, pleaseWait, loading, true);
		loadingDialog.setCancelable(true);

		// Created on the main thread during onCreate, before the load thread starts.
		uiHandler = new Handler();
		// 取出view赋值
		bindViews();
		// The same loadTask object is used for the first load and for every tab switch.
		new Thread(loadTask).start();
		// 添加到队列中方便关闭
		ActivityManager2.getInstance().add(this);

	}

	// 页面刷新处理类
	XListView.IXListViewListener listViewListener = new UserListRefreshListener(
			this);
	// 刷新传出消息的处理类
	Handler refreshHandler = new UserListHandler(this);

	/**
	 * Back only finishes the screen; a running load thread is not stopped.
	 */
	@Override
	public void btn_return(View view) {
		finish();
	}

	/**
	 * 切换分类标签后，重新加载列表中的信息
	 * 
	 * @param view
	 */

	public void doClick(View view) {
		// Paging is reset to its start values so a tab switch always loads from the first page.
		this.pageNo = 1;
		this.pageSize = 20;
		this.startPage = 1;
		// 取消按钮上次的背景
		tabOneLayout.setBackgroundDrawable(null);
		tabThreeLayout.setBackgroundDrawable(null);
		tabTwoLayout.setBackgroundDrawable(null);
		tabFourLayout.setBackgroundDrawable(null);
		// An id matching no tab leaves listType unchanged and no tab highlighted, but the reload
		// below still runs.
		switch (view.getId()) {
		case R.id.ll_myschedules_one:
			listType = 1;
			tabOneLayout.setBackgroundResource(R.drawable.shape_corner_bg2);
			break;
		case R.id.ll_myschedules_two:
			listType = 2;
			tabTwoLayout.setBackgroundResource(R.drawable.shape_corner_bg2);
			break;
		case R.id.ll_myschedules_three:
			listType = 3;
			tabThreeLayout.setBackgroundResource(R.drawable.shape_corner_bg2);
			break;
		case R.id.ll_myschedules_four:
			listType = 4;
			tabFourLayout.setBackgroundResource(R.drawable.shape_corner_bg2);
			break;
		default:
			break;
		}
		// 显示对话框
		loadingDialog = ProgressDialog.show(this, getResources().getString(
				R.string.wait_title), this.getResources().getString(
				R.string.loading), true);
		loadingDialog.setCancelable(true);
		// A new thread is started on each click without waiting for an earlier load, so two loads
		// can run at once.
		new Thread(loadTask).start();
	}

}
