package com.elrito.health.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.common.AppConfig;
import com.elrito.health.dialog.MovementAlarmDialog;
import com.elrito.health.dialog.OverSpeedDialog;
import com.elrito.health.dialog.PhoneSettingDialog;
import com.elrito.health.dialog.ListenSettingDialog;
import com.elrito.health.dialog.SettingDialog;
import com.elrito.health.dialog.ValueSettingDialog;
import com.elrito.health.entity.Device;
import com.elrito.health.util.ActivityManager2;

/**
 * Device-detail menu for this model. Its single toggle mirrors AppConfig.debugEnabled.
 */
public class SHX201DevicveDetailMenuActivity1 extends BaseActivity {

	protected Device device;
	private Dialog dialog;
	public static boolean enabled = false;
	
	ToggleButton toggle;

	Thread worker;
	boolean active = true;
	Boolean cachedState = null;
	
	private TextView addressView;
	private TextView nameView;
	
	Runnable refreshTask = new DeviceDetailLoader201(this);
    
	private void initToggle(){
		// The initial checked state is applied before the listener is attached, so restoring it
		// does not trigger the listener.
		toggle.setChecked(AppConfig.debugEnabled);
		toggle.setOnCheckedChangeListener(new GpsToggleListener201(this));
	}
    
	private void initViews() {
		addressView = (TextView)findViewById(R.id.address);
		nameView = (TextView)findViewById(R.id.name);
		toggle = (ToggleButton)findViewById(R.id.left_toggle);
		if (AppConfig.mobileDeviceLocation != null) {
			addressView.setText(getString(R.string.current_pos)+AppConfig.mobileDeviceLocation.getAddress());
			nameView.setText(AppConfig.mobileDeviceLocation.getDeviecName() + "");
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.track_function_instruction003);
		
		initViews();
		initToggle();
		
		// The loader starts only after the toggle is initialised.
		new Thread(refreshTask).start();
		
		ActivityManager2.getInstance().add(this);
	}
    
    public void btn_toggleDevice(View v){
    	Intent intent = new Intent();
		intent.setClass(this, DeviceListActivity.class);
		startAnimated(intent);
		finish();
    }

	public void doClick(View v) {
		if(AppConfig.mobileDeviceLocation != null) {
		switch (v.getId()) {
		case R.id.current_address:
		case R.id.refresh:
		case R.id.address_layout: {
			// Only this model sets the pending count to 1 before opening the map.
			AppConfig.setPendingCount(1);
			Intent intent = new Intent();
			intent.setClass(this, GaodeMapActivity.class);
			startAnimated(intent);
			break;
		}
		case R.id.location_report:
			new LocationReportTask201(this).execute();
			break;
		case R.id.listen_number:
			// Reuses the command keys of another model for listen number and interval.
			dialog = new ListenSettingDialog(this,R.style.MyDialogStyleBottom,"SHX007SetTelephoneNumberforWiretapping");
			dialog.show();
			break;
		case R.id.uploadstatus:
			// The uploadstatus button opens the authorized-phone dialog.
			dialog = new PhoneSettingDialog(this, R.style.MyDialogStyleBottom, "SHX007SetAuthorizedPhoneNumber");
			dialog.show();
			break;
		case R.id.location_data:
			Intent intent = new Intent(getApplicationContext(),
					BaseDeviceDetailActivity.class);
			startAnimated(intent);
			break;
		case R.id.setinterval:
			dialog = new SettingDialog(this,R.style.MyDialogStyleBottom,"SHX007SetTCITYEASYIntervalforContinuousTracking");
			dialog.show();
			break;
		case R.id.track_path:
			Intent locationIntent = new Intent(getApplicationContext(),
					LocationDeviceDetailActivity.class);
			startAnimated(locationIntent);
			break;
		// The vibrate, movement and overspeed settings each open their own dialog. The last two
		// get no command key.
		case R.id.vibrat:
			dialog = new ValueSettingDialog(this,R.style.MyDialogStyleBottom,"SHX007SetVibrateValue");
			dialog.show();
			break;
		case R.id.moveset:
			dialog = new MovementAlarmDialog(this, R.style.MyDialogStyleBottom);
			dialog.show();
			break;
		case R.id.overspeed:
			dialog = new OverSpeedDialog(this, R.style.MyDialogStyleBottom);
			dialog.show();
			break;
		}
		}
	}

}
