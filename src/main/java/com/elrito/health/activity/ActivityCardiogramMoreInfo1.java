/*
 * Shows a heart-rate line chart for the selected device and lets the user page through stored
 * history days. onCreate binds the views, stamps today's date and creates a FileCache. When a
 * device location is known it also starts CardiogramDataLoadTask with the serial number and
 * "true". onResume builds the chart once. The prev and next buttons share one pager listener.
 * doBefore and doGetNext move historyIndex over AppConfig.historyItems, hide the chart and start
 * CardiogramFileLoadTask for the chosen file. startRefresh and stopTimers own a timer that, while
 * running, fires every 100 ms.
 */
package com.elrito.health.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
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

public class ActivityCardiogramMoreInfo1 extends BaseActivity {

	private TextView subtitleView,dateLabel;
	TextView valueView;

	private ImageButton prevButton,nextButton;
	TextView unitView;
	private ImageView moreButton;

	XYSeries currentSeries;
	private XYSeriesRenderer currentRenderer;

	private String dateFormat;
	public int rrInterval;
	public int respiratoryRate;
	public int relaxationLevel;
	private Date currentDate;
	private TimerTask refreshTask;
	private Timer refreshTimer;
	public FileCache historyLoader;
	public	ProgressDialog progressDialog;
	private ImageView iconView;
	private TextView titleView;


	GraphicalView chartView;
	TextView heartRateView,respiratoryRateView;
	XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
	private XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
	List<Double> heartRates = new ArrayList<Double>();
	/**
	 * Guards startRefresh so the timer task is scheduled only while this is false. stopTimers does
	 * not reset it.
	 */
	boolean started = false;
	public int averageHeartRate;
	LinearLayout chartContainer;
	public CardiogramDrawThread animator;
	TextView rrIntervalView;
	/** number of history items */
	int historyCount = 0;
	/** pointer to the current history index */
	private int historyIndex = 0;
	/** the pager click listener */
	private View.OnClickListener navClickListener = new CardiogramPagerClickListener(
			this);

	Handler uiHandler = new CardiogramMoreInfoHandler(this);
	int heartAge;
	public SHX009DataItemHistorySet historySet;

	/**
	 * Zero is tested first, so 0 gets the same label as the final fallback rather than the
	 * below-25 one. Any other value under 25, negatives included, gets the second label, exactly
	 * 25 the third and anything above 25 the fourth. The three comparisons cover every int, so the
	 * final fallback is never reached.
	 */
	String describeLevel(int count) {
		return count == 0 ? "未知" : count < 25 ? "旺盛" : count == 25 ? "正常"
				: count > 25 ? "疲劳" : "未知";
	}

	private void initHeader() {
		iconView = (ImageView) findViewById(R.id.header_icon);
		titleView = (TextView) findViewById(R.id.header);
		moreButton = (ImageView) findViewById(R.id.header_add);
		iconView.setImageResource(R.drawable.header_cardiogram);
		moreButton.setImageResource(R.drawable.img_add_device);
		moreButton.setOnClickListener(new CardiogramDeviceListClickListener(this));
		titleView.setText(R.string._cardiogram_title);
	}

	/**
	 * The timer and task are created only when none exist. The task is scheduled with no delay and
	 * a 100 ms period, and only on the first call while started is false. That check matters
	 * because java.util.Timer rejects a task that has already been scheduled. The draw thread
	 * receives the data array.
	 */
	void startRefresh(double[][] data) {
		if (refreshTimer == null) {
			refreshTimer = new CardiogramTimer(this);
			refreshTask = new CardiogramTimerTask(this);
		}
		if (!started) {
			started = true;
			animator = new CardiogramDrawThread(this, data);
			refreshTimer.schedule(refreshTask, 0, 100);
		}
	}

	private void updateDate() {
		currentDate = TimeUtil.now();
		dateLabel.setText(TimeUtil.nowText());
	}

	/**
	 * Stop the refresher.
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

	/**
	 * Rows are {rate, index}: [60.0, 75.0] gives {{60.0, 0.0}, {75.0, 1.0}}. An empty list gives a
	 * zero-length array.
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
	 * Find all child views.
	 */
	private void findViews() {
		heartRateView = (TextView) findViewById(R.id.max);
		respiratoryRateView  = (TextView)findViewById(R.id.min); 
		chartContainer = (LinearLayout) findViewById(R.id.chart);
		rrIntervalView = (TextView) findViewById(R.id.maxString);
		valueView = (TextView) findViewById(R.id.value);
		// dateLabel is bound here, so findViews must run before updateDate and before any paging.
		dateLabel = (TextView) findViewById(R.id.date);
		prevButton = (ImageButton) findViewById(R.id.date_prev);
		nextButton = (ImageButton) findViewById(R.id.date_next);
		// Both buttons share the single pager listener created with this activity.
		prevButton.setOnClickListener(navClickListener);
		nextButton.setOnClickListener(navClickListener);
		unitView = (TextView) findViewById(R.id.unit);
		// Any failure while building the subtitle, such as a missing legend_text view, is
		// swallowed and the view keeps its layout text.
		try {
			subtitleView = (TextView) findViewById(R.id.legend_text);
			String string = getResources().getString(R.string._cardiogram);
			String mostString= getResources().getString(R.string._most);
			String minString= getResources().getString(R.string._min);
			subtitleView
					.setText(
							Html.fromHtml("<span><span color='#3f3f3f'>" + string + "</span><span color='#8b8b8b'>("+mostString+"，" + minString + ")</span></span>"));
		} catch (Exception ex) {
			// ignore
		}
	}

