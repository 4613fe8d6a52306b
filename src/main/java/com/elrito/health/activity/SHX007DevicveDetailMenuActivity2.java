package com.elrito.health.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.common.AppConfig;
import com.elrito.health.dialog.ListenSettingDialog;
import com.elrito.health.dialog.PhoneBindDialog;
import com.elrito.health.dialog.SettingDialog;
import com.elrito.health.entity.Device;
import com.elrito.health.util.ActivityManager2;

/**
 * 设备详情页
 */

public class SHX007DevicveDetailMenuActivity2 extends BaseActivity {

	/**
	 * Device-detail menu for this model. It has two toggles and more commands than the other
	 * menus.
	 */
	protected Device device;
	private Dialog dialog;
	public static boolean enabled = false;
	
	ToggleButton leftToggle;
	ToggleButton rightToggle;

	Thread workerThread;
	
	Thread pollThread;
	
	LinearLayout leftLayout;
	LinearLayout rightLayout;
	
	boolean gpsOpen = true;
	boolean firewallOn = true;
	Boolean cachedState = null;
	Boolean lastState = null;
	
	int deviceTypeId = -1;
	
	private TextView addressView;
	private TextView nameView;
	
	Runnable refreshTask = new DeviceDetailLoader007(this);
	
	/**
	 * Uses setSelected, not setChecked, so no change listener fires. The listeners are attached
	 * only after this initial state is set.
	 */
	private void initToggles(){
		leftToggle.setSelected(false);
		rightToggle.setSelected(true);
		leftToggle.setOnCheckedChangeListener(new GpsToggleListener007(this));
		rightToggle.setOnCheckedChangeListener(new FirewallToggleListener007(this));
	}
    	
	private void initViews() {
		addressView = (TextView)findViewById(R.id.address);
		leftToggle = (ToggleButton)findViewById(R.id.left_toggle);
		rightToggle = (ToggleButton)findViewById(R.id.right_toggle);
		leftLayout = (LinearLayout)findViewById(R.id.left);
		rightLayout = (LinearLayout)findViewById(R.id.right);
		nameView = (TextView)findViewById(R.id.name);
		if (AppConfig.mobileDeviceLocation != null) {
			addressView.setText(getString(R.string.current_pos)+AppConfig.mobileDeviceLocation.getAddress());
			nameView.setText(AppConfig.mobileDeviceLocation.getDeviecName() + "");
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.track_function_instruction);
		initViews();
		// The refresh thread starts before the toggles get their listeners. Anything it touches on
		// the toggles happens while initToggles may still be running.
		new Thread(refreshTask).start();
		initToggles();
		
		ActivityManager2.getInstance().add(this);
	}
    
    public void btn_toggleDevice(View v){
    	Intent intent = new Intent();
		intent.setClass(this, DeviceListActivity.class);
		startAnimated(intent);
		finish();
    }

	public void doClick(View v) {
		// All actions are skipped while no current location is set.
		if(AppConfig.mobileDeviceLocation != null) {
			switch (v.getId()) {
			case R.id.current_address:
			case R.id.refresh:
			case R.id.address_layout: {
				Intent intent = new Intent();
				intent.setClass(this, GaodeMapActivity.class);
				startAnimated(intent);
				break;
			}
			case R.id.restart:
				// restart and reset each start a new thread per click. Repeated taps run requests
				// concurrently.
				new VisitWideRequestThread007(this).start();
				break;
			case R.id.reset:
				new VisitNarrowRequestThread007(this).start();
				break;
			case R.id.location_report_hand:
				new LocationReportTask007(this).execute();
				break;
			case R.id.answer_help:
				// The command key differs per model, so this dialog class is shared across models.
				dialog = new ListenSettingDialog(this,R.style.MyDialogStyleBottom,"SHX007SetTelephoneNumberforWiretapping");
				dialog.show();
				break;
			case R.id.setauthnum:
				dialog = new PhoneBindDialog(this,R.style.MyDialogStyleBottom,"SHX007BatchSetSOSNum");
				dialog.show();
				break;
			case R.id.location_data:
				Intent intent = new Intent(getApplicationContext(),
						BaseDeviceDetailActivity.class);
				startAnimated(intent);
				break;
			case R.id.shxvoicecommand:
				Intent intentVoice = new Intent(getApplicationContext(),
						SHX007VoiceCommandActivity.class);
				startAnimated(intentVoice);
				break;
			case R.id.trackinterval:
				dialog = new SettingDialog(this,R.style.MyDialogStyleBottom,"SHX007SetTCITYEASYIntervalforContinuousTracking");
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
