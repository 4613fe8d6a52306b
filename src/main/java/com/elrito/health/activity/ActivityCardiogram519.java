/*
 * Shows two values for the current device under a wave icon and a title; tapping the icon runs a
 * FinishClickListener that receives this activity. Every onResume starts a new DeviceInfoTask when
 * a mobile device is known, so the data is requested again each time the screen comes back to the
 * front.
 */
package com.elrito.health.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.Device;
import com.elrito.health.entity.SHX520Device_Config;
import com.elrito.health.util.ActivityManager2;

import java.util.Map;

@SuppressLint({ "SimpleDateFormat", "HandlerLeak" })
public class ActivityCardiogram519 extends BaseActivity {

	Device device;//设备信息
	Map<String, Object> params;
	SHX520Device_Config config;
	
	private ImageView iconView;
	private TextView titleView;
	TextView firstValueView;
	TextView secondValueView;
	
	private void initViews() {
		firstValueView = (TextView) findViewById(R.id.first_value);
		secondValueView = (TextView) findViewById(R.id.oxygen);
		iconView = (ImageView) findViewById(R.id.left_icon);
		titleView = (TextView) findViewById(R.id.title);
		iconView.setImageResource(R.drawable.ic_wave);
		titleView.setText(R.string.device_name001);
		iconView.setOnClickListener(new FinishClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cardiogram519);
		initViews();
		ActivityManager2.getInstance().add(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// With no known device nothing is fetched, and the two value views keep their layout text.
		if(AppConfig.mobileDeviceLocation != null) {
			new DeviceInfoTask(this).execute();
		}
	}

}
