/*
 * Shows an AMap map with the device's own position and lets the user search for points of interest
 * or plan a route. Position fixes come from a LocationManagerProxy on the "lbs" provider, at most
 * every 5000 ms or 10 m. The AMapLocation callback passes them to the map's my-location layer once
 * the map has called activate. The Location callback stores the city code and position in
 * AmapConfig and recentres the camera. A keyword returned from ActivityAMapSearchInput starts a
 * PoiSearchTask2, and showPoiResults replaces the map contents with one marker per result; a
 * "route" launch extra instead runs a RouteCalcTask on its own thread.
 */
package com.elrito.health.activity;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.InfoWindowAdapter;
import com.amap.api.maps.AMap.OnInfoWindowClickListener;
import com.amap.api.maps.AMap.OnMapClickListener;
import com.amap.api.maps.AMap.OnMarkerClickListener;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.LocationSource.OnLocationChangedListener;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.search.core.LatLonPoint;
import com.amap.api.search.poisearch.PoiItem;
import com.amap.api.search.route.Route;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.RouteSearch.OnRouteSearchListener;
import com.amap.api.services.route.WalkRouteResult;

import com.elrito.health.R;
import com.elrito.health.amap.AmapConfig;
import com.elrito.health.amap.RouteOverlay;
import com.elrito.health.util.ActivityManager2;

import java.util.List;

