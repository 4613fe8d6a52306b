/*
 * Shows a device's position and route on a map page that a WebView loads from the app's assets,
 * and drives that page by loading javascript: URLs that call functions in the page. Two sets of
 * three buttons (btn_click and doClick) each clear the map and reload a page, then do one of two
 * things: start a Timer that runs a refresh task every 10 seconds, or open a popup for choosing a
 * start and end time. The Timer is kept in locationTimer, and clearMap and onDestroy cancel it, so
 * clearMap must run before a new timer is stored. Points in tracePoints are joined into a
 * lat,lng;lat,lng string for the page, and route queries run on a separate thread behind a
 * progress dialog.
 */
package com.elrito.health.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.common.AppConfig;
import com.elrito.health.util.ActivityManager2;
import com.elrito.health.view.date.WheelMain;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

/**
 * 通过WebView加载地图
 * 
 * 
 */
public class WebGoogleMapActivity extends BaseActivity {
	/**
	 * Set in initWebView; every map command goes through its loadUrl, so it must be assigned
	 * before any click handler or location call runs.
	 */
	WebView webView;

	private String serverHost = AppConfig.serverHost;
	
	/**
	 * Values 1 and 2 keep the 10-second refresh running; 3 makes startLocationTimer skip the timer
	 * and goes with the time-range popup. Starts at 1 and is changed only by the click handlers.
	 */
	public int mode = 1;

	/**
	 * Asset page loaded by initWebView, by modes 1 and 2, and by doClick's third button;
	 * btn_click's third mode loads index2.html instead.
	 */
	private String mapUrl = "file:///android_asset/simple-android-map.html";

	/**
	 * Cleared by resetAndReload before each new route query.
	 */
	String pendingPoints = null;

