// Stand-in for the chart library achartengine's XYSeriesRenderer (obfuscated as
// org.achartengine.c.f): how one series is drawn.
package org.achartengine.c;

import java.io.Serializable;

import android.graphics.Color;

public class f implements Serializable {
	private static final long serialVersionUID = 1L;
	private int color = Color.BLUE;
	private boolean fillPoints;
	private int fillBelowColor = Color.argb(0x4c, 0, 0, 0xff);
	private boolean fillBelow;
	private org.achartengine.a.d pointStyle;
	private float lineWidth = 1;

	/** setColor */
	public void a(int color) {
		this.color = color;
	}

	/** setFillPoints */
	public void a(boolean fillPoints) {
		this.fillPoints = fillPoints;
	}

	/** setFillBelowLineColor */
	public void b(int color) {
		this.fillBelowColor = color;
	}

	/** setFillBelowLine */
	public void b(boolean fill) {
		this.fillBelow = fill;
	}

	/** setPointStyle */
	public void a(org.achartengine.a.d style) {
		this.pointStyle = style;
	}

	/** setLineWidth */
	public void a(float width) {
		this.lineWidth = width;
	}

	public int getColor() { return color; }
	public boolean isFillPoints() { return fillPoints; }
	public int getFillBelowLineColor() { return fillBelowColor; }
	public boolean isFillBelowLine() { return fillBelow; }
	public org.achartengine.a.d getPointStyle() { return pointStyle; }
	public float getLineWidth() { return lineWidth; }
}
