/*
 * Splash screen. onCreate hides the title bar, shows the welcome layout, registers with
 * ActivityManager2 and starts LaunchRunnable on a new thread, which keeps the main thread free.
 * Every key press is swallowed. When an animation this activity listens to ends, it moves on to
 * the login screen through startAnimated.
 */
package com.elrito.health.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.view.animation.Animation;

import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.util.ActivityManager2;

/// <summary>
/// 欢迎屏幕窗体
/// </summary>
public class WelcomeActivity extends BaseActivity implements
		Animation.AnimationListener {

	/// <summary>
	/// 异步处理消息队列对象
	/// </summary>
	Handler uiHandler = new WelcomeHandler(this);

	/// <summary>
	/// 异步时或延时控制线程对象
	/// </summary>
	private Runnable launchRunnable = new LaunchRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Window features must be requested before content is added, so this call comes before
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);

		ActivityManager2.getInstance().add(this);
		new Thread(launchRunnable).start();

	}

	/**
	 * 按钮事件 点了返回无效果
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// super is not called, so default handling is skipped for every key, not only back.
		return false;
	}


	/**
	 * 设置动画的开始时 结束时和重复时动作
	 */
	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Reached when a watched animation finishes.
		startAnimated(new Intent(this, LoginActivity.class));
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

}
