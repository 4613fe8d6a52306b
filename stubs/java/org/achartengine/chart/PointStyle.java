// Stand-in for the chart library achartengine's PointStyle.
package org.achartengine.chart;

/**
 * achartengine's PointStyle also has X, CIRCLE, TRIANGLE, SQUARE and DIAMOND.
 */
public enum PointStyle {
	POINT
}
