/*
 * Collects a start and an end place for route planning and then opens the map activity in route
 * mode. searchStart either moves straight on to searchEnd or starts a POI search for the start
 * text on a new thread. searchEnd likewise either calls startNavigation or searches for the end
 * text. startNavigation hands the two points over through the static startPoint and endPoint
 * fields. Location updates run from onResume to onPause and store the city code and current
 * position in AmapConfig; every query built here is limited to that city code.
 */
package com.elrito.health.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.amap.api.maps.model.LatLng;
import com.amap.api.search.core.LatLonPoint;
import com.amap.api.search.poisearch.PoiPagedResult;
import com.amap.api.search.poisearch.PoiSearch.Query;
import com.elrito.health.R;
import com.elrito.health.amap.AmapConfig;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.util.ActivityManager2;

/**
 * 路径搜索的起点、终点输入界面。
 */
@SuppressLint({ "HandlerLeak", "HandlerLeak" })
public class ActivityAmapNavigationInput extends BaseActivity implements
		AMapLocationListener {

	private LocationManagerProxy locationManager = null;
	ProgressDialog progressDialog;
	PoiPagedResult startResult, endResult;

	String startText, endText;

	// These are static so that the map activity opened by startNavigation can read them;
	// onLocationChanged also overwrites startPoint with each new fix.
	public static LatLonPoint startPoint, endPoint;

	AutoCompleteTextView startInput, endInput;

	// 起点、终点经纬度
	LatLonPoint startSelected, endSelected;
	Handler handler = new NavSearchHandler2(this);

	/**
	 * 开始导航
	 * 
	 * @param start
	 * @param end
	 */
	void startNavigation(LatLonPoint start, LatLonPoint end) {

		startPoint = start;
		endPoint = end;
		Intent intent = new Intent(ActivityAmapNavigationInput.this,
				GaodeMapLocationActivity.class);
		intent.putExtra("route", true);
		startAnimated(intent);
		finish();
	}

	/**
	 * 显示提示信息
	 */
	public void showToast(String info) {
		Toast.makeText(getApplicationContext(), info, Toast.LENGTH_LONG).show();
	}

	private void bindListeners() {
		startInput.addTextChangedListener(new InputTipsWatcher(this));

		endInput.addTextChangedListener(new SearchInputTextWatcher(this));
	}

	private void findViews() {
		startInput = (AutoCompleteTextView) findViewById(R.id.start_edittext);
		endInput = (AutoCompleteTextView) findViewById(R.id.end_edittext);
	}

	// 启动定位
	public void startLocating() {
		// Asks for network-based fixes, at most every 5000 ms or every 10 m of movement. It relies
		// on locationManager having been set in onCreate, which runs before onResume.
		locationManager.requestLocationUpdates(LocationProviderProxy.AMapNetwork, 5000, 10, this);
	}

	// 停止定位
	public void stopLocating() {
		if (locationManager != null) {
			locationManager.removeUpdates(this);
		}
	}

	/**
	 * 搜索起点
	 */
	public void searchStart() {
		startText = startInput.getText().toString().trim();
		// If a point was already picked and the field still holds the fixed marker text, no start
		// search is needed and the flow moves on to the end point.
		if (startSelected != null && startText.equals("\u5730\u56fe\u4e0a\u7684\u70b9")) {
			searchEnd();
		} else {
			// Searches by keyword with an empty category, limited to the city code from the most
			// recent location update.
			Query startQuery = new Query(startText, "", AmapConfig.cityCode);
			// 提示对话框
			progressDialog = ProgressDialog.show(ActivityAmapNavigationInput.this,
					null, "正在搜索您所需信息...", true, true);
			new Thread(new StartPoiSearchRunnable(this, startQuery)).start();
		}
	}

	/**
	 * 搜索终点
	 */
	public void searchEnd() {
		endText = endInput.getText().toString().trim();
		if (endSelected != null && endText.equals("\u5730\u56fe\u4e0a\u7684\u70b9")) {
			startNavigation(startSelected, endSelected);
		} else {
			Query endQuery = new Query(endText, "", AmapConfig.cityCode);
			// Unlike the start dialog, this one cannot be cancelled by the user, so it stays open
			// until the search code dismisses it.
			progressDialog = ProgressDialog.show(ActivityAmapNavigationInput.this,
					null, "正在搜索您所需信息...", true, false);
			new Thread(new EndPoiSearchRunnable(this, endQuery)).start();
		}
	}

	/**
	 * 切换起点终点内容
	 */
	public void doChange(View view) {
		// The start text is copied first; otherwise both fields would end up holding the end text.
		String startStr = startInput.getText().toString();
		startInput.setText(endInput.getText());
		endInput.setText(startStr);
	}

	public void doSearch(View view) {
		searchStart();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_navigation_input);
		findViews();
		bindListeners();
		ActivityManager2.getInstance().add(this);
		locationManager = LocationManagerProxy.getInstance(this);
	}

	@Override
	protected void onDestroy() {
		// Updates are removed before the proxy is released, and the field is then nulled so that a
		// later stopLocating call skips it.
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destory();
		}
		locationManager = null;
		super.onDestroy();
	}

	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		Double geoLat = location.getLatitude();
		Double geoLng = location.getLongitude();
		Bundle bundle = location.getExtras();
		// The city code is read from the fix's extras only when they are present; otherwise the
		// previous code is kept.
		if (bundle != null) {
			// 获取城市编码
			AmapConfig.cityCode = bundle.getString("citycode");
		}
		// The shared current location and the static start point both follow the latest fix.
		AmapConfig.currentLocation = new LatLng(geoLat, geoLng);
		startPoint = new LatLonPoint(geoLat, geoLng);
	}

	@Override
	protected void onPause() {
		stopLocating();
		super.onPause();
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	protected void onResume() {
		super.onResume();
		startLocating();
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}
}