// 高德地图定位界面：显示当前位置，并在地图上标记POI搜索结果。
public class GaodeMapLocationActivity extends FragmentActivity implements
		AMapLocationListener, InfoWindowAdapter, OnInfoWindowClickListener,
		OnMapClickListener, OnMarkerClickListener, LocationSource,
		OnPoiSearchListener, OnRouteSearchListener {

	// 路线规划。

	// 路线规划结果数据（本地变量）。
	protected Route route;

	private Intent intent;// 启动本界面的Intent。

	// 定位、地图相关。

	// 高德提供的定位和地图API。

	// 当前设备位置已更改。
	private OnLocationChangedListener locationListener;
	// 位置管理器。
	private LocationManagerProxy locationManager;
	// 地图控制器。
	AMap aMap;

	// 路线规划。

	// 路线规划控制器，查询和返回路线规划结果数据。
	RouteSearch routeSearch;
	// 计算路径使用的路径规划对象，包含线路的坐标点等。
	List<Route> routes;

	// 路径规划叠加层，将路线规划结果绘制到地图上。
	RouteOverlay routeOverlay;

	// 路线规划路段详细信息，和上一个、下一个路段切换按钮。
	LinearLayout buttonBar;
	ImageButton previousButton;
	ImageButton nextButton;

	// 消息处理器。
	Handler handler = new LocationRouteHandler(this);

	@Override
	public void onMapClick(LatLng point) {

	}

	/**
	 * Opens the marker's info window; returning false also leaves the click to the map's default
	 * handling.
	 */
	@Override
	public boolean onMarkerClick(Marker marker) {
		marker.showInfoWindow();
		return false;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		return null;
	}

	@Override
	public View getInfoContents(final Marker marker) {
		return null;
	}

	@Override
	public void onInfoWindowClick(Marker marker) {
	}

	// 显示POI搜索结果。

	final void showPoiResults(List<PoiItem> list) {
		// A null or empty list only shows a toast, so computeBounds is never asked to build bounds
		// from zero points.
		if (list == null || list.size() <= 0) {
			Toast.makeText(getApplicationContext(), "没有搜索到数据！",
					Toast.LENGTH_LONG).show();

			return;
		}

		// If initMap got no map from the fragment, there is nothing to draw on and the results are
		// dropped without a message.
		if (aMap == null) {
			return;
		}

		// Clearing first removes the markers of any earlier search, so only this result set is
		// shown.
		aMap.clear();
		LatLngBounds bounds = this.computeBounds(list);// 调整视窗。
		// Fits the camera to the box around every result with 5 pixels of padding; with a single
		// result the box shrinks to that one point.
		aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 5));
		this.addPoiMarkers(list);// 标记POI分类搜索结果坐标。
	}

	/**
	 * Grows a bounds box over each POI's latitude and longitude; the caller has already rejected
	 * an empty list.
	 */
	private LatLngBounds computeBounds(List<PoiItem> pois) {
		LatLngBounds.Builder builder = LatLngBounds.builder();
		for (int i = 0; i < pois.size(); i++) {
			builder.include(new LatLng(pois.get(i).getPoint().getLatitude(),
					pois.get(i).getPoint().getLongitude()));
		}
		return builder.build();
	}

	// POI搜索完成后触发。
	@Override
	public void onPoiSearched(PoiResult result, int errorCode) {

	}

	@Override
	public void onPoiItemDetailSearched(PoiItemDetail details, int errorCode) {
	}

	// 界面。

	private void initViews() {
		// Binds the route step bar and gives the previous and next buttons listeners that hold
		// this activity; a missing view id makes findViewById return null and the
		// setOnClickListener call then fails.
		buttonBar = (LinearLayout) findViewById(R.id.buttonBar);

		previousButton = (ImageButton) findViewById(R.id.btn_previous_step);
		previousButton.setOnClickListener(new LocationRoutePrevStepClickListener(this));

		nextButton = (ImageButton) findViewById(R.id.btn_next_step);
		nextButton.setOnClickListener(new LocationRouteNextStepClickListener(this));
	}

	private void addPoiMarkers(List<PoiItem> poiItems) {

		// Adds one default-icon marker per item, carrying the item's title and snippet for the
		// info window that onMarkerClick opens.
		for (int i = 0; i < poiItems.size(); i++) {
			aMap.addMarker(new MarkerOptions()
					.position(
							new LatLng(poiItems.get(i).getPoint()
									.getLatitude(), poiItems.get(i).getPoint()
									.getLongitude()))
					.title(poiItems.get(i).getTitle())
					.snippet(poiItems.get(i).getSnippet())
					.icon(BitmapDescriptorFactory.defaultMarker()));
		}

	}

	/**
	 * Styles the blue dot, then registers this activity as the map's location source before
	 * enabling the my-location layer, so the map can call activate with its listener.
	 */
	private void setupMyLocationStyle() {
		MyLocationStyle myLocationStyle = new MyLocationStyle();
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory
				.fromResource(R.drawable.arrow));// 设置小蓝点的图标

		myLocationStyle.strokeColor(Color.BLACK);// 设置圆形的边框颜色
		myLocationStyle.strokeWidth(5.0f);// 设置圆形的边框粗细

		aMap.setMyLocationStyle(myLocationStyle);

		this.locationManager = LocationManagerProxy.getInstance(this);

		aMap.setLocationSource(this);
		aMap.getUiSettings().setMyLocationButtonEnabled(true);
		aMap.setMyLocationEnabled(true);
	}

	// 地图初始化。
	private void initMap() {
		// Runs the setup once; getMap can return null, and then aMap stays null and the POI and
		// camera code skip their work.
		if (this.aMap == null) {
			SupportMapFragment fragment = (SupportMapFragment) this
					.getSupportFragmentManager().findFragmentById(R.id.map);
			aMap = fragment.getMap();

			if (aMap != null) {
				this.setupMyLocationStyle();
			}
		}
	}

	// 开启和停止位置更新。

	// 在onResume中调用，开启位置更新。
	public void startLocationUpdates() {
		// After onPause has nulled the manager this call does nothing; only activate creates a new
		// manager and requests updates again.
		if (locationManager != null) {
			// Provider 位置提供者 lbs（高德的 基站，wifi辅助定位）。
			// minTime 定位周期. 单位:毫秒。
			// minDistance 定位刷新距离. 单位:米。
			// this - AMapLocationListener 定位监听。
			locationManager.requestLocationUpdates("lbs", 5000, 10, this);
		}
	}

	// 地图控件可见，激活定位。
	@Override
	public void activate(OnLocationChangedListener listener) {
		// Keeps the map's listener so onLocationChanged(AMapLocation) can hand fixes to the
		// my-location layer.
		this.locationListener = listener;

		// deactivate, onPause and onDestroy destroy and null the manager, so a fresh instance is
		// fetched before requesting updates.
		if (this.locationManager == null) {
			this.locationManager = LocationManagerProxy.getInstance(this);

		}

		// Provider 位置提供者 lbs（高德的 基站，wifi辅助定位）。
		// minTime 定位周期. 单位:毫秒。
		// minDistance 定位刷新距离. 单位:米。
		// this - AMapLocationListener 定位监听。
		this.locationManager.requestLocationUpdates("lbs", 5000, 10, this);
	}

	/**
	 * Only removes this listener; unlike deactivate it keeps the manager alive for a later
	 * request.
	 */
	public void stopLocationUpdates() {
		if (locationManager != null) {
			locationManager.removeUpdates(this);
		}
	}

	// 停止定位。
	@Override
	public void deactivate() {
		// Clearing the listener first stops onLocationChanged from forwarding any late fix to the
		// map.
		this.locationListener = null;
		if (this.locationManager != null) {
			this.locationManager.removeUpdates(this);
			// 离开地图的时候移除。
			this.locationManager.destory();
		}
		// A null manager is the marker for a destroyed one: startLocationUpdates skips it and
		// activate recreates it.
		this.locationManager = null;
	}

	public void btn_return(View v) {
		finish();
	}

	public void doSearchClick(View view) {
		Intent intent = new Intent(getApplicationContext(),
				ActivityAMapSearchInput.class);
		// Request code 0 is the one onActivityResult matches to read the search keyword.
		startActivityForResult(intent, 0);
	}

	// 接收搜索输入界面返回的关键字，执行POI搜索。
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// Only request code 0 with result code 1 is handled; the keyword comes from the "key"
		// extra, and a null or empty keyword starts no search.
		if (requestCode == 0 && resultCode == 1) {
			// POI分类检索 输入框输入的关键字。
			String key = intent.getExtras().getString("key");
			if (!TextUtils.isEmpty(key)) {
				PoiSearchTask2 poiSearchTask = new PoiSearchTask2(
						GaodeMapLocationActivity.this);
				poiSearchTask.execute(new String[] { key });
			}
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_gaode_location);

		this.initViews();
		this.initMap();

		// 位置管理器。
		locationManager = LocationManagerProxy.getInstance(this);

		// The "route" extra defaults to false, so a plain launch only shows the map and the
		// current location.
		this.intent = this.getIntent();

		if (this.intent != null
				&& this.intent.getBooleanExtra("route", false) == true) {
			// The points are read from static fields of ActivityAmapNavigationInput, which must be
			// filled before this activity is launched with the extra set.
			this.searchRoute(ActivityAmapNavigationInput.startPoint,
					ActivityAmapNavigationInput.endPoint);
		}

		ActivityManager2.getInstance().add(this);
	}

	// 路线规划。

	private void searchRoute(LatLonPoint startPoint, LatLonPoint endPoint) {
		// Route calculation runs off the UI thread in RouteCalcTask; nothing here waits for it to
		// finish.
		Thread thread = new Thread(new RouteCalcTask(this, startPoint, endPoint));
		thread.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 销毁定位服务。
		if (null != locationManager) {
			// 方便其他程序定位。
			locationManager.removeUpdates(this);
			// 调用销毁函数，销毁定位资源。
			locationManager.destory();
		}
		locationManager = null;
	}

	@Override
	protected void onResume() {
		super.onResume();

		startLocationUpdates();
	}

	@Override
	protected void onPause() {
		super.onPause();

		// 销毁定位服务。
		if (null != locationManager) {
			// 方便其他程序定位。
			locationManager.removeUpdates(this);
			// 调用销毁函数，销毁定位资源。
			locationManager.destory();
		}
		locationManager = null;

		// The manager is already null here, so deactivate only clears the map's listener and
		// stopLocationUpdates does nothing.
		deactivate();
		stopLocationUpdates();
	}

	@Override
	protected void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
	}

	// 定位监听回调。

	@Override
	public void onLocationChanged(AMapLocation location) {
		// 监听者为空时不转发。
		if (this.locationListener != null) {
			this.locationListener.onLocationChanged(location);
		}
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {// 有新定位源启用。
	}

	@Override
	public void onProviderDisabled(String provider) {// 有定位源禁用（关闭）。
	}

	@Override
	public void onLocationChanged(Location location) {
		// A null fix is ignored and leaves the stored position and camera unchanged.
		if (location != null) {
			Double geoLat = location.getLatitude();
			Double geoLng = location.getLongitude();
			Bundle bundle = location.getExtras();

			if (bundle != null) {
				// cityCode is overwritten on every fix that has extras, with null when the
				// "citycode" key is absent.
				String city = bundle.getString("citycode");

				AmapConfig.cityCode = city;
			}

			// The latest position is kept in a static AmapConfig field, so it outlives this
			// activity instance.
			AmapConfig.currentLocation = new LatLng(geoLat, geoLng);

			// Every fix recentres the map at zoom 11, once initMap has a map.
			if (aMap != null)
				aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
						AmapConfig.currentLocation, 11));
		}
	}

	@Override
	public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

	}

	@Override
	public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {

	}

	@Override
	public void onBusRouteSearched(BusRouteResult result, int errorCode) {

	}

}
