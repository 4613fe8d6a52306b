/*
 * Draws a heart-rate line chart with AChartEngine for the current mobile device. When a device is
 * known, onCreate starts a CardiogramTask with the device serial number and "false". plotData adds
 * a new series and its renderer to the shared dataset and renderer and fills the series from a
 * points array. refreshChart builds the chart view once and only repaints it afterwards. The chart
 * objects are saved to and restored from the instance bundle under fixed keys.
 */
package com.elrito.health.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.common.AppConfig;
import com.elrito.health.util.ActivityManager2;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

@SuppressLint("SimpleDateFormat")
public class ActivityCardiogram extends BaseActivity {

	public ProgressDialog progressDialog;
	TextView heartRateView, respiratoryRateView, rrIntervalView;
	private LinearLayout chartContainer;
	private GraphicalView chartView;

	// Chart
	private XYSeries series;
	private XYSeriesRenderer seriesRenderer;

	private XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
	private XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();

	private String dateFormat;

	/**
	 * The first call, which may come from onResume while the dataset is still empty, creates the
	 * view from the current dataset and renderer and fills the container with it. Later calls only
	 * repaint, so the view keeps the dataset and renderer objects it was built with.
	 */
	private void refreshChart() {
		if (chartView == null) {
			chartContainer = (LinearLayout) findViewById(R.id.chart_container);
			chartView = ChartFactory.getLineChartView(this, dataset, renderer);
			chartView.setBackgroundColor(Color.WHITE);
			chartContainer.addView(chartView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		} else {
			chartView.setBackgroundColor(Color.WHITE);
			chartView.repaint();
		}
	}

	/**
	 * Each call appends another series and renderer instead of replacing the old ones, so two
	 * calls draw two lines. Each row is {y, x}: index 0 holds the heart rate and index 1 the x
	 * position.
	 */
	void plotData(Double[][] points) {
		XYSeries seriesnew = new XYSeries("心率");
		dataset.addSeries(seriesnew);
		series = seriesnew;

		XYSeriesRenderer seriesRenderernew = new XYSeriesRenderer();

		seriesRenderernew.setColor(Color.BLUE);
		seriesRenderernew.setFillPoints(true);
		seriesRenderernew.setFillBelowLineColor(Color.RED);
		seriesRenderernew.setFillBelowLine(true);

		seriesRenderernew.setPointStyle(PointStyle.POINT);
		seriesRenderernew.setLineWidth(3);

		renderer.setMarginsColor(Color.argb(0, 0xf3, 0xf3, 0xf3));

		renderer.addSeriesRenderer(seriesRenderernew);
		// The axes are fixed: heart rate from 0 to 120 and x up to 24 with 24 labels. Panning is
		// allowed only horizontally.
		renderer.setYAxisMin(0);
		renderer.setYAxisMax(120);
		renderer.setXAxisMax(24);
		renderer.setShowGrid(true);
		renderer.setXLabels(24);
		renderer.setChartTitle("心率图");
		renderer.setPanEnabled(true, false);
		seriesRenderer = seriesRenderernew;
		int k = points.length;
		for (int i = 0; i < k; i++) {
			double x = points[i][1];
			double y = points[i][0];
			series.add(x, y);
		}
		refreshChart();
	}

	/**
	 * Row i becomes {heartRates[i], i}, the layout plotData reads; for example, rates [70, 72]
	 * give {{70, 0}, {72, 1}}.
	 */
	final Double[][] buildPoints() {
		int size = heartRates.size();
		Double points[][] = new Double[size][2];

		if (heartRates != null) {
			for (int i = 0; i < size; i++) {
				points[i][1] = (double) i;
				points[i][0] = heartRates.get(i);
			}
		}
		return points;
	}

	List<Double> heartRates = new ArrayList<Double>();

	private void initData() {
	}

	private void findViews() {
		heartRateView = (TextView) findViewById(R.id.heart_rate);
		respiratoryRateView = (TextView) findViewById(R.id.max);
		rrIntervalView = (TextView) findViewById(R.id.min);
		chartContainer = (LinearLayout) findViewById(R.id.chart_container);
	}

	public int averageHeartRate, rrInterval, respiratoryRate;

	public void do_more_info_click(View view) {
		startActivity(new Intent(getApplicationContext(),
				ActivityCardiogramMoreInfo.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_cardiogram);
		findViews();
		initData();
		// With no known device nothing is requested, and the chart stays empty.
		if (AppConfig.mobileDeviceLocation != null) {
			CardiogramTask task = new CardiogramTask(this);
			task.execute(AppConfig.mobileDeviceLocation.getSerialnumber(),
					"false");
		}
		ActivityManager2.getInstance().add(this);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedState) {
		super.onRestoreInstanceState(savedState);
		dataset = (XYMultipleSeriesDataset) savedState
				.getSerializable("dataset");
		renderer = (XYMultipleSeriesRenderer) savedState
				.getSerializable("renderer");
		series = (XYSeries) savedState
				.getSerializable("current_series");
		seriesRenderer = (XYSeriesRenderer) savedState
				.getSerializable("current_renderer");
		dateFormat = savedState.getString("date_format");
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshChart();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The keys must match the ones read in onRestoreInstanceState.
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
