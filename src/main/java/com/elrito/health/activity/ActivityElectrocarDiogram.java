/*
 * Shows an electrocardiogram line chart for the selected device, with paging through stored
 * history days and a link to the heart-rate detail screen. onCreate binds the navigation, header
 * and value views and fades them in. When a device location is known it also starts
 * ElectrocarDiogramLoadTask with the serial number and "true". onResume builds the chart once.
 * doBefore and doGetNext move historyIndex over AppConfig.historyItems and start
 * ElectrocarDiogramFileLoadTask for the chosen file. startRefresh schedules a timer task every 300
 * ms, and onDestroy cancels it.
 */
package com.elrito.health.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

public class ActivityElectrocarDiogram extends BaseActivity {
	LinearLayout chartContainer;
	GraphicalView chartView;
	XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
	private XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
	XYSeries currentSeries;
	private XYSeriesRenderer currentRenderer;
	private String dateFormat;
	private Date currentDate;
	private TimerTask refreshTask;
	private Timer refreshTimer;
	List<Double> heartRates = new ArrayList<Double>();
	public FileCache historyLoader;
	public SHX009DataItemHistorySet historySet;
	int historyIndex = 0;
	/**
	 * Guards startRefresh so the timer task is scheduled only while this is false. stopTimers
	 * leaves it set.
	 */
	boolean started = false;
	Handler uiHandler = new ElectrocardiogramHandler(this);
	public int historyCount = 0;
	private TextView dateView;
	private ImageButton prevButton, nextButton;
	private View.OnClickListener navClickListener = new ElectrocardiogramPagerClickListener(this);
	private ImageView iconView;
	private ImageView moreView;
	private TextView titleView;
	private TextView valueView;
	public	ProgressDialog progressDialog;
	private TextView unitView;
	public ElectrocardiogramDrawThread refresher;
	private Animation fadeAnimation;

