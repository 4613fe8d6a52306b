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
import com.elrito.health.dialog.WorkModeDialog;
import com.elrito.health.entity.Device;
import com.elrito.health.util.ActivityManager2;

/**
 * 设备详情页
 */

public class SHX519DevicveDetailMenuActivity extends BaseActivity {

	/**
	 * Device-detail menu for this model. All of its command keys use the SHX520 prefix.
	 */
	protected Device device;
	private Dialog dialog;
	public static boolean enabled = false;
	
	private ToggleButton leftToggle;
	ToggleButton rightToggle;

	Thread worker;
	
	LinearLayout leftLayout;
	LinearLayout centerLayout;
	LinearLayout rightLayout;
	
	private boolean gpsOpen = true;
	boolean firewallOn = true;
	
	private Boolean cachedState = null;
	Boolean lastState = null;
	
	int deviceTypeId = -1;
	
	private TextView addressView;
	private TextView nameView;
	
	Runnable refreshTask = new DeviceDetailLoader519(this);
	
	private void initToggles(){
		leftToggle.setSelected(false);
		rightToggle.setSelected(true);
		// Only the right toggle gets a change listener. The left one has just its selected state
		// set.
		rightToggle.setOnCheckedChangeListener(new FirewallToggleListener519(this));
	}
    	
	private void initViews() {
		addressView = (TextView)findViewById(R.id.address);
		leftToggle = (ToggleButton)findViewById(R.id.left_toggle);
		rightToggle = (ToggleButton)findViewById(R.id.right_toggle);
		leftLayout = (LinearLayout)findViewById(R.id.left);
		// The centre layout is bound to R.id.right, and the right layout to R.id.tail_layout.
		centerLayout = (LinearLayout)findViewById(R.id.right);
		rightLayout = (LinearLayout)findViewById(R.id.tail_layout);
		nameView = (TextView)findViewById(R.id.name);
		if (AppConfig.mobileDeviceLocation != null) {
			addressView.setText(getString(R.string.current_pos)+AppConfig.mobileDeviceLocation.getAddress());
			nameView.setText(AppConfig.mobileDeviceLocation.getDeviecName() + "");
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.track_function_instruction004);
		initViews();
		// Loading starts before initToggles, matching the order in the other two-toggle menu.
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
		// All buttons are ignored while no current location is set.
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
				new VisitWideRequestThread519(this).start();
				break;
			case R.id.reset:
				new VisitNarrowRequestThread519(this).start();
				break;
			case R.id.location_report_hand:
				// In this menu the hand-report button runs an address query task.
				new AddressQueryTask(this).execute();
				break;
			case R.id.answer_help:
				dialog = new ListenSettingDialog(this,R.style.MyDialogStyleBottom,"SHX520SetListenNo");
				dialog.show();
				break;
			case R.id.setauthnum:
				// The command key picks the SHX520 fields in PhoneBindDialog.
				dialog = new PhoneBindDialog(this,R.style.MyDialogStyleBottom,"SHX520SetManyPhoneConfig");
				dialog.show();
				break;
			case R.id.location_data:
				Intent intent = new Intent(getApplicationContext(),
						BaseDeviceDetailActivity.class);
				startAnimated(intent);
				break;
			case R.id.shxvoicecommand:
				// Shares the voice command screen with the other model.
				Intent intentVoice = new Intent(getApplicationContext(),
						SHX007VoiceCommandActivity.class);
				startAnimated(intentVoice);
				break;
			case R.id.trackinterval:
				dialog = new SettingDialog(this,R.style.MyDialogStyleBottom,"SHX520SetInterval");
				dialog.show();
				break;
			case R.id.track_path:
				Intent locationIntent = new Intent(getApplicationContext(),
						LocationDeviceDetailActivity.class);
				startAnimated(locationIntent);
				break;
			case R.id.findDevice :
				// Each tap starts a new task, and nothing prevents overlapping runs.
				new FindDeviceTask(this).execute();
				break;
			case R.id.alarmclock :
				Intent clockIntent = new Intent(this,Activity_Alarm_Clock.class);
				startAnimated(clockIntent);
				break;
			case R.id.worktime :
				dialog = new WorkModeDialog(this, R.style.MyDialogStyleBottom, "SHX520SetWorkMode");
				dialog.show();
				break;
			}
		}
	}
}
