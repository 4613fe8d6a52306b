/*
 * Shows one heart-rate record at a time for the current device: a line chart, the date, and
 * prev/next paging through AppConfig.historyItems. onCreate binds the views, shows the current
 * date, creates a FileCache and starts a HistoryLoadTask for the device. onResume builds the chart
 * once. Paging starts a FileLoadTask for the chosen record's file. startPlayback drives drawing
 * with a timer that runs a RefreshTask every 100 ms next to a DrawThread that holds the points.
 * onDestroy cancels the timers, and the chart objects pass through the instance bundle.
 */
package com.elrito.health.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrito.health.R;
import com.elrito.health.amap.ToastUtil;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.common.AppConfig;
import com.elrito.health.common.TimeUtil;
import com.elrito.health.entity.SHX009DataItemHistory;
import com.elrito.health.entity.SHX009DataItemHistorySet;
import com.elrito.health.util.ActivityManager2;
import com.elrito.health.util.FileCache;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

@SuppressLint({ "SimpleDateFormat", "HandlerLeak" })
public class ActivityCardiogram1 extends BaseActivity {

	public ProgressDialog progressDialog;
	TextView heartRateView, respiratoryRateView, rrIntervalView, dateView;
	private TextView maxView, minView;
	LinearLayout chartContainer;
	private ImageView iconView;
	private TextView titleView;
	private ImageView refreshButton;
	private Timer timer;// 定时器触发重绘
	private TimerTask timerTask;

	private ImageButton prevButton;
	private ImageButton nextButton;
	GraphicalView chartView;

	// Chart
	XYSeries series;
	private XYSeriesRenderer seriesRenderer;

	XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
	private XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();

	private String dateFormat;
	public int averageHeartRate, rrInterval, respiratoryRate;
	public FileCache loader;
	public DrawThread playbackTask;
	// Once this is set, later startPlayback calls do nothing for as long as it stays true.
	public boolean started = false;

	private void loadLatestHistory() {
		if (AppConfig.mobileDeviceLocation != null) {
			HistoryLoadTask task = new HistoryLoadTask(this);
			task.execute(AppConfig.mobileDeviceLocation.getSerialnumber(),
					"false");
		}
	}

	/**
	 * 开始绘制
	 * 
	 * @param points
	 */
	void startPlayback(double[][] points) {
		// A cancelled Timer cannot schedule again, so stopTimers nulls both fields and this
		// creates fresh ones on the next call.
		if (timer == null) {
			timer = new FlagTimer(this);
			timerTask = new RefreshTask(this);
		}
		if (!started) {
			started = true;
			playbackTask = new DrawThread(this, points);
			// Runs the refresh task at once and then every 100 ms; a TimerTask can be scheduled
			// only once, and the started flag keeps this from happening twice.
			timer.schedule(timerTask, 0, 100L);
		}
	}

	private Date date;
	SHX009DataItemHistorySet historySet;

	private void showDate() {
		date = TimeUtil.now();

		dateView.setText(TimeUtil.nowText());
	}

	private void initIcons() {
		iconView = (ImageView) findViewById(R.id.left_icon);
		titleView = (TextView) findViewById(R.id.title);
		refreshButton = (ImageView) findViewById(R.id.right_icon);
		iconView.setImageResource(R.drawable.ic_pulse_small);
		titleView.setText(R.string.device_name001);
		refreshButton.setImageResource(R.drawable.ic_refresh);
		refreshButton.setOnClickListener(new DeviceListClickListener(this));
	}

	List<Double> heartRates = new ArrayList<Double>();

	// Builds the same {rate, index} rows as the chart expects, as primitive doubles because
	// startPlayback takes that type.
	final double[][] buildPoints() {
		int size = heartRates.size();
		double points[][] = new double[size][2];

		if (heartRates != null) {
			for (int i = 0; i < size; i++) {
				points[i][1] = (double) i;
				points[i][0] = heartRates.get(i);
			}
		}
		return points;
	}

	private void initExtras() {
	}

	private void findViews() {
		heartRateView = (TextView) findViewById(R.id.heart_rate);
		respiratoryRateView = (TextView) findViewById(R.id.avg);
		rrIntervalView = (TextView) findViewById(R.id.heart_rate_unit);
		dateView = (TextView) findViewById(R.id.date_info);
		maxView = (TextView) findViewById(R.id.max);
		minView = (TextView) findViewById(R.id.min);
		chartContainer = (LinearLayout) findViewById(R.id.chart_container);

		prevButton = (ImageButton) findViewById(R.id.prev);
		nextButton = (ImageButton) findViewById(R.id.next);

		prevButton.setOnClickListener(clickListener);
		nextButton.setOnClickListener(clickListener);
	}

