package com.elrito.health.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.common.AppConfig;
import com.elrito.health.dialog.ElectricSwitchDialog;
import com.elrito.health.dialog.ListenInfoDialog;
import com.elrito.health.dialog.PhoneNumberDialog;
import com.elrito.health.entity.Device;
import com.elrito.health.util.ActivityManager2;

/**
 * Device-detail menu for this model. It has its own layout and command keys.
 */
public class SHX008DevicveDetailMenuActivity1 extends BaseActivity {
	protected Device device;
	Runnable loader = new DeviceDetailLoader008(this);
	private Dialog dialog;

	private TextView addressView;
	private TextView nameView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.track_function_instruction002);
		initViews();
		// 加载设备信息
		new Thread(loader).start();
		ActivityManager2.getInstance().add(this);
	}

	private void initViews() {
		addressView = (TextView) findViewById(R.id.address);
		nameView = (TextView)findViewById(R.id.name);
		if (AppConfig.mobileDeviceLocation != null) {
			addressView.setText(getString(R.string.current_pos)
					+ AppConfig.mobileDeviceLocation.getAddress());
			nameView.setText(AppConfig.mobileDeviceLocation.getDeviecName() + "");
		}
	}
	
    public void btn_toggleDevice(View v){
    	Intent intent = new Intent();
		intent.setClass(this, DeviceListActivity.class);
		startAnimated(intent);
		finish();
    }

	public void doClick(View v) {
		// No action runs until a current location exists.
		if(AppConfig.mobileDeviceLocation != null) {
		switch (v.getId()) {
		case R.id.current_address:
		case R.id.refresh:
		case R.id.address_layout: {
			Intent intent = new Intent();
			intent.setClass(SHX008DevicveDetailMenuActivity1.this,
					GaodeMapActivity.class);
			startAnimated(intent);
			break;
		}
		case R.id.set_center:
			dialog = new ListenInfoDialog(this,R.style.MyDialogStyleBottom,"SHX008SetCenter");
			dialog.show();
			break;
		// setauthnum and auth_num open the same PhoneNumberDialog.
		case R.id.setauthnum:
			dialog = new PhoneNumberDialog(this,R.style.MyDialogStyleBottom);
			dialog.show();
			break;
		case R.id.location_data:
			Intent intent = new Intent(getApplicationContext(),
					BaseDeviceDetailActivity.class);
			startAnimated(intent);
			break;
		case R.id.auth_num:
			dialog = new PhoneNumberDialog(this,R.style.MyDialogStyleBottom);
			dialog.show();
			break;
		case R.id.track_path:
			Intent locationIntent = new Intent(getApplicationContext(),
					LocationDeviceDetailActivity.class);
			startAnimated(locationIntent);
			break;
		// Turn-off and turn-on share one dialog class. Only the command key decides which action
		// is sent.
		case R.id.alarmclock_turnoff:
			dialog = new ElectricSwitchDialog(this, R.style.MyDialogStyleBottom,
					"SHX008ElectricClose");
			dialog.show();
			break;
		case R.id.alarmclock_turnon:
			dialog = new ElectricSwitchDialog(this, R.style.MyDialogStyleBottom,
					"SHX008ElectricOpen");
			dialog.show();
			break;
		}
		}
	}
}
