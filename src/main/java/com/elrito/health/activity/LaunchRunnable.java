package com.elrito.health.activity;

/**
 * Keeps the welcome screen up for the splash delay, then tells its handler to open login. It sends
 * one message only, so login opens once.
 */
class LaunchRunnable implements Runnable {

	/** 欢迎屏幕显示时长(毫秒) */
	private static final long SPLASH_DELAY = 2000;

	final WelcomeActivity activity;

	LaunchRunnable(WelcomeActivity welcomeActivity) {
		this.activity = welcomeActivity;
	}

	@Override
	public void run() {
		try {
			// The splash stays up for this delay before login is requested.
			Thread.sleep(SPLASH_DELAY);
		} catch (InterruptedException e) {
			// An interrupt only cuts the wait short; message 0 is still sent.
			e.printStackTrace();
		}
		activity.uiHandler.sendEmptyMessage(0);
	}
}