	private String presetPoints = "[{lat:'46.4978900448781',lng:'70.5436903238297'},{lat:'46.8675450258361',lng:'68.6747217178345'},{lat:'47.2009831963645',lng:'66.77814245224'},{lat:'47.4965022648241',lng:'64.8549771308899'},{lat:'48.0623998750192',lng:'59.956179857254'},{lat:'48.2173850784026',lng:'57.9699075222015'},{lat:'48.3308054089463',lng:'55.9732496738434'},{lat:'48.421091292835',lng:'53.0593889951706'},{lat:'48.4304962090039',lng:'51.0542982816696'},{lat:'48.3971546617274',lng:'49.0526837110519'},{lat:'22.5274428528365',lng:'113.924161791801'},{lat:'22.5271554571904',lng:'113.924124240875'},{lat:'22.5271405918821',lng:'113.924129605293'},{lat:'22.5271405918821',lng:'113.924129605293'},{lat:'22.5268779711716',lng:'113.924269080162'},{lat:'22.5268878813962',lng:'113.924269080162'},{lat:'22.5268878813962',lng:'113.924269080162'},{lat:'22.526882926284',lng:'113.924794793129'},{lat:'22.5268284200382',lng:'113.924918174744'},{lat:'22.5268631058335',lng:'113.924885988235'},{lat:'22.5268482404937',lng:'113.924623131752'},{lat:'22.5269622080577',lng:'113.924269080162'},{lat:'22.5270761755276',lng:'113.924086689949'},{lat:'22.5271306816756',lng:'113.924033045769'},{lat:'22.5272347388076',lng:'113.924065232277'},{lat:'22.5273041101854',lng:'113.924199342728'},{lat:'22.5274131222801',lng:'113.924000859261'},{lat:'22.5275518648217',lng:'113.923727273941'},{lat:'22.5277500682107',lng:'113.923501968384'},{lat:'22.5278194393297',lng:'113.923437595367'},{lat:'22.5278689901077',lng:'113.92351269722'},{lat:'22.5278689901077',lng:'113.92351269722'},{lat:'22.5279581814632',lng:'113.923636078835'},{lat:'22.5279581814632',lng:'113.923630714417'},{lat:'22.5279581814632',lng:'113.923630714417'},{lat:'22.5279581814632',lng:'113.923630714417'},{lat:'22.5279581814632',lng:'113.923630714417'},{lat:'22.5279581814632',lng:'113.923630714417'},{lat:'22.5279581814632',lng:'113.923630714417'},{lat:'22.5279581814632',lng:'113.923630714417'},{lat:'22.5279581814632',lng:'113.923630714417'},{lat:'22.5279581814632',lng:'113.923630714417'},{lat:'22.5279581814632',lng:'113.923630714417'},{lat:'22.5279581814632',lng:'113.923630714417'},{lat:'22.5279581814632',lng:'113.923630714417'},{lat:'22.5279581814632',lng:'113.923630714417'},{lat:'22.5279581814632',lng:'113.923630714417'},{lat:'22.5279581814632',lng:'113.923630714417'},{lat:'22.5280176423349',lng:'113.923501968384'},{lat:'22.5279829568295',lng:'113.923501968384'},{lat:'22.5277104275557',lng:'113.923689723015'},{lat:'22.5274478079286',lng:'113.923453688622'},{lat:'22.5275171791993',lng:'113.923292756081'},{lat:'22.5275568199099',lng:'113.923121094704'},{lat:'22.5276311462114',lng:'113.923040628433'},{lat:'22.5277500682107',lng:'113.922895789146'},{lat:'22.5277897088544',lng:'113.92275094986'},{lat:'22.5277897088544',lng:'113.922702670097'},{lat:'22.5277550232918',lng:'113.922493457794'},{lat:'22.5278789002611',lng:'113.922488093376'},{lat:'22.5279185408678',lng:'113.922455906868'},{lat:'22.5279185408678',lng:'113.922455906868'},{lat:'22.5281662944021',lng:'113.922418355942'},{lat:'22.5283248564308',lng:'113.922439813614'},{lat:'22.5283248564308',lng:'113.922439813614'},{lat:'22.5283248564308',lng:'113.922439813614'},{lat:'22.5281712494682',lng:'113.922708034515'},{lat:'22.5281563842692',lng:'113.922809958458'},{lat:'22.5281811596',lng:'113.922799229622'},{lat:'22.5281811596',lng:'113.922799229622'},{lat:'22.5281811596',lng:'113.922799229622'},{lat:'22.5281811596',lng:'113.922799229622'},{lat:'22.5281811596',lng:'113.922799229622'},{lat:'22.5281811596',lng:'113.922799229622'},{lat:'22.5281811596',lng:'113.922799229622'},{lat:'22.5281811596',lng:'113.922799229622'},{lat:'22.5281811596',lng:'113.922799229622'},{lat:'22.5281811596',lng:'113.922799229622'},{lat:'22.5281811596',lng:'113.922799229622'},{lat:'22.5281811596',lng:'113.922799229622'},{lat:'22.5281811596',lng:'113.922799229622'},{lat:'22.5281811596',lng:'113.922799229622'},{lat:'22.5264320103309',lng:'113.92424762249'},{lat:'22.5262833563974',lng:'113.924156427383'},{lat:'22.5261396574429',lng:'113.924102783203'},{lat:'22.5260306443433',lng:'113.924054503441'},{lat:'22.5260058686268',lng:'113.923834562302'},{lat:'22.5260306443433',lng:'113.923716545105'},{lat:'22.5259265863043',lng:'113.923727273941'},{lat:'22.5258919002739',lng:'113.923759460449'},{lat:'22.5258423487868',lng:'113.924011588097'},{lat:'22.5258373936371',lng:'113.924016952515'},{lat:'22.5258473039363',lng:'113.924081325531'},{lat:'22.5258423487868',lng:'113.924081325531'},{lat:'22.5258423487868',lng:'113.924081325531'},{lat:'22.5258770348296',lng:'113.92397403717'},{lat:'22.5258919002739',lng:'113.923963308334'},{lat:'22.5261099266061',lng:'113.923898935318'},{lat:'22.5265013821118',lng:'113.924006223679'},{lat:'22.5265212026142',lng:'113.924059867859'},{lat:'22.5267441830706',lng:'113.924177885056'},{lat:'22.5272198735079',lng:'113.924252986908'},{lat:'22.527606370782',lng:'113.924333453178'},{lat:'22.5280969234573',lng:'113.924387097359'},{lat:'22.5285081935496',lng:'113.924210071564'},{lat:'22.5286518900402',lng:'113.924151062965'},{lat:'22.5290383833075',lng:'113.924210071564'},{lat:'22.5298807366816',lng:'113.924456834793'},{lat:'22.5304010111993',lng:'113.924660682678'},{lat:'22.5304802909537',lng:'113.924826979637'},{lat:'22.5310600227749',lng:'113.924789428711'},{lat:'22.5316546169867',lng:'113.924891352654'},{lat:'22.5317438058977',lng:'113.92490208149'},{lat:'22.5319766877826',lng:'113.924923539162'},{lat:'22.5326109173079',lng:'113.924912810326'},{lat:'22.5335473915158',lng:'113.924853801727'},{lat:'22.5346523238164',lng:'113.924767971039'},{lat:'22.5352072640582',lng:'113.924725055695'},{lat:'22.5352122188717',lng:'113.924698233604'},{lat:'22.5352122188717',lng:'113.924698233604'},{lat:'22.5355095073588',lng:'113.92457485199'},{lat:'22.5362923639797',lng:'113.924456834793'},{lat:'22.5365450572578',lng:'113.924349546433'},{lat:'22.5367135191863',lng:'113.924279808998'},{lat:'22.5373725006379',lng:'113.924183249474'},{lat:'22.5381107543182',lng:'113.92424762249'},{lat:'22.5390075538141',lng:'113.924183249474'},{lat:'22.5396070684603',lng:'113.923995494843'},{lat:'22.5396764336232',lng:'113.92392039299'},{lat:'22.5394633833691',lng:'113.923963308334'},{lat:'22.5394633833691',lng:'113.923963308334'},{lat:'22.5393444714563',lng:'113.924043774605'},{lat:'22.5393296074601',lng:'113.924022316933'},{lat:'22.5397606627028',lng:'113.924054503441'},{lat:'22.5401966712343',lng:'113.923705816269'},{lat:'22.5402214444049',lng:'113.923164010048'},{lat:'22.5402164897712',lng:'113.922552466393'},{lat:'22.5403254916732',lng:'113.922101855278'},{lat:'22.540379992592',lng:'113.921672701836'},{lat:'22.540379992592',lng:'113.921576142311'},{lat:'22.540379992592',lng:'113.921576142311'},{lat:'22.5404344934892',lng:'113.921452760696'},{lat:'22.5404444027409',lng:'113.921243548393'},{lat:'22.5404444027409',lng:'113.921243548393'},{lat:'22.5404691758672',lng:'113.92098069191'},{lat:'22.5404344934892',lng:'113.920819759369'},{lat:'22.5405633137062',lng:'113.920353055'},{lat:'22.540865545282',lng:'113.919317722321'},{lat:'22.5412619135588',lng:'113.918239474297'},{lat:'22.5416235986183',lng:'113.917579650879'},{lat:'22.5420596012658',lng:'113.916930556297'},{lat:'22.5428275571255',lng:'113.916254639626'},{lat:'22.5436202812733',lng:'113.915728926659'},{lat:'22.5441157315537',lng:'113.915508985519'},{lat:'22.5441603219918',lng:'113.915503621101'},{lat:'22.5442197758867',lng:'113.915326595306'},{lat:'22.5445764987185',lng:'113.915031552315'},{lat:'22.5449332206283',lng:'113.914763331413'},{lat:'22.5455872084017',lng:'113.914414644241'},{lat:'22.5465582754391',lng:'113.913910388947'},{lat:'22.5476333774033',lng:'113.913352489471'},{lat:'22.5486936080039',lng:'113.912746310234'},{lat:'22.549471435554',lng:'113.912183046341'},{lat:'22.5499272305522',lng:'113.911871910095'},{lat:'22.5505019264476',lng:'113.912177681923'},{lat:'22.5506703713426',lng:'113.91232252121'},{lat:'22.5508784500466',lng:'113.912343978882'},{lat:'22.5514828673598',lng:'113.912172317505'},{lat:'22.5521715035307',lng:'113.911743164063'},{lat:'22.5526817856704',lng:'113.91085267067'},{lat:'22.553236653428',lng:'113.909956812859'},{lat:'22.5540045470899',lng:'113.909211158752'},{lat:'22.5549210597362',lng:'113.90832066536'},{lat:'22.555827658147',lng:'113.907387256622'},{lat:'22.5566203076132',lng:'113.906394839287'},{lat:'22.5573237801994',lng:'113.90548825264'},{lat:'22.55809165111',lng:'113.904576301575'},{lat:'22.558522647748',lng:'113.903991580009'},{lat:'22.5585820954544',lng:'113.903911113739'},{lat:'22.5585820954544',lng:'113.903911113739'},{lat:'22.5585820954544',lng:'113.903884291649'},{lat:'22.5588595177457',lng:'113.903433680534'},{lat:'22.5594639000911',lng:'113.902596831322'},{lat:'22.5599493856307',lng:'113.90184044838'},{lat:'22.5600980033113',lng:'113.901625871658'},{lat:'22.5604249616451',lng:'113.901137709618'},{lat:'22.5611135531762',lng:'113.900156021118'},{lat:'22.5620250647353',lng:'113.899292349815'},{lat:'22.5632189376092',lng:'113.89868080616'},{lat:'22.5642641871161',lng:'113.898691534996'},{lat:'22.5649279907461',lng:'113.899383544922'},{lat:'22.5652648450972',lng:'113.900005817413'},{lat:'22.5653639197497',lng:'113.90007019043'},{lat:'22.5653639197497',lng:'113.90007019043'},{lat:'22.5653639197497',lng:'113.90007019043'},{lat:'22.5654431794205',lng:'113.90009701252'},{lat:'22.5657701250808',lng:'113.900472521782'},{lat:'22.5663150327917',lng:'113.900907039642'},{lat:'22.5665429026504',lng:'113.901416659355'},{lat:'22.567102668313',lng:'113.902038931847'},{lat:'22.5671720196528',lng:'113.902226686478'},{lat:'22.5672215563028',lng:'113.902253508568'},{lat:'22.567583173308',lng:'113.902505636215'},{lat:'22.5679992793732',lng:'113.902881145477'},{lat:'22.568078537529',lng:'113.90300989151'},{lat:'22.568078537529',lng:'113.90300989151'},{lat:'22.5680933984281',lng:'113.903111815453'},{lat:'22.5682667754662',lng:'113.90331029892'},{lat:'22.5682618218396',lng:'113.903412222862'}]";

