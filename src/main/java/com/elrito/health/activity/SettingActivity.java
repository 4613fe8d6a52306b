/*
 * Settings screen: onCreate binds the views, then refreshCacheInfo shows the FileCache size and a
 * fixed traffic value and turns the push toggle off when AppConfig.serviceRunning is false. Row
 * clicks go to doClick, where the two clear rows open a confirm dialog whose listener gets a
 * messageType of 0 or 1, and the feedback and version rows only show a not-supported toast.
 * bindViews must run before refreshCacheInfo because refreshCacheInfo writes to the views it
 * binds.
 */
package com.elrito.health.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.common.AppConfig;
import com.elrito.health.util.ActivityManager2;
import com.elrito.health.util.FileCache;

public class SettingActivity extends BaseActivity {
	private Button backButton = null;
	private TextView cacheSizeText, trafficText;
	private ToggleButton syncToggle;

	/**
	 * 显示清除确认对话框
	 * @param messageType
	 */
	private void showClearConfirm(final int messageType) {
		// The dialog's buttons are set after create(), so this uses the AlertDialog setters rather
		// than the Builder.
		AlertDialog ad = new AlertDialog.Builder(this).create();
		ad.setTitle(R.string.clear_cache);
		ad.setMessage(getResources().getString(R.string.confirm_clear));
		// messageType is handed to the listener unchanged: 0 from the schedules row, 1 from the
		// buffer row.
		ad.setButton(getResources().getString(R.string.yes), new ClearDataDialogListener(this, messageType));
		ad.setButton2(getResources().getString(R.string.no), new NoOpClickListener(this));
		ad.show();
	}

	/**
	 * 刷新缓存大小和流量的显示
	 */
	final void refreshCacheInfo() {
		// Package-visible and final so listener objects given this activity can call it again to
		// redraw the values.
		try {
			long cacheSize = new FileCache(this).getCacheSize();
			// The raw number from getCacheSize gets ".00B" appended, so 2048 shows as "2048.00B".
			cacheSizeText.setText(String.valueOf(cacheSize) + ".00B");
			trafficText.setText("0.00B");
			// setChecked(false) fires the PushSwitchListener bound in bindViews when the toggle
			// was on, because the listener is already attached.
			if (!AppConfig.serviceRunning) {
				syncToggle.setChecked(false);
			AppConfig.serviceRunning = false;
			}
		} catch (Exception e) {
			// Any exception here is dropped, leaving the texts as the layout set them.
			;
		}
	}

	private void bindViews() {
		backButton = (Button) findViewById(R.id.btn_right_in_common_banner);
		cacheSizeText = (TextView) this.findViewById(R.id.tv_setting_cacheSzie_content);
		trafficText = (TextView) this.findViewById(R.id.tv_setting_trafficSize_content);
		syncToggle = (ToggleButton) this.findViewById(R.id.push_toggle);

		backButton.setVisibility(View.VISIBLE);
		backButton.setBackgroundResource(R.drawable.bt_back);
		backButton.setOnClickListener(new PushEnableClickListener(this));
		syncToggle.setOnCheckedChangeListener(new PushSwitchListener(this));

	}

	protected void showLogoutDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.logout_message);
		builder.setTitle(R.string.dialog_title);
		builder.setPositiveButton(R.string.yes, new LogoutClickListener(this));
		builder.setNegativeButton(R.string.no, new DismissDialogListener2(this));
		builder.create().show();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		TextView tvtitle = (TextView) findViewById(R.id.tv_head_common_banner);
		tvtitle.setText(getString(R.string.btn_label_setting));
		ActivityManager2.getInstance().add(this);
		// Views are bound only after setContentView, and the title is set first from its own
		// lookup.
		bindViews();
		refreshCacheInfo();

	}

	/**
	 * 设置项的点击事件
	 * 
	 * @param view
	 */
	public void doClick(View view) {
		switch (view.getId()) {
		// cache info
		case R.id.ll_setting_clearmyschedules:
			// The same confirm dialog serves both clear rows; only the number passed differs.
			showClearConfirm(0);
			break;
		case R.id.ll_setting_clearbuffer:
			showClearConfirm(1);
			break;
		case R.id.ll_setting_locationfeedback:
			Toast.makeText(context, R.string.donot_support, Toast.LENGTH_LONG).show();
			break;
		case R.id.ll_setting_checknewversion:
			Toast.makeText(context, R.string.donot_support, Toast.LENGTH_LONG).show();
			break;
		}

	}

	public void doAboutClick(View view) {
		Intent i = new Intent(getApplicationContext(), AboutActivity.class);
		startAnimated(i);
	}

}
