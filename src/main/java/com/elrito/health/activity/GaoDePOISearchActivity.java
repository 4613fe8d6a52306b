/*
 * Shows a map where the user can search points of interest by keyword, running the search on a
 * background thread and then drawing each result as a marker. onCreate finds the views, attaches
 * the search button listener and sets up the map. When the permission check passes, the activity
 * becomes the map's location source, so the map's activate and deactivate calls start and stop
 * location updates, and each fix stores its city code in cityCode. doSearch resets the paging
 * fields, shows a spinner and starts a PoiSearchTask. showResults and hideProgress are non-private
 * so the task and handler can call back into the activity.
 */
package com.elrito.health.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.provider.SearchRecentSuggestions;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.InfoWindowAdapter;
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
import com.amap.api.search.poisearch.PoiItem;
import com.amap.api.search.poisearch.PoiPagedResult;
import com.elrito.health.R;
import com.elrito.health.amap.MapPermissionChecker;
import com.elrito.health.amap.ToastUtil;

import java.util.List;

/**
 * poi关键字搜索页面
 */
public class GaoDePOISearchActivity extends FragmentActivity implements LocationSource,
		AMapLocationListener, InfoWindowAdapter, OnMarkerClickListener {
	private AMap aMap;
	private LocationManagerProxy locationManager;
	private LocationSource.OnLocationChangedListener locationListener;
	String keyword;
	String cityCode;
	AutoCompleteTextView searchInput;
	LinearLayout searchPanel;
	/**
	 * 分页结果
	 */
	PoiPagedResult pagedResult;
	/**
	 * Paging state: doSearch resets pageNum to 1 and poiCount to 0 before every new search.
	 */
	int pageNum = 1;
	int poiCount = 0;
	private Button searchButton;
	private ProgressDialog progressDialog = null;
	LinearLayout resultPanel;

	private View.OnClickListener searchClickListener = new PoiSearchClickListener(
			this);

	private float zoomLevel = 15;
	Handler handler = new PoiSearchHandler(this);

	/**
	 * The list must be non-empty because the last element is read after the loop; showResults only
	 * calls this when size() > 0.
	 */
	private void addMarkers(List<PoiItem> pois) {
		for (int i = 0; i < pois.size(); i++) {
			aMap.addMarker(new MarkerOptions().position(
					new LatLng(pois.get(i).getPoint().getLatitude(), pois
							.get(i).getPoint().getLongitude())).title(
					pois.get(i).getTitle()).snippet(pois.get(i).getSnippet())
					.icon(BitmapDescriptorFactory.defaultMarker()));
		}
		// The camera ends centred on the last POI at zoomLevel 15, overriding the bounds view set
		// just before; for example, with three results it centres on the third.
		LatLng latLng = new LatLng(pois.get(pois.size() - 1).getPoint()
				.getLatitude(), pois.get(pois.size() - 1).getPoint()
				.getLongitude());
		aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
	}

	/**
	 * Builds the smallest box containing every POI, so a single POI gives a box that is just that
	 * point.
	 */
	private LatLngBounds computeBounds(List<PoiItem> pois) {
		LatLngBounds.Builder b = LatLngBounds.builder();
		for (int i = 0; i < pois.size(); i++) {
			b.include(new LatLng(pois.get(i).getPoint().getLatitude(), pois
					.get(i).getPoint().getLongitude()));
		}
		return b.build();
	}

	private void bindListeners() {
		searchButton.setOnClickListener(searchClickListener);

	}

	private void initViews() {
		searchInput = (AutoCompleteTextView) findViewById(R.id.searchInput);
		searchButton = (Button) findViewById(R.id.searchButton);
		resultPanel = (LinearLayout) findViewById(R.id.resultPaanel);
		searchPanel = (LinearLayout) findViewById(R.id.searchPanel);
	}

	final void showResults(List<PoiItem> pois) {
		/* 在地图上显示poi */
		if (pois != null && pois.size() > 0) {
			if (aMap != null) {
				// Removes markers from the previous search so results don't pile up.
				aMap.clear();
				LatLngBounds bounds = computeBounds(pois);
				// The 5 is padding in pixels around the bounds; this move is instant, while
				// addMarkers then animates.
				aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 5));
				addMarkers(pois);
			}
		} else {
			ToastUtil.show(getApplicationContext(), R.string.toast_no_search_result);
		}
	}

	/**
	 * 初始化AMap对象
	 */
	private void initMap() {
		// The null guard lets repeated calls reuse the existing map instead of fetching it from
		// the fragment again.
		if (aMap == null) {
			aMap = ((SupportMapFragment) getSupportFragmentManager()
					.findFragmentById(R.id.map)).getMap();
			// Location style, location source and marker callbacks are wired only when the checker
			// returns true.
			if (MapPermissionChecker.check(this, aMap)) {
				initLocationStyle();
			}
		}
	}


	/**
	 * 设置地图定位样式、定位源、marker点击事件以及信息窗口。
	 */
	private void initLocationStyle() {
		MyLocationStyle myLocationStyle = new MyLocationStyle();
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory
				.fromResource(R.drawable.gps));
		myLocationStyle.strokeColor(Color.BLACK);
		// 设置圆形的边框粗细
		myLocationStyle.strokeWidth(5.0f);
		aMap.setMyLocationStyle(myLocationStyle);
		// Created here, but deactivate nulls it, so activate recreates it when needed.
		locationManager = LocationManagerProxy.getInstance(this);
		aMap.setLocationSource(this);
		aMap.setMyLocationEnabled(true);
		aMap.setOnMarkerClickListener(this);
		aMap.setInfoWindowAdapter(this);
	}

	private void showProgress() {
		// The same dialog is reused across searches; only its message changes.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
		}
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);
		// keyword must already be set, otherwise the message shows "null".
		progressDialog.setMessage(getResources().getString(R.string.progress_searching) + keyword);
		progressDialog.show();

	}

	final void hideProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	protected void doSearch() {
		SearchRecentSuggestions suggestions = new SearchRecentSuggestions(
				GaoDePOISearchActivity.this,
				"com.amapv2.cn.apis.poisearch.MySuggestionProvider", 1);
		suggestions.saveRecentQuery(keyword, null);
		pageNum = 1;
		poiCount = 0;
		showProgress();
		// The search runs off the UI thread; the spinner stays up until hideProgress is called.
		new Thread(new PoiSearchTask(this)).start();
	}

	@Override
	public void activate(OnLocationChangedListener listener) {
		// The map calls this once it is the location source; fixes are forwarded through this
		// listener.
		locationListener = listener;
		if (locationManager == null) {
			locationManager = LocationManagerProxy
					.getInstance(this);
		}
		// 每5000毫秒或移动10米请求一次定位更新
		locationManager.requestLocationUpdates(
				"lbs", 5000, 10, this);
	}

	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	/**
	 * 返回按钮，结束当前页面
	 * 
	 * @param view 被点击的按钮
	 */
	public void btn_return(View view) {
		finish();
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		// Fixes arriving after deactivate nulls the listener are ignored, and cityCode is not
		// updated.
		if (locationListener != null) {
			locationListener.onLocationChanged(location);
			cityCode = location.getCityCode();
		}
	}

	@Override
	public void deactivate() {
		locationListener = null;
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			// The proxy is destroyed rather than only unsubscribed, so it can't be reused and is
			// set to null.
			locationManager.destory();
		}
		locationManager = null;
	}

	/**
	 * marker点击时显示信息窗口
	 */
	@Override
	public boolean onMarkerClick(final Marker marker) {
		marker.showInfoWindow();
		// Returning false also lets the map run its default marker-click handling.
		return false;
	}

	@Override
	public View getInfoContents(Marker marker) {
		// Returning null here and from getInfoWindow makes the map draw its default window with
		// the marker's title and snippet.
		return null;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.poikeywordsearch_activity);
		initViews();
		bindListeners();
		initMap();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 当结果显示时，点击后退，回到输入面板。
		if (keyCode == KeyEvent.KEYCODE_BACK && resultPanel.getVisibility() == View.VISIBLE) {
			searchPanel.setVisibility(View.VISIBLE);
			resultPanel.setVisibility(View.GONE);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops location updates while paused; the map calls activate again to resume them.
		deactivate();
	}
}
