/*
 * Shows a device's last reported activity time, GPS time, coordinates and speed. onCreate binds
 * the text views, then starts loadRunnable on a background thread. refreshLocation fills the views
 * from the device field and does nothing while that field or its last location is null.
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

public class LocationDeviceDetailActivity extends BaseActivity {

	private TextView lastActivityTimeView;
	private TextView gpsTimeView;
	private TextView longitudeView;
	private TextView latitudeView;
	private TextView speedView;

	Device device;

	Handler handler = new DeviceDetailHandler2(this);

	Runnable loadRunnable = new DeviceDetailLoader2(this);

	// 用设备的最后位置刷新界面。
	final void refreshLocation() {
		// Until the device has been set, and whenever it has no last location, the views keep
		// their previous text.
		if (this.device == null)
			return;

		LastLocation lastLocation = device.getLastLocation();
		if (lastLocation != null) {
			this.lastActivityTimeView.setText(TimeUtil.format(lastLocation
					.getLastActivityTime()));
			this.gpsTimeView.setText(TimeUtil.format(lastLocation.getGpsTime()));

			// Longitude and latitude come from the offset coordinates, turned into text by string
			// concatenation; the speed gets a "km/h" suffix.
			this.longitudeView.setText(lastLocation.getOffsetLng() + "");
			this.latitudeView.setText(lastLocation.getOffsetLat() + "");

			this.speedView.setText(lastLocation.getSpeed() + "km/h");
		}

	}

	private void initViews() {
		this.lastActivityTimeView = (TextView) findViewById(R.id.last_activ_time);
		this.gpsTimeView = (TextView) findViewById(R.id.gps_time);
		this.longitudeView = (TextView) findViewById(R.id.longitude);
		this.latitudeView = (TextView) findViewById(R.id.latitude);
		this.speedView = (TextView) findViewById(R.id.speed);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_location_device_detail);
		this.initViews();

		new Thread(this.loadRunnable).start();

		ActivityManager2.getInstance().add(this);
	}
}
