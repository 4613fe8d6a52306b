/*
 * Login screen that restores saved credentials and options from the "LoginOpt" preferences and may
 * log in automatically on start. login checks for a connected network, stores the credentials in
 * the fields and in AppConfig, shows a cancelable progress dialog and runs loginRunnable on
 * loginThread. Back is ignored while that thread is alive; otherwise it offers an exit dialog.
 */
package com.elrito.health.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.MobileDevicAndLocationSet;
import com.elrito.health.util.ActivityManager2;

public class LoginActivity extends BaseActivity {
	ProgressDialog progressDialog;

	String userName;
	String password;

	/**
	 * Static so it outlives this instance; onCreate auto-logs in only while it is false, and login
	 * resets it to false.
	 */
	public static boolean loginAttempted = false;

	Handler handler = new LoginResultHandler(this);

	Runnable loginRunnable = new LoginTokenTask(this);

	Thread loginThread;
	Thread deviceListThread;

	Thread deviceDetailThread;

	int deviceTypeId;

	// 全部设备信息。
	protected MobileDevicAndLocationSet deviceSet;

	Runnable deviceListRunnable = new DeviceListLoader2(this);
	Runnable deviceDetailRunnable = new LoginDeviceDetailTask(this);

	Boolean loginSucceeded;

	// 显示退出对话框。
	protected void showExitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.dialog_exit_msg);
		builder.setTitle(R.string.dialog_exit_title);
		builder.setPositiveButton(R.string.button_yes, new ExitDialogListener(
				this));
		builder.setNegativeButton(R.string.button_no,
				new DismissDialogListener(this));

		builder.create().show();
	}

	public void login(String username, String password) {
		LoginActivity.loginAttempted = false;

		this.userName = username;
		this.password = password;

		AppConfig.userAccount = username;
		AppConfig.userPassword = password;

		// 判断是否联网。

		ConnectivityManager conn = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// 获取当前网络信息。
		NetworkInfo info = conn.getActiveNetworkInfo();
		// With no connected network only an info dialog appears and no thread starts, so
		// onBackPressed still offers the exit dialog.
		if (info == null || !info.isConnected()) {
			new AlertDialog.Builder(this)
					.setIcon(android.R.drawable.ic_menu_info_details)
					.setTitle(R.string.dialog_no_network_title)
					.setMessage(R.string.dialog_no_network_msg)
					.setPositiveButton(R.string.button_ok,
							new NoopDialogListener(this)).show();
			return;
		}

		// 显示进度条。
		progressDialog = ProgressDialog.show(this, getResources().getString(
				R.string.login_hint_wait), getResources().getString(
				R.string.login_hint), true);
		// Cancelling the wait dialog with Back only closes the dialog; it does not stop
		// loginThread.
		progressDialog.setCancelable(true);

		// 创建线程。
		this.loginThread = new Thread(this.loginRunnable);
		// 启动线程。
		loginThread.start();
	}

	// 响应用户按下BACK键的操作。
	public void onBackPressed() {
		// 如果登录线程未启动或已结束，则显示退出对话框。
		if (this.loginThread == null || !this.loginThread.isAlive()) {
			this.showExitDialog();
		}
	}

	// 程序启动后第一次进入，完成界面初始化。
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);

		ActivityManager2.getInstance().add(this);

		// 如果选择了“自动登录”和“记录密码”，则初始化时应该自动赋值，并自动执行登录操作。
		SharedPreferences settings = getSharedPreferences("LoginOpt", 0);

		// 是否记住密码。
		Boolean isRembPwd = settings.getBoolean("islogin_cb_savepwd", true);
		// 是否登录后自动进入系统。
		Boolean isAutoLogin = settings.getBoolean("islogin_cb_AutoLogin", false);
		// 默认用户账号。
		String usrName = settings.getString("LoginName", "");
		// With nothing saved, remember-password is on, auto-login is off, and the name and
		// password are empty.
		String passWord = settings.getString("PassWord", "");

		CheckBox remPwdCheck = (CheckBox) findViewById(R.id.check_rememberPwd);
		// 设置记住密码是否选中。
		remPwdCheck.setChecked(isRembPwd);

		CheckBox autoCheck = (CheckBox) findViewById(R.id.check_autoLogin);
		// 设置自动登录是否选中。
		autoCheck.setChecked(isAutoLogin);

		EditText usrNameEdit = (EditText) findViewById(R.id.edit_userName);
		EditText passWordEdit = (EditText) findViewById(R.id.edit_passWord);

		// 设置用户名。
		usrNameEdit.setText(usrName);

		if (remPwdCheck.isChecked()) {
			// 设置密码。
			passWordEdit.setText(passWord);
		}

		// 如果自动登录被选中且尚未尝试过登录，则自动登录。
		if (autoCheck.isChecked() && !LoginActivity.loginAttempted) {
			// Uses the restored text, so the saved password is sent only when remember-password is
			// checked.
			this.login(usrNameEdit.getText().toString(), passWordEdit.getText()
					.toString());
		}

		LoginButtonListener listener = new LoginButtonListener(this);
		Button loginButton = (Button) findViewById(R.id.button_login);
		loginButton.setOnClickListener(listener);

	}

	// 响应用户按下BACK键的操作。
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity directly, and returning true reports every key as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}

		return true;

	}

	protected void onPause() {
		super.onPause();

		// Dismissing here keeps the progress dialog from outliving the paused screen's window.
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
	}

}
