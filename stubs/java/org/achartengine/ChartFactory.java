// Stand-in for the chart library achartengine's ChartFactory: builds the line chart view.
package org.achartengine;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

import android.content.Context;

public class ChartFactory {

	public static GraphicalView getLineChartView(Context context, XYMultipleSeriesDataset dataset,
			XYMultipleSeriesRenderer renderer) {
		// achartengine throws IllegalArgumentException when series and renderer counts differ;
		// there is no check here.
		return new GraphicalView(context, dataset, renderer);
	}
}