	/**
	 * Read by buildPointsString; the list order is the order of the pairs in the string sent to
	 * the page.
	 */
	protected List<MapPoint> tracePoints = new ArrayList<MapPoint>();

	ProgressDialog progressDialog;

	protected String startTimeText;
	protected String endTimeText;
	MapPoint lastPoint;

	protected WheelMain wheelMain;

	/**
	 * Rebound to the labels of the newest popup each time createPopupWindow runs; they are null
	 * before that, and updateTimeDisplay's catch absorbs that case.
	 */
	TextView startTimeView;
	TextView endTimeView;

	PopupWindow popupWindow;

	double defaultLat = 22.33;
	double defaultLng = 114.07;

	/**
	 * Non-null only while a refresh is scheduled; clearMap cancels and nulls it, onDestroy cancels
	 * it.
	 */
	private Timer locationTimer;

	/**
	 * Handler for the map_mode_* buttons: resets all three backgrounds, then highlights the
	 * pressed one. Modes 1 and 2 reload mapUrl and restart the refresh; mode 3 loads index2.html
	 * and opens the time-range popup 20 px from the right edge and 130 px from the top.
	 */
	public void btn_click(View view) {
		// Must come first: it cancels the previous timer, so the one started below never runs
		// alongside an older one.
		clearMap();
		Button firstButton = (Button) findViewById(R.id.map_mode_first);
		Button secondButton = (Button) findViewById(R.id.map_mode_second);
		Button thirdButton = (Button) findViewById(R.id.map_mode_third);
		firstButton.setBackgroundResource(R.drawable.btn_title_normal);
		secondButton.setBackgroundResource(R.drawable.btn_title_normal);
		thirdButton.setBackgroundResource(R.drawable.btn_title_normal);
		if (view.getId() == R.id.map_mode_first) {
			mode = 1;
			firstButton.setBackgroundResource(R.drawable.btn_title_press);
			webView.loadUrl(mapUrl);
			startLocationTimer();
		} else if (view.getId() == R.id.map_mode_second) {
			mode = 2;
			secondButton.setBackgroundResource(R.drawable.btn_title_press);
			webView.loadUrl(mapUrl);
			startLocationTimer();
		} else if (view.getId() == R.id.map_mode_third) {
			mode = 3;
			thirdButton.setBackgroundResource(R.drawable.btn_title_press);
			webView.loadUrl("file:///android_asset/index2.html");
			// A new PopupWindow is built on every press, and the popup field and the time labels
			// then point at the new one.
			popupWindow = createPopupWindow(getApplicationContext());
			popupWindow.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, 20,
					130);
		}
	}

	// 初始化按钮控件
	private void initButtons() {
		// Caches the map_type_* buttons in fields so doClick can reset their backgrounds without
		// new lookups; needs setContentView to have run.
		firstButton = (Button) findViewById(R.id.map_type_first);
		secondButton = (Button) findViewById(R.id.map_type_second);
		thirdButton = (Button) findViewById(R.id.map_type_third);		
		secondButton.setBackgroundResource(R.drawable.common_button_white_left_press);
		firstButton.setBackgroundResource(R.drawable.common_button_white_center_normal);
		thirdButton.setBackgroundResource(R.drawable.common_button_white_right_normal);
	}

	/**
	 * Handler for the map_type_* buttons. Backgrounds are reset and the map cleared before the
	 * device check, so with no device location the map is left empty, no button is highlighted,
	 * and only a toast appears.
	 */
	public void doClick(View view) {
		firstButton.setBackgroundResource(R.drawable.common_button_white_center_normal);
		secondButton.setBackgroundResource(R.drawable.common_button_white_left_normal);
		thirdButton.setBackgroundResource(R.drawable.common_button_white_right_normal);
		clearMap();
		if (AppConfig.mobileDeviceLocation == null) {
			Toast.makeText(getApplicationContext(), "当前账户没有设备", Toast.LENGTH_LONG).show();
			return;
		}
		if (view.getId() == R.id.map_type_first) {
			mode = 1;
			firstButton.setBackgroundResource(R.drawable.common_button_white_center_press);
			webView.loadUrl(mapUrl);
			startLocationTimer();
		} else if (view.getId() == R.id.map_type_second) {
			mode = 2;
			secondButton.setBackgroundResource(R.drawable.common_button_white_left_press);
			webView.loadUrl(mapUrl);
			startLocationTimer();
		} else {
			thirdButton.setBackgroundResource(R.drawable.common_button_white_right_press);
			webView.loadUrl(mapUrl);
			popupWindow = createPopupWindow(getApplicationContext());
			popupWindow.showAtLocation(thirdButton, Gravity.RIGHT | Gravity.TOP,
					20, 130);
		}

	}

	/**
	 * 定位按钮设置背景色
	 */
	private Button firstButton, secondButton, thirdButton;


	/**
	 * 调用地图js语句来绘制设备的当前位置
	 * 
	 * @param pointString
	 *            (lat,lng)
	 */
	private void drawLocation(String pointString) {
		// pointString goes inside the single quotes of a JavaScript string literal, e.g.
		// javascript:drawListenerLocation('22.5,113.9;22.6,114.0'); a null argument turns into the
		// text null through string concatenation.
		String cmd = "javascript:drawListenerLocation('" + pointString + "')";
		webView.loadUrl(cmd);
	}

	/**
	 * Silences the lint check on addJavascriptInterface for this method.
	 */
	@SuppressLint("JavascriptInterface")
	private void initWebView() {
		webView = (WebView) findViewById(R.id.google_map_webview);
		// Needed both by the asset page and by the javascript: command URLs that the other methods
		// send.
		webView.getSettings().setJavaScriptEnabled(true);
		
		WebMapHolder webMapHolder = new WebMapHolder(this);
		// The page reaches these objects through the global names AliansBridge and
		// WebGoogleMapActivity; on API 17 and later only methods annotated with
		// @JavascriptInterface can be called from the page.
		webView.addJavascriptInterface(webMapHolder, "AliansBridge");
		webView.addJavascriptInterface(this, "WebGoogleMapActivity");
		
		webView.loadUrl(mapUrl);
		webView.setWebViewClient(new WebMapViewClient(this));
	}

	final void startTrace(String pointString) {
		// Uses the same quoting as drawLocation, so pointString is expected in the lat,lng;lat,lng
		// form.
		String cmd = "javascript:startTrace('" + pointString + "')";
		webView.loadUrl(cmd);
	}

	private void startLocationTimer() {
		// The last known position is sent at once, in every mode including 3, before any scheduled
		// refresh.
		sendLastLocation();
		if (this.mode != 3) {
			locationTimer = new Timer();
			// 每隔10秒获取一次位置
			LocationRefreshTask locationTask = new LocationRefreshTask(this);
			// A delay of 0 runs the task once right away on the Timer's own background thread,
			// then every 10000 ms until the timer is cancelled.
			locationTimer.schedule(locationTask, 0, 10000);
		}
	}

	/**
	 * 向地图发送设备最后的位置
	 */
	private void sendLastLocation() {
		// With no device location nothing is sent, and the page keeps what it already shows.
		if (AppConfig.mobileDeviceLocation == null) {
			return;
		}
		// Both offset coordinates are converted to double and sent as quoted strings, e.g. lat
		// 22.53 and lng 113.92 give javascript:getLastLocation('22.53','113.92').
		String cmd = "javascript:getLastLocation('" + AppConfig.mobileDeviceLocation.getOffsetLat().doubleValue() + "','"
				+ AppConfig.mobileDeviceLocation.getOffsetLng().doubleValue() + "')";
		webView.loadUrl(cmd);
	}

	void resetAndReload(String startTime, String endTime) {
		// Re-sends the last position and drops pendingPoints, then shows the progress dialog and
		// starts the query thread.
		sendLastLocation();
		pendingPoints = null;

		showProgressAndLoad();
	}


	private void clearMap() {
		// Nulling the field after cancel lets onDestroy and later calls see that no refresh is
		// running; any exception here is ignored so that the page's clearMap call below is still
		// sent.
		try {
			if (this.locationTimer != null) {
				this.locationTimer.cancel();
				this.locationTimer = null;
			}
		} catch (Exception e) {
			;
		}
		String cmd = "javascript:clearMap()";
		webView.loadUrl(cmd);
	}

	/**
	 * 在地图上绘制轨迹点
	 */
	final void uploadTrace() {
		// A null or empty tracePoints still sends a call, with the text null as its argument.
		String pointsString = buildPointsString();
		drawLocation(pointsString);
	}

	/**
	 * Joins tracePoints as lat,lng pairs separated by semicolons; returns null when the list is
	 * null or empty.
	 */
	private String buildPointsString() {
		StringBuffer sb = new StringBuffer();
		String result = null;
		if (tracePoints != null && tracePoints.size() > 0) {
			int m = tracePoints.size();

			MapPoint p = null;
			for (int i = 0; i < m; i++) {
				p = tracePoints.get(i);
				sb.append(p.latitude + "" + "," + p.longitude + ";");
			}
			result = sb.toString();
			// Drops the semicolon after the last pair: points (22.5,113.9) and (22.6,114.0) build
			// 22.5,113.9;22.6,114.0; and come out as 22.5,113.9;22.6,114.0.
			result = result.substring(0, result.length() - 1);
		}

		return result;
	}

	private void showProgressAndLoad() {
		// The last argument true makes the dialog indeterminate, and setCancelable lets back
		// dismiss it; the query then runs on a new plain Thread, so this method returns at once
		// without blocking the UI thread.
		progressDialog = ProgressDialog.show(this, getResources().getString(
				R.string.load_trace_data), getResources()
				.getString(R.string.load_trace_data_wait), true);
		progressDialog.setCancelable(true);

		new Thread(new RouteQueryRunnable(this)).start();
	}

	public void showToast(String content) {
		Toast.makeText(getApplicationContext(), content, Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_google_map);

		// Both init methods look up views, so they follow setContentView; initWebView must come
		// before sendLastLocation, which uses webView.
		initButtons();
		initWebView();
		// 加载到历史纪录
		ActivityManager2.getInstance().add(this);
		
		sendLastLocation();
		
	}

	/**
	 * Fills the popup with the five hours that end at the device's last GPS time, using the same
	 * pattern for input and output: 15:30:00 gives a start of 10:30:00, and 03:00:00 gives
	 * 22:00:00 on the previous day.
	 */
	private void updateTimeDisplay() {
		
		try {
			// A null location, a null or badly formatted time, or labels not yet bound all fall
			// into the empty catch; fields assigned before the failing step keep their new values.
			String time = AppConfig.mobileDeviceLocation.getGpsTime();
			SimpleDateFormat sdf = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss", Locale.CHINA);
			Date inputDate = sdf.parse(time);
			// 5 * 60 * 60 * 1000 is 18,000,000 ms, well inside int range.
			Date startDate = new Date(inputDate.getTime() - 5 * 60 * 60 * 1000);

			endTimeText = time;
			startTimeText = sdf.format(startDate);

			endTimeView.setText(endTimeText);
			startTimeView.setText(startTimeText);
		} catch (Exception e) {

		}
	}

	/**
	 * Builds the time-range popup from popup_time_range. Its popup_time_close text shows the
	 * device name or a please-select prompt, all three buttons share clickListener, and
	 * startTimeView and endTimeView are rebound to this popup's labels before updateTimeDisplay
	 * fills them.
	 */
	public PopupWindow createPopupWindow(Context context) {
		PopupWindow popup2 = new PopupWindow(context);
		// Inflated with this activity, while the PopupWindow itself takes the passed context,
		// which is the application context in both click handlers.
		View v = LayoutInflater.from(this).inflate(
				R.layout.popup_time_range, null);
		popup2.setContentView(v);
		popup2.setAnimationStyle(R.style.AnimationPopup);
		TextView nameView = (TextView) v
				.findViewById(R.id.popup_time_close);
		if (AppConfig.mobileDeviceLocation != null) {
			nameView.setText(AppConfig.mobileDeviceLocation.getDeviecName());
		} else {
			nameView.setText(getResources().getString(R.string.please_select_device));
		}

		startTimeView = (TextView) v.findViewById(R.id.popup_start_time);
		endTimeView = (TextView) v.findViewById(R.id.popup_end_time);
		Button startTimeSet = (Button) v.findViewById(R.id.popup_start_time_set);
		startTimeSet.setOnClickListener(clickListener);

		Button endTimeSet = (Button) v
				.findViewById(R.id.popup_end_time_set);
		endTimeSet.setOnClickListener(clickListener);
		Button all_close = (Button) v.findViewById(R.id.popup_all_close);
		all_close.setOnClickListener(clickListener);
		popup2.setWidth(LayoutParams.WRAP_CONTENT);
		popup2.setHeight(LayoutParams.WRAP_CONTENT);
		// Must follow the two label lookups above, since it writes through startTimeView and
		// endTimeView.
		updateTimeDisplay();

		// 设置popupwindow可获得焦点
		popup2.setFocusable(true);
		popup2.setTouchable(true);
		popup2.setOutsideTouchable(true);
		// An empty background drawable is set alongside outside-touch so that taps outside the
		// popup can dismiss it.
		popup2.setBackgroundDrawable(new BitmapDrawable());
		return popup2;
	}

	/**
	 * One listener instance, built when the field is initialised, shared by the popup's three
	 * buttons.
	 */
	private View.OnClickListener clickListener = new TimeRangeClickListener(this);

	@Override
	protected void onDestroy() {
		// The position refresh of modes 1 and 2 stops with the screen.
		if (locationTimer != null) {
			locationTimer.cancel();
		}
		super.onDestroy();
	}

}
