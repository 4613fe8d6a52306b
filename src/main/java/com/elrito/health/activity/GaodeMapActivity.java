/*
 * Shows the selected device, held in AppConfig.mobileDeviceLocation, on an AMap map and lets the
 * user switch between two live tracking modes, replay a time range of history, pick a map type or
 * plan a route from the phone to the device. onCreate binds the views and places the device
 * marker. onResume starts a 10-second device polling timer and network location fixes, and onPause
 * clears the map and stops both. Network and route work runs on helper threads and tasks that
 * receive this activity. They share the map, deviceMarker, trackPoints, trackTimer and trackMode,
 * and clearMapState resets these before each mode change. Each phone fix is stored in
 * AmapConfig.currentLocation, which navigateToDevice needs.
 */
package com.elrito.health.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.InfoWindowAdapter;
import com.amap.api.maps.AMap.OnMarkerClickListener;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.search.core.LatLonPoint;
import com.amap.api.search.route.Route;
import com.amap.api.search.route.Route.FromAndTo;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.RouteSearch.OnRouteSearchListener;
import com.amap.api.services.route.WalkRouteResult;
import com.elrito.health.R;
import com.elrito.health.amap.AmapConfig;
import com.elrito.health.amap.RouteOverlay;
import com.elrito.health.amap.ToastUtil;
import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.Device;
import com.elrito.health.util.ActivityManager2;
import com.elrito.health.view.date.WheelMain;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * 地图活动界面,主要显示设备位置
 */
