/*
 * Shows a read-only summary of the device held in the shared AppConfig.mobileDeviceLocation.
 * onCreate inflates the layout, bindViews looks up the nine text views, and fillInfo copies the
 * location's fields into them once. The data is read only at creation, so later changes to the
 * shared location do not appear until a new dialog is created.
 */
package com.elrito.health.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.elrito.health.R;
import com.elrito.health.common.AppConfig;

public class DeviceInfoDialog extends Dialog {
	private Context context;
	private TextView nameText;
	private TextView positionTypeText;
	private TextView batteryText;
	private TextView gpsTimeText;
	private TextView activityTimeText;
	private TextView latText;
	private TextView lngText;
	private TextView speedText;
	private TextView outTimeText;

	public DeviceInfoDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		// Tapping outside the dialog closes it.
		this.setCanceledOnTouchOutside(true);

	}

	/**
	 * With no current location, the views keep whatever text the layout gives them.
	 */
	private void fillInfo() {
		if (AppConfig.mobileDeviceLocation == null) {
			return;
		}

		nameText.setText(AppConfig.mobileDeviceLocation.getDeviecName());
		// A lty of 1 shows GPS; any other value, including 0, shows LBS.
		if (AppConfig.mobileDeviceLocation.getLty() == 1) {
			positionTypeText.setText("GPS");
		} else {
			positionTypeText.setText("LBS");
		}
		// Electricity gets a percent sign, so 85 becomes "85%".
		batteryText.setText(AppConfig.mobileDeviceLocation.getElectricity()
				+ "%");
		gpsTimeText.setText(AppConfig.mobileDeviceLocation.getGpsTime());
		activityTimeText.setText(AppConfig.mobileDeviceLocation
				.getLastAcitivtyTime());
		// Appending an empty string turns the value into text; if the getter returned a bare int,
		// setText would treat it as a string resource id.
		latText.setText(AppConfig.mobileDeviceLocation.getOffsetLat() + "");
		lngText.setText(AppConfig.mobileDeviceLocation.getOffsetLng() + "");
		speedText.setText(AppConfig.mobileDeviceLocation.getSpeed() + "");
		outTimeText.setText(AppConfig.mobileDeviceLocation.getOutTime());

	}

	private void bindViews() {
		nameText = (TextView) findViewById(R.id.tv_name);
		positionTypeText = (TextView) findViewById(R.id.tv_position_type);
		batteryText = (TextView) findViewById(R.id.tv_battery_level);
		gpsTimeText = (TextView) findViewById(R.id.tv_gps_time);
		activityTimeText = (TextView) findViewById(R.id.tv_activity_time);
		latText = (TextView) findViewById(R.id.tv_lat);
		lngText = (TextView) findViewById(R.id.tv_lng);
		speedText = (TextView) findViewById(R.id.tv_speed);
		outTimeText = (TextView) findViewById(R.id.tv_out_time);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_info_layout);
		// bindViews must run before fillInfo, which writes through the fields that bindViews
		// assigns.
		bindViews();
		fillInfo();
	}

}
