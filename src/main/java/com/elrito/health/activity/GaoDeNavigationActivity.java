/*
 * Route planner on an AMap map: the user types or taps a start and an end, each is resolved by a
 * point-of-interest search, and a route between the two points is then calculated. searchStart can
 * hand over directly to searchEnd, and searchEnd to searchRoute, when the point is already held
 * and the input shows the fixed map-point label; otherwise each starts a background task given
 * this activity. Every step shows a ProgressDialog kept in the shared progressDialog field. The
 * activity is also the map's location source, starting updates in activate and releasing them in
 * deactivate, which onPause calls.
 */
package com.elrito.health.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.search.core.LatLonPoint;
import com.amap.api.search.poisearch.PoiPagedResult;
import com.amap.api.search.poisearch.PoiSearch;
import com.amap.api.search.route.Route;
import com.amap.api.search.route.Route.FromAndTo;
import com.elrito.health.R;
import com.elrito.health.amap.RouteOverlay;

import java.util.List;

public class GaoDeNavigationActivity extends FragmentActivity implements AMapLocationListener,
	 AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener,
	 AMap.OnMapClickListener, AMap.OnMarkerClickListener, LocationSource {
	AMap map;
	
	Button searchButton;
	LinearLayout routePanel;
	LinearLayout searchPanel;
	ImageButton walkModeButton;
	ImageButton busModeButton;
	AutoCompleteTextView startAddressInput;
	AutoCompleteTextView endAddressInput;
	LinearLayout bottomPanel;
	
	Drawable startIcon;
	Drawable endIcon;
	
	String startAddress;
	String endAddress;
	List<Route> routes;
	Route route;//存储读取到的路径信息
	RouteOverlay mRouteOverlay;

	ProgressDialog progressDialog = null;//显示执行中
	PoiPagedResult startResult;
	PoiPagedResult endResult;
	LatLonPoint startPoint = null;//出发点
	LatLonPoint endPoint =  null;//终点
	int pageSize = 10;
	
	private Marker startMarker;
	private Marker endMarker;
	/**
	 * Both start false; onMapClick reads them to decide whether a tap places a start or an end
	 * marker.
	 */
	private boolean selectingStart = false;//默认不开始选择起点
	private boolean selectingEnd = false;//默认不选择终点
	
	Intent intent = null;
	int zoomLevel = 15;
	private LocationSource.OnLocationChangedListener locationListener;
	private LocationManagerProxy locationManager;
	/**
	 * Default city code until a location fix arrives while the map listener is registered;
	 * onLocationChanged then replaces it.
	 */
	private String cityCode = "010";
	
	private TextWatcher textWatcher = new ClearIconWatcher(this);
	
	private View.OnClickListener clickListener = new RouteSearchClickListener(this);
	
	Handler handler = new NavSearchHandler(this);
	
	public ArrayAdapter<String> suggestionAdapter;
	
	private void initMap() {
		// The map is fetched once; if the fragment has no map yet, setupMap is skipped and map
		// stays null.
		if(map == null) {
			map = ((SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.routemap)).getMap();
			if(map != null)
				setupMap();
			
		}
	}
	
	private void setupMap() {
		map.getUiSettings().setZoomControlsEnabled(true);
		
		MyLocationStyle locationStyle = new MyLocationStyle();
		locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.circle_blue));
		locationStyle.strokeColor(Color.BLACK);
		locationStyle.strokeWidth(5);
		map.setMyLocationStyle(locationStyle);
		
		locationManager = LocationManagerProxy.getInstance(this);
		
		// Setting this activity as the location source before enabling my-location lets the map
		// call activate with its listener.
		map.setLocationSource(this);
		map.setMyLocationEnabled(true);
	}
	
	private void bindListeners(){
		
		searchButton.setOnClickListener(clickListener);
		
		startAddressInput.addTextChangedListener(new StartInputTipsWatcher(this));
		endAddressInput.addTextChangedListener(new EndInputTipsWatcher(this));
		
		walkModeButton.setOnClickListener(new WalkModeClickListener(this));
		busModeButton.setOnClickListener(new BusModeClickListener(this));
		
		
	}
	
	private void bindViews() {
		//找到所有控件并绑定
		bottomPanel = (LinearLayout) findViewById(R.id.layout_left_property);
		startAddressInput = (AutoCompleteTextView) findViewById(R.id.text_start_address);
		endAddressInput = (AutoCompleteTextView) findViewById(R.id.text_end_address);
		searchButton = (Button) findViewById(R.id.btn_search);
		routePanel = (LinearLayout) findViewById(R.id.layout_top_route);
		searchPanel = (LinearLayout) findViewById(R.id.layout_top_search);
		walkModeButton = (ImageButton) findViewById(R.id.btn_route_walk);
		busModeButton = (ImageButton) findViewById(R.id.btn_route_bus);
	}
	
	public void searchStart() {
    	// When a start point is already held and the input is the literal label 地图上的点, the start
    	// search is skipped and the flow moves straight on to the end address.
    	startAddress = startAddressInput.getText().toString().trim();
    	
    	//判断当前数据是否有效
    	if(startPoint != null && startAddress.equals("地图上的点"))
    		searchEnd();
    	else{
        	PoiSearch.Query startQuery = new PoiSearch.Query(startAddress, "", "");
        	//显示正在搜索的ProgressDialog
        	String msg = "正在搜索您所需信息...";
        	// This dialog is cancelable (last argument true), unlike the end-search dialog below,
        	// which passes false.
        	progressDialog = ProgressDialog.show(this, 
        			null, 
        			msg, 
        			true,
        			true);
        	
        	Thread startPoiSearchTask = new Thread(new StartPoiSearchTask(this, startQuery));
        	startPoiSearchTask.start();
    	}
	}
	
	public void searchEnd() {
    	endAddress = endAddressInput.getText().toString().trim();
    	
    	// Same shortcut as the start: an existing end point with the label text goes straight to
    	// route calculation with both stored points.
    	if(endPoint != null && endAddress.equals("地图上的点")) {
			searchRoute(startPoint, endPoint);
		}else {
			PoiSearch.Query endQuery = new PoiSearch.Query(endAddress, "", "");
	    	String msg = "正在搜索您所需信息...";
	    	progressDialog = ProgressDialog.show(this, null, msg, true, false);
	    	Thread endPoiSearchTask = new Thread(new EndPoiSearchTask(this, endQuery));
	    	endPoiSearchTask.start();
		}
    	
	}
	
    //RouteSearch搜索路线的异步任务
	public void searchRoute(LatLonPoint start, LatLonPoint end) {
		String msg = "正在获取线路";
    	// Each step replaces progressDialog with a new dialog, so the field refers to the one
    	// shown most recently.
    	progressDialog = ProgressDialog.show(this, null, msg, true, true);
    	
		// FromAndTo pairs the two points for the route task; for example, searchEnd passes
		// startPoint and endPoint here when it skips the end search.
		FromAndTo ft = new FromAndTo(start, end);
		Thread searchRouteTask = new Thread(new RouteCalculateTask(this, ft));
		searchRouteTask.start();
    		
	}
	
	public void btn_return(View view) {
		finish();
	}
	
	/*-----------------------高德地图监听事件-----------------------*/
	
	@Override
	protected void onResume() {
		super.onResume();
	
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// Location updates stop whenever the screen is paused; deactivate also nulls
		// locationManager.
		deactivate();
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

	@Override
	public void onLocationChanged(Location location) {
		
	}
	
	@Override
	public void onLocationChanged(AMapLocation location) {
		// Fixes are forwarded to the map, and cityCode updated, only while a listener is
		// registered; after deactivate, late fixes are ignored.
		if(locationListener != null) {
			locationListener.onLocationChanged(location);
			cityCode = location.getCityCode();
		}
	}
	
	@Override
	public void activate(LocationSource.OnLocationChangedListener listener) {
		locationListener = listener;
		// Rebuilds the proxy when deactivate has released it before this activate.
		if (locationManager == null) {
			locationManager = LocationManagerProxy.getInstance(this);
		}
		// Uses the "lbs" provider, with at least 5000 ms and 10 m between updates.
		locationManager.requestLocationUpdates(
				"lbs", 5000, 10, this);
	}
	
	@Override
	public void deactivate() {
		locationListener = null;
		if (locationManager != null) {
			// Updates are removed before destory is called on the proxy.
			locationManager.removeUpdates(this);
			locationManager.destory();
		}
		locationManager = null;
	}
	

	@Override
	public void onInfoWindowClick(Marker marker) {
		
	}

	@Override
	public View getInfoContents(Marker marker) {
		return null;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		return null;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		return false;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_gaode_navigation);
		//初始化各控件
		bindViews();
		//点击监听
		bindListeners();
		//初始化地图
		initMap();

	}
	@Override
	public void onMapClick(LatLng latLng) {
		//地图点击事件
		map.clear();
		// If both flags are true, the start marker takes precedence.
		if(selectingStart) {
			// Anchor 0.5, 1.0 puts the bottom centre of the icon on the tapped point, so the pin
			// tip marks the location.
			startMarker = map.addMarker(new MarkerOptions()
					.anchor(0.5F, 1.0F)
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.point4))
					.position(latLng)
					.title("点击选择为起点"));
			startMarker.showInfoWindow();
		}else if(selectingEnd){
			endMarker = map.addMarker(new MarkerOptions()
					.anchor(0.5F, 1.0F)
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.point4))
					.position(latLng)
					.title("点击选择为目的地"));
			endMarker.showInfoWindow();
			}
	}
	

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	//点击返回按钮
        if (keyCode == KeyEvent.KEYCODE_BACK && routePanel.getVisibility() == View.VISIBLE) {
        	//切换界面
        	searchPanel.setVisibility(View.VISIBLE);
        	routePanel.setVisibility(View.GONE);
            return true;
        }else
        	return super.onKeyDown(keyCode, event);
    }
}