public class GaodeMapActivity extends FragmentActivity implements
		AMapLocationListener, InfoWindowAdapter,
		OnMarkerClickListener, OnRouteSearchListener {

	/**
	 * Polling timer made by startTracking; clearMapState cancels it and sets it to null, so a null
	 * value means no live tracking is running.
	 */
	public Timer trackTimer;

	/**
	 * Mode chosen by the tabs: btn_click sets 1 for tab_btn_one, while doClick sets 1 for
	 * tab_btn_two. startTracking schedules nothing when this is 3.
	 */
	public int trackMode = 1;
	private GeocodeSearch geocodeSearch;
	/**
	 * Obtained at the end of onCreate, so requestLocationUpdates must not run before onCreate;
	 * onDestroy destroys it and sets it back to null.
	 */
	private LocationManagerProxy aMapLocManager = null;
	private Button tabButtonOne;
	private Button tabButtonTwo;
	private Button tabButtonPlayback;
	AMap map;
	float zoomLevel = 14;
	Marker deviceMarker;
	Marker selectedMarker;
	LatLng markerPosition;

	int pointIndex = 0;
	/**
	 * Emptied by clearMapState on every mode change, while pathPoints is not touched there.
	 */
	protected List<LatLng> trackPoints = new ArrayList<LatLng>();
	protected List<LatLng> pathPoints = new ArrayList<LatLng>();
	/**
	 * Four arrow bitmaps loaded in onCreate and used as animation frames of the device marker;
	 * onLowMemory recycles them and empties the list.
	 */
	ArrayList<BitmapDescriptor> markerIcons = new ArrayList<BitmapDescriptor>();

	TextView statusText;
	TextView distanceText;
	private ImageButton locateButton;
	LinearLayout infoLayout;
	LinearLayout bottomLayout;
	LinearLayout topLayout;
	private ImageView mapTypeIcon;

	TextView addressText;
	SeekBar playbackSeekBar;
	ProgressBar loadingProgress;
	ProgressBar trackProgressBar;

	int playbackCount = 0;
	boolean autoFollow = true;

	ImageButton prevStepButton;
	ImageButton nextStepButton;

	LinearLayout mapControlLayout;
	LinearLayout playbackLayout;
	Button playbackPlayButton;
	Button playbackPauseButton;
	Button playbackStopButton;

	Device device;

	EditText startTimeInput;
	EditText endTimeInput;

	protected String startTime;

	protected String endTime;
	protected WheelMain timePicker;

	Thread workerThread;
	public Timer pollTimer;
	PopupWindow mapTypePopup;
	PopupWindow playbackPopup;
	ProgressDialog progressDialog;

	Runnable pendingTask;

	// 下面的变量是绘制路径所需要的变量
	Polyline routeLine = null;

	/**
	 * Replaced on every searchRoute call, with this activity as its listener.
	 */
	private RouteSearch routeSearch;
	List<Route> routes;
	Route route;
	RouteOverlay routeOverlay;

	/**
	 * 添加设备图标
	 */
	Marker addDeviceMarker(LatLng location) {
		// Stays null when the map is not ready, so callers must accept a null marker.
		Marker marker = null;
		if (map != null) {
			String title = getResources()
					.getString(R.string.positionInformation);
			marker = map.addMarker(new MarkerOptions()
					.position(location)
					.title(title)
					.icon(BitmapDescriptorFactory
							.fromBitmap(BitmapFactory.decodeResource(
									getResources(), R.drawable.red_marker))));
		}
		return marker;
	}

	/**
	 * The radius is in metres, as AMap circles use; alpha 0x7f gives a fill about half
	 * transparent, 127 of 255.
	 */
	void addAccuracyCircle(LatLng location, double distance) {
		if (map != null) {
			CircleOptions oo = new CircleOptions();
			oo.center(location);
			oo.radius(distance);
			oo.strokeColor(Color.RED);
			oo.fillColor(Color.argb(0x7f, 0xff, 0xcc, 0x99));
			oo.strokeWidth(3);
			map.addCircle(oo);
		}
	}

	/**
	 * 寻找路径
	 */
	private void searchRoute(LatLonPoint mStartPoint, LatLonPoint mEndPoint) {
		// Route calculation runs on a new thread through RouteCalculateTask2, so the UI thread
		// never waits for the search.
		routeSearch = new RouteSearch(this);
		routeSearch.setRouteSearchListener(this);
		FromAndTo fromAndTo = new FromAndTo(mStartPoint, mEndPoint);
		RouteCalculateTask2 routeTask = new RouteCalculateTask2(this, fromAndTo);
		Thread thread=new Thread(routeTask);
		thread.start();
	}

	/**
	 * 查询轨迹
	 */
	void queryTrackData(String queryType) {
		// The request fields are filled only when a device is selected; the "SheFang" query asks
		// for width 1000 and every other query type asks for 0.
		Map<String, Object> params = new HashMap<String, Object>();
		if (AppConfig.mobileDeviceLocation != null) {
			params.put("Serialnumber", AppConfig.mobileDeviceLocation
					.getSerialnumber());
			params.put("Type", 0);
			if ("SheFang".equals(queryType)) {
				params.put("width", 1000);
			} else {
				params.put("width", 0);
			}
		}
		LatLng baiduLocation = new LatLng(
				AppConfig.mobileDeviceLocation.getOffsetLat(),
				AppConfig.mobileDeviceLocation.getOffsetLng());
		// Separate width passed to the thread: 1000 unless the device has a nonzero GF_Width, so a
		// GF_Width of 500 gives 500 and 0 gives 1000.
		int width = 1000;
		if (device != null) {
			if (device.getGF_Width() != 0) {
				width = device.getGF_Width();
			}
		}
		// The thread receives this activity along with the query type, parameters, point and
		// width.
		HttpRequestThread thread = new HttpRequestThread(this, queryType, params,
				baiduLocation, width);
		thread.start();
	}

	/**
	 * Must run before updateAddress, which reads geocodeSearch; onCreate calls it after initMap
	 * and initViews.
	 */
	private void initGeocoder() {
		geocodeSearch = new GeocodeSearch(this);
		geocodeSearch.setOnGeocodeSearchListener(geocodeListener);
	}

	/**
	 * 初始化Views.
	 */
	private void initViews() {
		loadingProgress = (ProgressBar) findViewById(R.id.progressbar);
		infoLayout = (LinearLayout) findViewById(R.id.infolayout);
		distanceText = (TextView) findViewById(R.id.tvDistance);
		locateButton = (ImageButton) findViewById(R.id.btn_locate);
		topLayout = (LinearLayout) findViewById(R.id.top_layout);
		locateButton.setOnClickListener(locateClickListener);
	}

	/**
	 * Field initialisers run when the activity is constructed, so this listener already exists
	 * when onCreate reaches initGeocoder.
	 */
	private GeocodeSearch.OnGeocodeSearchListener geocodeListener = new GeocodeAddressListener(
			this);

	/**
	 * Hides the playback and info panels, turns auto-follow off, clears the map and cancels
	 * tracking, then redraws the device marker so the map is not left empty. Any exception is
	 * swallowed. onStop calls it.
	 */
	final void stopTracking() {
		try {
			playbackLayout.setVisibility(View.GONE);
			infoLayout.setVisibility(View.GONE);
			autoFollow = false;
			clearMapState();
			showDevicePosition();
		} catch (Exception ex) {
		}
	}

	private OnClickListener locateClickListener = new LocateClickListener(
			this);
	private Handler messageHandler = new ProgressHandler(this);
	private OnClickListener gaodeMapClickListener = new VisitReportClickListener(
			this);

	/**
	 * 更新设备地址
	 */
	private void updateAddress() {
		// A cached address is shown at once. Otherwise an asynchronous AMap reverse-geocode within
		// 200 m of the device is started, and its reply goes to geocodeListener.
		String address = AppConfig.mobileDeviceLocation.getAddress();
		if (address == null) {
			// 获取地址
			com.amap.api.services.core.LatLonPoint latLonPoint = new com.amap.api.services.core.LatLonPoint(
					AppConfig.mobileDeviceLocation.getOffsetLat(),
					AppConfig.mobileDeviceLocation.getOffsetLng());
			RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
					GeocodeSearch.AMAP);
			geocodeSearch.getFromLocationAsyn(query);
		} else {
			addressText.setText(getString(R.string.position_address) + address);
		}
	}

	private void initMap() {
		tabButtonTwo = (Button)findViewById(R.id.tab_btn_two);
		tabButtonOne = (Button)findViewById(R.id.tab_btn_one);
		tabButtonPlayback = (Button)findViewById(R.id.tab_btn_three);
		tabButtonOne.setBackgroundResource(R.drawable.tab_sliding_background1);
		tabButtonTwo.setBackgroundResource(R.drawable.tab_sliding_background);
		tabButtonPlayback.setBackgroundResource(R.drawable.tab_sliding_background2);
		// The map comes from the SupportMapFragment with id map in gaode_map, so setContentView
		// must already have run.
		map = ((SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map)).getMap();
		mapControlLayout = (LinearLayout) findViewById(R.id.map_control_layout);
		// The btn_zoomin view gets the previous-step listener and btn_zoomout the next-step one.
		prevStepButton = (ImageButton) findViewById(R.id.btn_zoomin);
		prevStepButton.setOnClickListener(new MapRoutePrevStepClickListener(this));

		nextStepButton = (ImageButton) findViewById(R.id.btn_zoomout);
		nextStepButton
				.setOnClickListener(new MapRouteNextStepClickListener(this));

		map.setOnMarkerClickListener(this);
		map.setInfoWindowAdapter(this);

		map.setOnMapClickListener(new MapClickHideInfoListener(this));

		CameraZoomListener cameraChangeListener = new CameraZoomListener(
				this);
		map.setOnCameraChangeListener(cameraChangeListener);
		// Runs last because it needs map, and in onCreate it also relies on markerIcons already
		// being filled.
		showDevicePosition();
	}

	/**
	 * 显示设备的位置
	 */
	final void showDevicePosition() {
		// Does nothing when no device is selected. The new marker cycles through markerIcons with
		// period 24, and the 0.5/0.5 anchor centres the icon on the point. The marker is then
		// moved to the device's offset coordinates, and the camera flies there at zoomLevel.
		if (AppConfig.mobileDeviceLocation != null) {
			LatLng baiduLocation = new LatLng(
					AppConfig.mobileDeviceLocation.getOffsetLat(),
					AppConfig.mobileDeviceLocation.getOffsetLng());
			BitmapDescriptorFactory.fromResource(R.drawable.smallmrk);
			MarkerOptions options = new MarkerOptions()
					.position(markerPosition)
					.title(AppConfig.mobileDeviceLocation.getDeviecName())
					.icons(markerIcons).draggable(true).period(24)
					.anchor(0.5f, 0.5f);
			deviceMarker = map.addMarker(options);
			deviceMarker.setPosition(baiduLocation);
			deviceMarker.setTitle(AppConfig.mobileDeviceLocation.getDeviecName());
			map.animateCamera(CameraUpdateFactory.newLatLngZoom(baiduLocation,
					zoomLevel));
		}
	}

	/**
	 * Needs both a selected device and a phone fix in AmapConfig.currentLocation. The route runs
	 * from the phone to the device, and each missing piece gives its own toast.
	 */
	private void navigateToDevice() {
		if (AppConfig.mobileDeviceLocation != null) {
			if (AmapConfig.currentLocation != null) {
				searchRoute(new LatLonPoint(
						AmapConfig.currentLocation.latitude,
						AmapConfig.currentLocation.longitude),
						new LatLonPoint(
								AppConfig.mobileDeviceLocation.getOffsetLat(),
								AppConfig.mobileDeviceLocation.getOffsetLng()));
			} else {
				ToastUtil
						.show(getApplicationContext(), "请获取您的位置然后再导航");
			}
		} else {
			ToastUtil.show(getApplicationContext(), "请选择一个设备,然后再导航");
		}
	}

	/**
	 * Sets the default playback window to the five hours, 5*60*60*1000 = 18,000,000 ms, ending at
	 * the device's last GPS time. For example, 12:30:00 gives a start of 07:30:00. Any exception
	 * is swallowed; startTime and endTime may already have changed before the inputs are written.
	 */
	private void updateTimeFields() {
		try {
			String tmp = AppConfig.mobileDeviceLocation.getGpsTime();
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
					java.util.Locale.CHINA);
			Date deviceDate = format.parse(tmp);
			Date historyDate = new Date(deviceDate.getTime() - 5 * 60 * 60
					* 1000);
			endTime = tmp;
			startTime = format.format(historyDate);
			endTimeInput.setText(endTime);
			startTimeInput.setText(startTime);
		} catch (Exception ex) {
		}
	}

	private OnClickListener mapTypeClickListener = new MapMenuClickListener(
			this);

	/**
	 * All five menu entries share mapTypeClickListener, which must tell them apart by the clicked
	 * view.
	 */
	public PopupWindow createMapTypePopup(Context context) {
		PopupWindow popup = new PopupWindow(context);
		View view = LayoutInflater.from(this).inflate(
				R.layout.map_type_layout, null);

		popup.setContentView(view);
		popup.setAnimationStyle(R.style.AnimationFade);

		LinearLayout mapTypeBdLayout = (LinearLayout) view
				.findViewById(R.id.map_menu_second);
		LinearLayout mapTypeRsLayout = (LinearLayout) view
				.findViewById(R.id.map_menu_first);
		LinearLayout mapTypeNoneLayout = (LinearLayout) view
				.findViewById(R.id.map_menu_third);
		LinearLayout mapTypeEduLayout = (LinearLayout) view
				.findViewById(R.id.layout_map_type_edu);
		LinearLayout mapTypePerspectiveLayout = (LinearLayout) view
				.findViewById(R.id.map_menu_fourth);
		mapTypePerspectiveLayout.setOnClickListener(mapTypeClickListener);
		mapTypeIcon = (ImageView) view.findViewById(R.id.layout_map_type_icon);
		// When the map is already satellite the plain icon is shown, and in any other type the
		// selected icon.
		if (map.getMapType() == AMap.MAP_TYPE_SATELLITE)
			mapTypeIcon.setImageResource(R.drawable.map_type_sattilite);
		else
			mapTypeIcon.setImageResource(R.drawable.map_type_sattilite_selected);

		mapTypeBdLayout.setOnClickListener(mapTypeClickListener);
		mapTypeRsLayout.setOnClickListener(mapTypeClickListener);
		mapTypeNoneLayout.setOnClickListener(mapTypeClickListener);
		mapTypeEduLayout.setOnClickListener(mapTypeClickListener);
		popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		updateTimeFields();
		popup.setFocusable(true);
		popup.setTouchable(true);
		// A background drawable is set so that, as PopupWindow requires, a tap outside the popup
		// dismisses it.
		popup.setOutsideTouchable(true);
		popup.setBackgroundDrawable(new BitmapDrawable());
		return popup;
	}

	Handler routeHandler = new RouteResultHandler(this);

	/**
	 * 开始追踪设备
	 */
	void startTracking() {
		// Runs DeviceLocationPollTask at once and then every 10,000 ms. btn_click and doClick call
		// clearMapState first, which cancels the previous timer.
		if (trackMode != 3) {
			trackTimer = new Timer();
			DeviceLocationPollTask myTask = new DeviceLocationPollTask(this);
			trackTimer.schedule(myTask, 0, 1000 * 10);
		}
	}

	/**
	 * 加载回放数据
	 */
	void fetchPlaybackData(String startTime, String endTime) {
		// Shows a cancelable, indeterminate progress dialog and loads the history on a new thread
		// through TraceLoadTask; the dialog is kept in progressDialog.
		progressDialog = ProgressDialog.show(this, getResources().getString(
						R.string.historyTrack), getResources().getString(
						R.string.getData), true);
		progressDialog.setCancelable(true);
		Thread thread = new Thread(new TraceLoadTask(this, startTime, endTime));
		thread.start();
	}

	private OnClickListener timeClickListener = new PlaybackTimeClickListener(this);

	/**
	 * The returned popup holds both time inputs and the start button, and all three buttons share
	 * timeClickListener.
	 */
	public PopupWindow createPlaybackPopup(Context context) {
		PopupWindow popup = new PopupWindow(context);
		View view = LayoutInflater.from(this).inflate(
				R.layout.playback_start_layout, null);

		popup.setContentView(view);
		popup.setAnimationStyle(R.style.AnimationFade);
		TextView tvDeviceName = (TextView) view
				.findViewById(R.id.tv_device_name);
		if (AppConfig.mobileDeviceLocation != null) {
			tvDeviceName.setText(AppConfig.mobileDeviceLocation
					.getDeviecName());
		} else {
			tvDeviceName.setText(getResources().getString(
					R.string.unknown_device_name));
		}
		startTimeInput = (EditText) view.findViewById(R.id.tv_start_time);
		// Input type 0 keeps the soft keyboard from opening, so times are set only through the set
		// buttons.
		startTimeInput.setInputType(0);
		startTimeInput.setClickable(true);
		endTimeInput = (EditText) view.findViewById(R.id.tv_end_time);
		endTimeInput.setInputType(0);
		endTimeInput.setClickable(true);
		Button startTimeButton = (Button) view.findViewById(R.id.popup_start_time_set);
		Button endTimeButton = (Button) view.findViewById(R.id.popup_end_time_set);
		Button startButton = (Button) view.findViewById(R.id.btn_ok);
		startTimeButton.setOnClickListener(timeClickListener);
		endTimeButton.setOnClickListener(timeClickListener);
		startButton.setOnClickListener(timeClickListener);
		popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Runs after both inputs are bound, so the popup opens showing the default five-hour
		// window.
		updateTimeFields();
		popup.setFocusable(true);
		popup.setTouchable(true);
		popup.setOutsideTouchable(true);
		popup.setBackgroundDrawable(new BitmapDrawable());
		return popup;
	}

	/**
	 * 取得 定位
	 */
	public void requestLocationUpdates() {
		// Asks for network fixes at most every 5000 ms and 10 m; they arrive in
		// onLocationChanged(AMapLocation).
		aMapLocManager.requestLocationUpdates(LocationProviderProxy.AMapNetwork,
				5000, 10, this);
	}

	/**
	 * Returns with a toast when no device is selected. Otherwise it clears the map and timer and
	 * resets all three tab backgrounds before highlighting the pressed one. Tabs one and two
	 * restart polling in modes 1 and 2, and tab three only opens the playback popup, 20 and 130 px
	 * from the top-right.
	 */
	public void btn_click(View v) {
		if (AppConfig.mobileDeviceLocation == null) {
			Toast.makeText(getApplicationContext(), R.string.noBdSelected,
					Toast.LENGTH_LONG).show();
			return;
		}
		clearMapState();

		Button btnOne = (Button) findViewById(R.id.tab_btn_one);
		Button btnTwo = (Button) findViewById(R.id.tab_btn_two);
		Button btnThree = (Button) findViewById(R.id.tab_btn_three);
		btnOne.setBackgroundResource(R.drawable.tab_background);
		btnTwo.setBackgroundResource(R.drawable.tab_background);
		btnThree.setBackgroundResource(R.drawable.tab_background);
		if (v.getId() == R.id.tab_btn_one) {
			trackMode = 1;
			btnOne.setBackgroundResource(R.drawable.btn_title_press);
			startTracking();
		} else if (v.getId() == R.id.tab_btn_two) {
			trackMode = 2;
			btnTwo.setBackgroundResource(R.drawable.btn_title_press);
			startTracking();
		} else if (v.getId() == R.id.tab_btn_three) {
			btnThree.setBackgroundResource(R.drawable.btn_title_press);
			playbackPopup = createPlaybackPopup(getApplicationContext());
			playbackPopup.showAtLocation(v, Gravity.RIGHT | Gravity.TOP, 20,
					130);
		}
	}

	public void btn_return(View v) {
		this.finish();
	}

	public void stopLocationUpdates() {
		if (aMapLocManager != null) {
			aMapLocManager.removeUpdates(this);
		}
	}

	/**
	 * map.clear removes every overlay, so the marker and polyline fields are nulled to avoid
	 * keeping handles to removed objects. Cancelling the timer here stops polling on every mode
	 * change and in onPause.
	 */
	void clearMapState() {
		map.clear();
		deviceMarker = null;
		selectedMarker = null;
		routeLine = null;
		trackPoints.clear();
		try {
			if (trackTimer != null) {
				trackTimer.cancel();
				trackTimer = null;
			}
		} catch (Exception ex) {
		}

	}

	/**
	 * 底部的几个按钮
	 */
	public void doClick(View v) {
		tabButtonTwo.setBackgroundResource(R.drawable.tab_sliding_background);
		tabButtonOne.setBackgroundResource(R.drawable.common_button_white_left_normal);
		tabButtonPlayback.setBackgroundResource(R.drawable.tab_sliding_background2);
		clearMapState();
		if (v.getId() == R.id.tab_btn_two) {
			trackMode = 1;
			tabButtonTwo.setBackgroundResource(R.drawable.tab_sliding_background_2);
		} else if (v.getId() == R.id.tab_btn_one) {
			trackMode = 2;
			tabButtonOne.setBackgroundResource(R.drawable.tab_sliding_background1);
		} else {
			tabButtonPlayback.setBackgroundResource(R.drawable.tab_sliding_background_4);
			doPlayBack(tabButtonPlayback);

			return;
		}
		if (AppConfig.mobileDeviceLocation == null) {
			Toast.makeText(getApplicationContext(), R.string.noBdSelected, Toast.LENGTH_LONG).show();
		} else {
			startTracking();
		}

	}

	/**
	 * 显示地图类型选择窗口
	 */
	public void doImageViewClick(View v) {
		// The popup is built with the application context but inflated with the activity, and it
		// opens centred over the map.
		mapTypePopup = createMapTypePopup(getApplicationContext());
		mapTypePopup.showAtLocation(v, Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL, 0, 0);

	}

	/**
	 * Clears the map and stops polling before the playback popup appears, so no live updates draw
	 * under the replay.
	 */
	public void doPlayBack(View v) {
		if (AppConfig.mobileDeviceLocation == null) {
			Toast.makeText(getApplicationContext(), R.string.noBdSelected, Toast.LENGTH_LONG).show();
		} else {
			clearMapState();
			playbackPopup = createPlaybackPopup(getApplicationContext());
			playbackPopup.showAtLocation(v, Gravity.RIGHT | Gravity.TOP, 20,
					130);

		}
	}

	/**
	 * 重置地图
	 */
	public void resetMap() {
		// Unlike clearMapState, this leaves the timer and trackPoints alone; showDevicePosition
		// replaces deviceMarker.
		if (map != null) {
			map.clear();

			showDevicePosition();

		}
	}

	/**
	 * Cancelling any old timer first keeps one PeriodicRefreshTask schedule running at a time. It
	 * runs at once and then every 120,000 ms, which is two minutes.
	 */
	protected void startRefreshTimer() {
		if (pollTimer != null) {
			pollTimer.cancel();
			pollTimer = null;
		}
		if (pollTimer == null) {
			pollTimer = new Timer();
		}
		PeriodicRefreshTask myTask = new PeriodicRefreshTask(this);
		pollTimer.schedule(myTask, 0, 1000 * 120);
	}

	@Override
	public View getInfoContents(Marker marker) {
		return null;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		// The view is inflated on every call and always shows the selected device's serial number
		// and GPS time, whichever marker was tapped.
		View v = getLayoutInflater().inflate(R.layout.gaode_info_window, null);
		TextView snippetTextView = (TextView) v
				.findViewById(R.id.tv_device_imin_bd_name);
		ImageView closeImageView = (ImageView) v.findViewById(R.id.iv_close);
		snippetTextView.setText(getString(R.string.bd_stuas)
				+ AppConfig.mobileDeviceLocation.getSerialnumber());
		TextView deviceLocalTime = (TextView) v
				.findViewById(R.id.tv_device_imin_actual_time);
		// addressText is rebound each time, so updateAddress writes into the window just built.
		addressText = (TextView) v.findViewById(R.id.tv_device_imin_address);
		updateAddress();
		deviceLocalTime.setText(getString(R.string.actual_time)+ AppConfig.mobileDeviceLocation.getGpsTime());
		closeImageView.setOnClickListener(new ShowDialogClickListener(this));
		return v;
	}

	@Override
	public void onBusRouteSearched(BusRouteResult result, int rCode) {

	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.gaode_map);
		// The arrows are loaded before initMap, because showDevicePosition gives markerIcons to
		// the first marker.
		markerIcons.add(BitmapDescriptorFactory
				.fromResource(R.drawable.arrows_37));

		markerIcons.add(BitmapDescriptorFactory
				.fromResource(R.drawable.arrows_28));
		markerIcons.add(BitmapDescriptorFactory
				.fromResource(R.drawable.arrows_19));
		markerIcons.add(BitmapDescriptorFactory
				.fromResource(R.drawable.arrows_10));

		statusText = (TextView) findViewById(R.id.tv_device_status);
		playbackSeekBar = (SeekBar) findViewById(R.id.seekbar);
		playbackLayout = (LinearLayout) findViewById(R.id.history_control_layout);
		playbackLayout.setVisibility(View.GONE);
		playbackPlayButton = (Button) findViewById(R.id.btnPlay);

		playbackPauseButton = (Button) findViewById(R.id.btnPause);

		playbackStopButton = (Button) findViewById(R.id.btn_stop);

		initMap();
		initViews();
		initGeocoder();
		if (AppConfig.mobileDeviceLocation != null) {
			// DeviceDetailTask is started only when a device is selected, and is run with execute.
			DeviceDetailTask detailTask = new DeviceDetailTask(this);
			detailTask.execute();
		} else {
			Toast.makeText(getApplicationContext(), R.string.noBdSelected, Toast.LENGTH_LONG).show();
		}
		aMapLocManager = LocationManagerProxy.getInstance(GaodeMapActivity.this);
		// The activity registers itself with ActivityManager2.
		ActivityManager2.getInstance().add(GaodeMapActivity.this);

	}

	@Override
	protected void onDestroy() {
		if (aMapLocManager != null) {
			aMapLocManager.removeUpdates(this);
			aMapLocManager.destory();
		}
		aMapLocManager = null;
		// The route refresh timer would otherwise keep asking for fixes after the screen is gone.
		if (pollTimer != null) {
			pollTimer.cancel();
		}
		super.onDestroy();
	}

	@Override
	public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
	}

	@Override
	public void onLocationChanged(Location location) {

	}

	/**
	 * 定位成功后是否需要导航
	 */
	protected boolean pendingNavigation = false;

	@Override
	public void onLocationChanged(AMapLocation aLocation) {
		// Stores the fix and the city code from the extras. pendingNavigation is flipped to false
		// before navigateToDevice, so only the first fix after it is set starts a route search.
		if (aLocation != null) {
			Double geoLat = aLocation.getLatitude();
			Double geoLng = aLocation.getLongitude();
			AmapConfig.currentLocation = new LatLng(geoLat, geoLng);
			Bundle bundle = aLocation.getExtras();
			if (bundle != null) {
				AmapConfig.cityCode = bundle.getString("citycode");
			}
			if (pendingNavigation) {
				pendingNavigation = !pendingNavigation;
				navigateToDevice();
			}
		}
	}

	@Override
	public void onLowMemory() {
		// After this, new device markers get an empty icon list until the activity is recreated.
		Log.w("onLowMemory()", "释放资源");
		for (int i = 0; i < markerIcons.size(); i++) {
			markerIcons.get(i).recycle();
		}
		markerIcons.clear();
		super.onLowMemory();
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Returning false lets AMap run its default marker click, which shows the info window.
		return false;
	}

	@Override
	protected void onPause() {
		this.clearMapState();
		stopLocationUpdates();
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
		// Tracking starts before super.onResume, and fixes are requested after it.
		startTracking();
		super.onResume();
		requestLocationUpdates();
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	protected void onStop() {
		this.stopTracking();
		super.onStop();
	}

	@Override
	public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
	}

}
