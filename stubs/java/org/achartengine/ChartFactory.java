// Stand-in for the chart library achartengine's ChartFactory: builds the line chart view.
package org.achartengine;

import android.content.Context;

public class ChartFactory {

	/** getLineChartView */
	public static GraphicalView a(Context context, org.achartengine.b.c dataset,
			org.achartengine.c.d renderer) {
		return new GraphicalView(context, dataset, renderer);
	}
}
