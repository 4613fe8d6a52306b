/*
 * Shows the about screen with a back button and a logout button, and registers itself with the
 * shared ActivityManager2 list. Logout opens a yes/no dialog; each answer goes to its own listener
 * class, which receives this activity.
 */
package com.elrito.health.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;

import com.elrito.health.R;
import com.elrito.health.util.ActivityManager2;

/**
 * 关于界面
 */
public class AboutActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features have to be requested before content is set, so this call comes before
		// setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		ActivityManager2.getInstance().add(this);
	}

	public void btn_return(View view) {
		finish();
	}
	
	public void btn_logout(View view) {
		showLogoutDialog();
	}
	
	/**
	 * 显示退出提示对话框
	 */
	protected void showLogoutDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.about_logout_prompt);
		builder.setTitle(R.string.dialog_title);
		builder.setPositiveButton(R.string.yes, new AboutLogoutListener(this));

		builder.setNegativeButton(R.string.no, new AboutDialogDismissListener(this));

		builder.create().show();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

}
