// Stand-in for the chart library achartengine's XYSeriesRenderer: how one series is drawn.
package org.achartengine.renderer;

import java.io.Serializable;

import org.achartengine.chart.PointStyle;

import android.graphics.Color;

public class XYSeriesRenderer implements Serializable {
	private static final long serialVersionUID = 1L;
	private int color = Color.BLUE;
	private boolean fillPoints;
	private int fillBelowColor = Color.argb(0x4c, 0, 0, 0xff);
	private boolean fillBelow;
	/**
	 * Null until set; achartengine starts it as PointStyle.POINT.
	 */
	private PointStyle pointStyle;
	private float lineWidth = 1;

	public void setColor(int color) {
		this.color = color;
	}

	public void setFillPoints(boolean fillPoints) {
		this.fillPoints = fillPoints;
	}

	public void setFillBelowLineColor(int color) {
		this.fillBelowColor = color;
	}

	public void setFillBelowLine(boolean fill) {
		this.fillBelow = fill;
	}

	public void setPointStyle(PointStyle style) {
		this.pointStyle = style;
	}

	public void setLineWidth(float width) {
		this.lineWidth = width;
	}

	public int getColor() { return color; }
	public boolean isFillPoints() { return fillPoints; }
	public int getFillBelowLineColor() { return fillBelowColor; }
	public boolean isFillBelowLine() { return fillBelow; }
	public PointStyle getPointStyle() { return pointStyle; }
	public float getLineWidth() { return lineWidth; }
}