	/**
	 * Clears the dataset and replaces the renderer, so anything onRestoreInstanceState put back is
	 * dropped before the single series and its renderer are added. Y spans 0..200 and x runs up to
	 * 24 with 24 labels. Panning is off in both directions.
	 */
	@SuppressWarnings("deprecation")
	private void initChart() {
		dataset.clear();
		renderer = new XYMultipleSeriesRenderer();
		String seriesTitle = getResources().getString(R.string._most_cardiogram);
		XYSeries series = new XYSeries(seriesTitle);
		dataset.addSeries(series);
		currentSeries = series;
		XYSeriesRenderer r = new XYSeriesRenderer();
		r.setColor(Color.RED);
		r.setFillPoints(true);
		r.setFillBelowLineColor(0x4CFFE1E1);
		r.setFillBelowLine(true);
		r.setPointStyle(PointStyle.POINT);
		r.setLineWidth(3.0F);
		renderer.setMarginsColor(Color.argb(0, 243, 243, 243));
		renderer.addSeriesRenderer(r);
		renderer.setYAxisMin(0.0);
		renderer.setYAxisMax(200.0);
		renderer.setXAxisMax(24.0);
		renderer.setShowGrid(true);
		renderer.setXLabels(24);
		renderer.setPanEnabled(false, false);
		renderer.setChartTitle(getResources().getString(R.string._cardiogram));
		renderer.setChartTitleTextSize(20f);
		renderer.setAxisTitleTextSize(18f);
		renderer.setLabelsTextSize(18f);
		currentRenderer = r;
		chartContainer = (LinearLayout) findViewById(R.id.chart);
		// Each call adds another view to the container; onResume calls this only while chartView
		// is null.
		chartView = ChartFactory.getLineChartView(this, dataset, renderer);
		chartView.setBackgroundColor(Color.WHITE);
		chartContainer.addView(chartView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
	}
	/** move to before day */
	public void doBefore(View v) {
		// At index 0 only a toast is shown. Otherwise the index moves first, then the chart is
		// hidden and the item at the new index is read from the shared AppConfig.historyItems;
		// from index 2 this loads item 1. A null item leaves the index moved and shows an error
		// toast. Any exception, such as an index past the list or a null list, is swallowed.
		try {
			if (historyIndex == 0) {
				ToastUtil.show(this, R.string._pre_data_unavailable);
			} else {
				historyIndex -= 1;
				chartContainer.setVisibility(View.GONE);
				SHX009DataItemHistory item = AppConfig.historyItems
						.get(historyIndex);
				if (item != null) {
					dateLabel.setText(TimeUtil.formatDateOf(item.getDatetime()));
					new CardiogramFileLoadTask(this).execute(item
							.getFileName());
				} else {
					ToastUtil
							.show(this,R.string._data_load_error);
				}
			}
		} catch (Exception ex) {
			// ignore
		}
	}

	/** move to next day */
	public void doGetNext(View v) {
		try {
			// With historyCount 3 the index can advance from 0 to 1 to 2, then every press shows
			// the toast. With historyCount 0 the bound is -1, so no press advances.
			if (historyIndex >= historyCount - 1) {
				ToastUtil.show(this,R.string._after_data_unavailable);
			} else {
				historyIndex += 1;
				chartContainer.setVisibility(View.GONE);
				SHX009DataItemHistory item = AppConfig.historyItems
						.get(historyIndex);
				if (item != null) {
					dateLabel.setText(TimeUtil.formatDateOf(item.getDatetime()));
					new CardiogramFileLoadTask(this).execute(item
							.getFileName());
				} else {
					ToastUtil
							.show(this,R.string._data_load_error);
				}
			}
		} catch (Exception ex) {
			// ignore
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cardiogram_chart_more1);
		historyLoader = new FileCache(context);
		initHeader();
		findViews();
		initEmpty();
		// Sets currentDate and shows today's text in dateLabel, which findViews has already bound.
		updateDate();
		if (AppConfig.mobileDeviceLocation != null) {
			new CardiogramDataLoadTask(this)
					.execute(AppConfig.mobileDeviceLocation.getSerialnumber(),
							"true");
		}
		ActivityManager2.getInstance().add(ActivityCardiogramMoreInfo1.this);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedState) {
		super.onRestoreInstanceState(savedState);
		// These restored values last only until onResume, where initChart, run while chartView is
		// null, clears the dataset and replaces the renderer.
		dataset = (XYMultipleSeriesDataset) savedState
				.getSerializable("dataset");
		renderer = (XYMultipleSeriesRenderer) savedState
				.getSerializable("renderer");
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
		return true;
	}

}
