/*
 * Thread whose run only throws an AppException about an ended session.
 */
package com.elrito.health.net;

import com.elrito.health.common.AppException;

/**
 * 会话失效，提示重新登陆
 * 
 * 
 */
class ReloginThread extends Thread {

	@Override
	public void run() {
		throw new AppException("The Session Has Been Destroy! Please Login In Again!");
	}
}
