package com.elrito.health.activity;

import android.os.AsyncTask;

import com.elrito.health.net.ApiClient;

import java.util.Map;

/**
 * Posts a confirmed SHX606 command off the UI thread, then shows the server's reply.
 */
class Shx606CommandTask extends AsyncTask<Void, Void, String> {

	final SHX606DevicveDetailMenuActivity activity;
	private final String action;
	private final Map<String, String> map;

	Shx606CommandTask(SHX606DevicveDetailMenuActivity activity, String action, Map<String, String> map) {
		this.activity = activity;
		this.action = action;
		this.map = map;
	}

	@Override
	protected String doInBackground(Void... params) {
		// Runs on a background thread; the reply reaches onPostExecute on the UI thread.
		return ApiClient.postMapForString(action, map);
	}

	@Override
	protected void onPostExecute(String result) {
		// The reply text is shown as the server call returned it.
		activity.showToast(result);
	}
}