	// Clears the dataset, replaces the renderer and adds one fresh red series. The chart view is
	// also created here and added to the container, so onResume calls this only while chartView is
	// null; otherwise a second view would be stacked on the first.
	private void initChart() {
		dataset.clear();
		renderer = new XYMultipleSeriesRenderer();

		String seriesTitle = this.getResources()
				.getString(R.string.device_name001);
		XYSeries seriesNew = new XYSeries(seriesTitle);
		dataset.addSeries(seriesNew);
		series = seriesNew;

		XYSeriesRenderer seriesRendererNew = new XYSeriesRenderer();

		seriesRendererNew.setColor(Color.RED);
		seriesRendererNew.setFillPoints(true);
		seriesRendererNew.setFillBelowLineColor(Color.argb(0x4c, 0xff, 0xe1, 0xe1));
		seriesRendererNew.setFillBelowLine(true);

		seriesRendererNew.setPointStyle(PointStyle.POINT);
		seriesRendererNew.setLineWidth(3);

		renderer.setMarginsColor(Color.argb(0, 0xf3, 0xf3, 0xf3));

		
		renderer.addSeriesRenderer(seriesRendererNew);
		// The y axis is fixed from 0 to 200 and x runs up to 24 with 24 labels; panning is off in
		// both directions.
		renderer.setYAxisMin(0);
		renderer.setYAxisMax(200);
		
		renderer.setXAxisMax(24);
		renderer.setShowGrid(true);
		renderer.setXLabels(24);
		renderer.setPanEnabled(false, false);
		renderer.setChartTitle(getResources().getString(R.string.cardiogram001));
		renderer.setChartTitleTextSize(20);
		renderer.setAxisTitleTextSize(18);
		renderer.setLabelsTextSize(18);
		seriesRenderer = seriesRendererNew;
		
		chartContainer = (LinearLayout) findViewById(R.id.chart_container);
		chartView = ChartFactory.getLineChartView(this, dataset, renderer);
		chartView.setBackgroundColor(Color.WHITE);
		
		chartContainer.addView(chartView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
	}

	/**
	 * 停止绘制动画
	 */
	final void stopTimers() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}

		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
	}

	/* 左箭头，上一条记录 */
	int historyIndex = 0;
	// historyIndex is the current position in AppConfig.historyItems, and historyCount is the
	// upper bound that doGetNext checks.
	int historyCount = 0;
	private Boolean flag = false;

	// At index 0 this only shows a toast. Otherwise it moves the index back by one, hides the
	// chart, sets the date label from the record, and loads the record's file with FileLoadTask.
	public void doBefore(View view) {
		if (historyIndex == 0) {
			ToastUtil.show(this, R.string.no_more_prev);
		} else {
			historyIndex--;
			try {
				chartContainer.setVisibility(View.GONE);

			} catch (Exception e) {
			}
			SHX009DataItemHistory newHistory = AppConfig.historyItems
					.get(historyIndex);
			// A null entry still leaves the index moved; only the error toast is shown.
			if (newHistory != null) {
				dateView.setText(TimeUtil.formatDateOf(newHistory .getDatetime()));
				FileLoadTask task = new FileLoadTask(this);
				task.execute(newHistory .getFileName());
			} else {
				ToastUtil.show(this, R.string.data_load_error);
			}
		}
	}

	/* 右箭头，下一条记录 */
	public void doGetNext(View view) {
		// With historyCount 5, indices 0 to 4 exist, so at index 4 this shows the no-more toast
		// instead of moving on; a count of 0 also stops here.
		if (historyIndex >= (historyCount - 1)) {
			ToastUtil.show(this, R.string.no_more_next);
		} else {
			historyIndex++;
			try {
				chartContainer.setVisibility(View.GONE);

			} catch (Exception e) {
			}
			SHX009DataItemHistory newHistory = AppConfig.historyItems
					.get(historyIndex);
			if (newHistory != null) {
				dateView.setText(TimeUtil.formatDateOf(newHistory .getDatetime()));
				FileLoadTask task = new FileLoadTask(this);
				task.execute(newHistory .getFileName());
			} else {
				ToastUtil.show(this, R.string.data_load_error);
			}
		}
	}

	private View.OnClickListener clickListener = new PageButtonListener(this);
	Handler handler = new RefreshHandler(this);

	public void doMoreClick(View view) {
		startActivity(new Intent(getApplicationContext(),
				ActivityCardiogramMoreInfo1.class));
	}

	public void do_more_info_click(View view) {
		startActivity(new Intent(getApplicationContext(),
				ActivityCardiogramMoreInfo1.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_cardiogram_btn);
		findViews();
		initExtras();
		initIcons();
		showDate();

		loader = new FileCache(context);
		// Without a known device nothing is loaded, and the date label keeps showing the current
		// time.
		loadLatestHistory();

		ActivityManager2.getInstance().add(this);
	}

	@Override
	protected void onDestroy() {
		// Cancelling here keeps the refresh task from running after the activity is gone.
		stopTimers();
		super.onDestroy();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedState) {
		super.onRestoreInstanceState(savedState);
		dataset = (XYMultipleSeriesDataset) savedState .getSerializable("dataset");
		renderer = (XYMultipleSeriesRenderer) savedState .getSerializable("renderer");
		series = (XYSeries) savedState .getSerializable("current_series");
		seriesRenderer = (XYSeriesRenderer) savedState .getSerializable("current_renderer");
		dateFormat = savedState.getString("date_format");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// On a new instance chartView is null, so initChart runs once; it clears the restored
		// dataset and replaces the renderer and the series.
		if (chartView == null) {
			initChart();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("dataset", dataset);
		outState.putSerializable("renderer", renderer);
		outState.putSerializable("current_series", series);
		outState.putSerializable("current_renderer", seriesRenderer);
		outState.putString("date_format", dateFormat);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
}
