/*
 * Menu screen for the selected device: it shows the device name and address from the shared
 * AppConfig.mobileDeviceLocation and routes each option to a map, base-detail or location-detail
 * screen. bindViews fills the labels once in onCreate, before DeviceMenuDetailLoader starts on a
 * background thread with this activity. currentDevice is static, so its value is shared by every
 * instance of this screen.
 */
package com.elrito.health.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.Device;
import com.elrito.health.util.ActivityManager2;

public class BaseSHXDevicveDetailMenuActivity extends BaseActivity {

	//UI标签
	private TextView deviceNameView;
	private TextView addressView;


	/*---------------------------监听器方法---------------------------*/
	
	/** 
	 * 根据不同的选项，跳转到相应的界面
	 * @param view 选项按钮
	 */
	public void doClick(View view) {
		// Every option is ignored while no device location is selected, including the two detail
		// screens.
		if(AppConfig.mobileDeviceLocation == null)
			return;
		
		Intent intent;
		switch(view.getId()) {
		// The three location entries share one target, GaodeMapActivity; ids not listed fall
		// through the switch and do nothing.
		case R.id.layout_position_report_history:
		case R.id.layout_position_current:
		case R.id.layout_device_location_history:
			intent = new Intent(BaseSHXDevicveDetailMenuActivity.this, GaodeMapActivity.class);
			startAnimated(intent);
			break;
		case R.id.btn_base_detail:
			//设备基本信息
			intent = new Intent(getApplicationContext(), BaseDeviceDetailActivity.class);
			startAnimated(intent);
			break;
		case R.id.btn_location_detail:
			//设备具体定位信息
			intent = new Intent(getApplicationContext(), LocationDeviceDetailActivity.class);
			startAnimated(intent);
			break;
		}
	}
	
	/** 
	 * 点击首页，跳转至设备选择activity，选择设备
	 * @param view
	 */
	public void btn_toggleDevice(View view) {
		Intent intent = new Intent();
		intent.setClass(BaseSHXDevicveDetailMenuActivity.this, DeviceListActivity.class);
		startAnimated(intent);
		// finish runs after the device list is started, so this menu leaves the back stack and the
		// list takes its place.
		finish();
	}
	/*---------------------------绑定视图、数据---------------------------*/
	
	/**
	 * 绑定视图和数据
	 */
	private void bindViews() {
		
		addressView = (TextView) findViewById(R.id.text_device_present_location);
		deviceNameView = (TextView) findViewById(R.id.text_top_bar_title);

		// Without a selected location both labels keep their layout text.
		if(AppConfig.mobileDeviceLocation != null) {
			addressView.setText(getString(R.string.text_current_location) + AppConfig.mobileDeviceLocation.getAddress());
			deviceNameView.setText(String.valueOf(AppConfig.mobileDeviceLocation.getDeviecName()));
		}
	}
	

	/*------------------------生命周期管理----------------------------*/
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_smart_detail);
		
		bindViews();
				
		//获取数据
		new Thread(loadTask).start();
		ActivityManager2.getInstance().add(this);
	}
	
	/**
	 * Initialised at construction, so it is ready when onCreate starts the thread even though it
	 * is declared after onCreate.
	 */
	Runnable loadTask = new DeviceMenuDetailLoader(this);

	public static Device currentDevice;
}