	/**
	 * Needs findViews and findNavViews to have run, since it animates four of their views and
	 * writes dateView. One Animation object drives all four views, and setFillAfter keeps them at
	 * its end state once it finishes.
	 */
	private void initHeader() {
		currentDate = TimeUtil.now();
		fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.alpha);
		fadeAnimation.setFillAfter(true);
		iconView.startAnimation(fadeAnimation);
		titleView.startAnimation(fadeAnimation);
		unitView.startAnimation(fadeAnimation);
		valueView.startAnimation(fadeAnimation);
		dateView.setText(TimeUtil.nowText());
	}

	/**
	 * The timer and task are created only when missing. The task is scheduled at most once while
	 * started is false, with no delay and a 300 ms period, because java.util.Timer rejects
	 * scheduling the same task twice.
	 */
	void startRefresh(double[][] data) {
		if (refreshTimer == null) {
			refreshTimer = new ElectrocardiogramTimer(this);
			refreshTask = new ElectrocardiogramTimerTask(this);
		}
		if (!started) {
			started = true;
			refresher = new ElectrocardiogramDrawThread(this, data);
			refreshTimer.schedule(refreshTask, 0, 300);
		}
	}

	/**
	 * Both are cancelled and set to null, because a cancelled Timer or TimerTask cannot be
	 * scheduled again; startRefresh then builds new ones.
	 */
	final void stopTimers() {
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer = null;
		}
		if (refreshTask != null) {
			refreshTask.cancel();
			refreshTask = null;
		}
	}

	private void findViews() {
		iconView = (ImageView) findViewById(R.id.header_icon);
		titleView = (TextView) findViewById(R.id.ecg_header);
		unitView = (TextView) findViewById(R.id.ecg_unit);
		valueView = (TextView) findViewById(R.id.ecg_value);
		moreView = (ImageView) findViewById(R.id.header_add);
		moreView.setOnClickListener(new ElectrocardiogramDeviceListClickListener(this));
	}

	/**
	 * The series and point renderer are reused if they were restored from saved state, where the
	 * chart renderer already holds the point renderer, and created and added only when null. The
	 * axes are always reapplied, and a new chart view is added each call.
	 */
	private void initChart() {
		if (currentSeries == null) {
			String seriesTitle = getResources().getString(
					R.string._electrocardiogram);
			XYSeries series = new XYSeries(seriesTitle);
			dataset.addSeries(series);
			currentSeries = series;
		}
		if (currentRenderer == null) {
			XYSeriesRenderer r = new XYSeriesRenderer();
			r.setColor(Color.RED);
			r.setFillPoints(true);
			r.setFillBelowLineColor(0x4CFFE1E1);
			r.setFillBelowLine(true);
			r.setPointStyle(PointStyle.POINT);
			r.setLineWidth(3.0F);
			currentRenderer = r;
			renderer.addSeriesRenderer(currentRenderer);
		}
		renderer.setMarginsColor(Color.argb(0, 243, 243, 243));
		// Y spans -15000..15000 and x runs 0..999 with 40 labels. These axis settings are applied
		// again even to a restored renderer.
		renderer.setYAxisMin(-15000.0);
		renderer.setYAxisMax(15000.0);
		renderer.setXAxisMax(999.0);
		renderer.setXAxisMin(0.0);
		renderer.setShowGrid(true);
		renderer.setXLabels(40);
		renderer.setPanEnabled(false, false);
		renderer.setChartTitle(getResources()
				.getString(R.string._electrocardiogram));
		renderer.setChartTitleTextSize(30f);
		renderer.setAxisTitleTextSize(20f);
		renderer.setLabelsTextSize(20f);
		chartContainer = (LinearLayout) findViewById(R.id.chart);
		// Each call builds and adds another view; onResume guards this with a check that chartView
		// is null.
		chartView = ChartFactory.getLineChartView(this, dataset, renderer);
		chartView.setBackgroundColor(Color.WHITE);
		chartContainer.addView(chartView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
	}

	/**
	 * Rows are {value, index}: [120.0, -40.0] gives {{120.0, 0.0}, {-40.0, 1.0}}. An empty list
	 * gives a zero-length array.
	 */
	final double[][] toDataArray() {
		int size = heartRates.size();

		double[][] result = new double[size][2];
		if (heartRates != null) {
			for (int i = 0; i < size; i++) {
				result[i][1] = i;
				result[i][0] = heartRates.get(i);
			}
			return result;
		}
		return result;
	}

	private void initEmpty() {
	}

	/**
	 * Must run before initHeader, which writes dateView, and before any paging, which hides
	 * chartContainer.
	 */
	private void findNavViews() {
		dateView = (TextView) findViewById(R.id.ecg_date);
		chartContainer = (LinearLayout) findViewById(R.id.chart);
		prevButton = (ImageButton) findViewById(R.id.ecg_date_prev);
		nextButton = (ImageButton) findViewById(R.id.ecg_date_next);
		prevButton.setOnClickListener(navClickListener);
		nextButton.setOnClickListener(navClickListener);
	}

	/** move to before day */
	public void doBefore(View v) {
		// At index 0 only a toast appears. Otherwise the index moves first, then the chart is
		// hidden and the item at the new index is read from the shared AppConfig.historyItems;
		// from index 1 this loads item 0. A null item keeps the moved index and shows an error
		// toast.
		if (historyIndex == 0) {
			ToastUtil.show(this,R.string._pre_data_unavailable);
		} else {
			historyIndex -= 1;
			chartContainer.setVisibility(View.GONE);
			SHX009DataItemHistory item = AppConfig.historyItems
					.get(historyIndex);
			if (item != null) {
				dateView.setText(TimeUtil.formatDateOf(item.getDatetime()));
				new ElectrocarDiogramFileLoadTask(this).execute(item
						.getFileName());
			} else {
				ToastUtil.show(this,R.string._data_load_error);
			}
		}
	}

	/** move to next day */
	public void doGetNext(View v) {
		// Stops at historyCount - 1.
		if (historyIndex >= historyCount - 1) {
			ToastUtil.show(this,R.string._after_data_unavailable);
		} else {
			// With historyCount 2, index 0 advances to 1, and after that every press shows the
			// toast. With historyCount 0 the bound is -1, so no press advances.
			historyIndex += 1;
			chartContainer.setVisibility(View.GONE);
			SHX009DataItemHistory item = AppConfig.historyItems
					.get(historyIndex);
			if (item != null) {
				dateView.setText(TimeUtil.formatDateOf(item.getDatetime()));
				new ElectrocarDiogramFileLoadTask(this).execute(item
						.getFileName());
			} else {
				ToastUtil.show(this,R.string._data_load_error);
			}
		}
	}

	/**
	 * Opens the heart-rate detail activity. The Intent only needs a context to name the target
	 * class, and startActivity is called on this activity.
	 */
	public void do_more_info_click(View v) {
		startActivity(new Intent(getApplicationContext(),
				ActivityCardiogramMoreInfo1.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.electrocardiogram_more);
		// Nav views are bound first because initHeader writes dateView; findViews then binds the
		// views that initHeader animates.
		findNavViews();
		historyLoader = new FileCache(context);
		initEmpty();
		findViews();
		// The chart is built in onResume, after onRestoreInstanceState has put back the dataset.
		initHeader();

		if (AppConfig.mobileDeviceLocation != null) {
			new ElectrocarDiogramLoadTask(this).execute(
					AppConfig.mobileDeviceLocation.getSerialnumber(), "true");
		}

		ActivityManager2.getInstance().add(ActivityElectrocarDiogram.this);
	}

	@Override
	protected void onDestroy() {
		// Cancels the timer before teardown so its thread stops firing the draw task.
		stopTimers();
		super.onDestroy();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedState) {
		super.onRestoreInstanceState(savedState);
		dataset = (XYMultipleSeriesDataset) savedState
				.getSerializable("dataset");
		renderer = (XYMultipleSeriesRenderer) savedState
				.getSerializable("renderer");
		// initChart creates a series and point renderer only when these are null, so restored ones
		// are reused rather than added again.
		currentSeries = (XYSeries) savedState
				.getSerializable("current_series");
		currentRenderer = (XYSeriesRenderer) savedState
				.getSerializable("current_renderer");
		dateFormat = savedState.getString("date_format");
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (chartView == null)
			initChart();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("dataset", dataset);
		outState.putSerializable("renderer", renderer);
		outState.putSerializable("current_series", currentSeries);
		outState.putSerializable("current_renderer", currentRenderer);
		outState.putString("date_format", dateFormat);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

}
