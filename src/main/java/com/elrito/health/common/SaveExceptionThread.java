/*
 * Background thread that posts one crash record through ApiClient, keeping the network call off
 * the crashing thread; the returned String is ignored.
 */
package com.elrito.health.common;

import com.elrito.health.entity.AndroidExceptionInfo;
import com.elrito.health.net.ApiClient;

class SaveExceptionThread extends Thread {
	final CrashHandler crashHandler;
	private final AndroidExceptionInfo info;
	SaveExceptionThread(CrashHandler crashHandler,AndroidExceptionInfo info){
		this.crashHandler = crashHandler;
		this.info = info;
	}
	@Override
	public void run() {
		ApiClient.postForRawObject("SaveAndroidExceptionInfo", "Text", this.info, String.class);
	}
}
