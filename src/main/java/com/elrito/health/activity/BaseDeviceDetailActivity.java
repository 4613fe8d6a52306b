/*
 * Shows one device's serial number, name and factory date, plus its last reported alarm type,
 * battery and signal. onCreate binds the text views, then starts DeviceDetailLoader on a new
 * thread. The loader and DeviceDetailHandler both receive this activity, and refreshViews copies
 * the device field into the views.
 */
package com.elrito.health.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.common.TimeUtil;
import com.elrito.health.entity.Device;
import com.elrito.health.entity.LastLocation;
import com.elrito.health.util.ActivityManager2;

/**
 * 界面类，显示设备详细信息
 *
 */
public class BaseDeviceDetailActivity extends BaseActivity{
	
	private TextView serialNumberView;
	private TextView deviceNameView;
	private TextView alarmTypeView;
	private TextView electricityView;
	private TextView signalView;
	private TextView outDateView;

	Device device;

	Handler handler = new DeviceDetailHandler(this);
	/*---------------获取设备详细信息---------------*/
    Runnable loadTask = new DeviceDetailLoader(this);
	/*---------------加载视图、数据绑定---------------*/
	final void refreshViews() {
		// Nothing is shown until device is set; after that, the three location views are filled
		// only when a last location exists, otherwise they keep their previous text.
		if(device == null)
			return;
		
		serialNumberView.setText(device.getSerialNumber());
		deviceNameView.setText(device.getDeviceName());
		outDateView.setText(TimeUtil.format(device.getOutDate()));
		
		LastLocation lastLocation = device.getLastLocation();
		if(lastLocation != null){
			// Appending "" turns each value into a String, so setText shows it as text instead of
			// picking the int overload that looks up a resource id.
			alarmTypeView.setText(lastLocation.getAlarmType() + "");
			electricityView.setText(lastLocation.getElectricity() + "");
			signalView.setText(lastLocation.getSignal() + "");
		}
	}

    /*--------------------------视图绑定-----------------------------*/
	private void bindViews() {
		serialNumberView = (TextView)findViewById(R.id.text_serial_number);
		deviceNameView = (TextView)findViewById(R.id.text_device_name);
		alarmTypeView = (TextView)findViewById(R.id.text_amarm_location);
		electricityView = (TextView)findViewById(R.id.text_electricity);
		signalView = (TextView)findViewById(R.id.text_signal);
		outDateView = (TextView)findViewById(R.id.text_device_out_date);
	}

	/*--------------------------生命周期管理---------------------------*/
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_base_detail);
		
		// Views are bound before the loader thread starts, because refreshViews dereferences these
		// fields without null checks.
		bindViews();
		
		//获取设备详细信息
		new Thread(loadTask).start();
		
		ActivityManager2.getInstance().add(this);
	}
}
