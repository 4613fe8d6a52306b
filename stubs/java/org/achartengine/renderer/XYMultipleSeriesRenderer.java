// Stand-in for the chart library achartengine's XYMultipleSeriesRenderer: axis ranges, grid,
// title and one renderer per series.
package org.achartengine.renderer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import android.graphics.Color;

public class XYMultipleSeriesRenderer implements Serializable {
	private static final long serialVersionUID = 1L;
	private final List<XYSeriesRenderer> renderers = new ArrayList<XYSeriesRenderer>();
	private int marginsColor = Color.BLACK;
	/**
	 * Unset here is NaN; achartengine marks unset ranges with MathHelper.NULL_VALUE.
	 */
	private double xMin = Double.NaN, xMax = Double.NaN, yMin = Double.NaN, yMax = Double.NaN;
	private boolean showGrid;
	private int xLabels = 5;
	private String title = "";
	private boolean panX = true, panY = true;
	private float titleSize = 15, axisTitleSize = 12, labelsSize = 10;

	public void setMarginsColor(int color) { marginsColor = color; }
	public void addSeriesRenderer(XYSeriesRenderer renderer) { renderers.add(renderer); }
	public void setXAxisMin(double v) { xMin = v; }
	public void setXAxisMax(double v) { xMax = v; }
	public void setYAxisMin(double v) { yMin = v; }
	public void setYAxisMax(double v) { yMax = v; }
	public void setShowGrid(boolean show) { showGrid = show; }
	public void setXLabels(int count) { xLabels = count; }
	public void setChartTitle(String t) { title = t; }
	/**
	 * Only stored: the view never pans.
	 */
	public void setPanEnabled(boolean x, boolean y) { panX = x; panY = y; }
	public void setChartTitleTextSize(float size) { titleSize = size; }
	public void setAxisTitleTextSize(float size) { axisTitleSize = size; }
	public void setLabelsTextSize(float size) { labelsSize = size; }

	public int getSeriesRendererCount() { return renderers.size(); }
	public XYSeriesRenderer getSeriesRendererAt(int i) { return renderers.get(i); }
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
