package com.elrito.health.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.elrito.health.R;
import com.elrito.health.entity.SHX009ResultDataRow;
import com.elrito.health.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the device's newest heart-rate series into the drawer's samples and starts the trace.
 * params[0] is the serial number and params[1] the includeRaw flag. The trace uses each value as
 * its y pixel, which fits heart rates.
 */
class SurfaceDataLoadTask extends AsyncTask<String, Void, Double[][]> {

	final ActivitySurfaceViewDrawer activity;

	SurfaceDataLoadTask(ActivitySurfaceViewDrawer activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		// Kept on the activity so onPostExecute can dismiss it.
		activity.progressDialog = ProgressDialog.show(activity,
				activity.getResources().getString(R.string.progressDialog_title_load),
				activity.getResources().getString(R.string.please_to_wait), true);
	}

	@Override
	protected Double[][] doInBackground(String... params) {
		Map<String, String> cmd = new HashMap<String, String>();
		cmd.put("Serialnumber", params[0]);
		cmd.put("includeRaw", params[1]);
		SHX009ResultDataRow[] rows = ApiClient.postMapForArray(
				"GetSHX009DataEntityBySerialnumber", cmd, SHX009ResultDataRow.class);
		// Cleared and filled on the worker thread, so the trace holds only the newest reply.
		activity.samples.clear();
		if (rows != null) {
			for (SHX009ResultDataRow row : rows) {
				// Rows with other keys are skipped; several HeartRate rows are appended in order.
				if ("HeartRate".equals(row.getKey())) {
					activity.samples.addAll(row.getListValue());
				}
			}
		}
		return activity.buildPoints();
	}

	@Override
	protected void onPostExecute(Double[][] points) {
		// The dialog closes even when no trace starts.
		activity.progressDialog.dismiss();
		// PressurePlaybackTask steps from index 1, so a trace needs two samples.
		if (points.length > 1) {
			activity.startDrawing(points);
		}
	}
}
