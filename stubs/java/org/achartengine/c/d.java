// Stand-in for the chart library achartengine's XYMultipleSeriesRenderer (obfuscated as
// org.achartengine.c.d): axis ranges, grid, title and one renderer per series.
package org.achartengine.c;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import android.graphics.Color;

public class d implements Serializable {
	private static final long serialVersionUID = 1L;
	private final List<f> renderers = new ArrayList<f>();
	private int marginsColor = Color.BLACK;
	private double xMin = Double.NaN, xMax = Double.NaN, yMin = Double.NaN, yMax = Double.NaN;
	private boolean showGrid;
	private int xLabels = 5;
	private String title = "";
	private boolean panX = true, panY = true;
	private float titleSize = 15, axisTitleSize = 12, labelsSize = 10;

	/** setMarginsColor */
	public void o(int color) { marginsColor = color; }
	/** addSeriesRenderer */
	public void a(f renderer) { renderers.add(renderer); }
	/** setXAxisMin */
	public void a(double v) { xMin = v; }
	/** setXAxisMax */
	public void b(double v) { xMax = v; }
	/** setYAxisMin */
	public void c(double v) { yMin = v; }
	/** setYAxisMax */
	public void d(double v) { yMax = v; }
	/** setShowGrid */
	public void c(boolean show) { showGrid = show; }
	/** setXLabels */
	public void m(int count) { xLabels = count; }
	/** setChartTitle */
	public void a(String t) { title = t; }
	/** setPanEnabled */
	public void a(boolean x, boolean y) { panX = x; panY = y; }
	/** setChartTitleTextSize */
	public void a(float size) { titleSize = size; }
	/** setAxisTitleTextSize */
	public void b(float size) { axisTitleSize = size; }
	/** setLabelsTextSize */
	public void d(float size) { labelsSize = size; }

	public int getSeriesRendererCount() { return renderers.size(); }
	public f getSeriesRendererAt(int i) { return renderers.get(i); }
	public int getMarginsColor() { return marginsColor; }
	public double getXAxisMin() { return xMin; }
	public double getXAxisMax() { return xMax; }
	public double getYAxisMin() { return yMin; }
	public double getYAxisMax() { return yMax; }
	public boolean isShowGrid() { return showGrid; }
	public int getXLabels() { return xLabels; }
	public String getChartTitle() { return title; }
	public boolean isPanXEnabled() { return panX; }
	public boolean isPanYEnabled() { return panY; }
	public float getChartTitleTextSize() { return titleSize; }
	public float getAxisTitleTextSize() { return axisTitleSize; }
	public float getLabelsTextSize() { return labelsSize; }
}
