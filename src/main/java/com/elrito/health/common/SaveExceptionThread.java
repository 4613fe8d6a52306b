package com.elrito.health.common;

import com.elrito.health.entity.AndroidExceptionInfo;
import com.elrito.health.net.ApiClient;

class SaveExceptionThread extends Thread {
	final CrashHandler commandHandler;
	private final AndroidExceptionInfo info;
	SaveExceptionThread(CrashHandler commandHandler,AndroidExceptionInfo info){
		this.commandHandler = commandHandler;
		this.info = info;
	}
	@Override
	public void run() {
		ApiClient.postForRawObject("SaveAndroidExceptionInfo", "Text", this.info, String.class);
	}
}
