package com.elrito.health.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.common.AppConfig;
import com.elrito.health.dialog.InputDialog;
import com.elrito.health.dialog.ListenSettingDialog;
import com.elrito.health.dialog.SettingDialog;
import com.elrito.health.entity.Device;
import com.elrito.health.util.ActivityManager2;

/**
 * Menu for one device type. Every action depends on AppConfig.mobileDeviceLocation being set.
 */
public class SHX006DevicveDetailMenuActivity1 extends BaseActivity {

	Device device;
	Runnable loader = new DeviceDetailLoader006(this);
	private Dialog dialog;

	private TextView addressView;
	private TextView nameView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.track_function);
		initViews();
		// 加载设备信息
		new Thread(loader).start();
		ActivityManager2.getInstance().add(this);
	}

	private void initViews() {
		addressView = (TextView) findViewById(R.id.address);
		nameView = (TextView)findViewById(R.id.name);
		// With no current location the header keeps its layout defaults.
		if (AppConfig.mobileDeviceLocation != null) {
			addressView.setText(getString(R.string.current_pos)
					+ AppConfig.mobileDeviceLocation.getAddress());
			// Concatenating "" turns a null name into the text "null" rather than throwing.
			nameView.setText(AppConfig.mobileDeviceLocation.getDeviecName() + "");
		}
	}
	
    public void btn_toggleDevice(View v){
    	Intent intent = new Intent();
		intent.setClass(this, DeviceListActivity.class);
		startAnimated(intent);
		// Finishing means Back from the device list does not return to this menu.
		finish();
    }

	public void doClick(View v) {
		// When no location is set, every button here does nothing.
		if (AppConfig.mobileDeviceLocation != null) {
		switch (v.getId()) {
		case R.id.current_address:
		// These three ids all open the same map screen.
		case R.id.refresh:
		case R.id.address_layout: {
			Intent intent = new Intent();
			intent.setClass(SHX006DevicveDetailMenuActivity1.this,
					GaodeMapActivity.class);
			startAnimated(intent);
			break;
		}
		case R.id.location_report_hand:
			new LocationReportTask006(this).execute();
			break;
		case R.id.answer_help:
			// The string is passed to the dialog as the command key, and each dialog type gets its
			// own key.
			dialog = new ListenSettingDialog(this,R.style.MyDialogStyleBottom,"TianQinSetListen");
			dialog.show();
			break;
		case R.id.location_data:
			Intent intent = new Intent(getApplicationContext(),
					BaseDeviceDetailActivity.class);
			startAnimated(intent);
			break;
		case R.id.setinterval:
			dialog = new SettingDialog(this,R.style.MyDialogStyleBottom,"TianqinSetinterval");
			dialog.show();
			break;
		case R.id.center_number:
			dialog = new InputDialog(this,R.style.MyDialogStyleBottom,"TianQinSetCenterNo");
			dialog.show();
			break;
		case R.id.track_path:
			Intent locationIntent = new Intent(getApplicationContext(),
					LocationDeviceDetailActivity.class);
			startAnimated(locationIntent);
			break;
		}
		}
	}
}
