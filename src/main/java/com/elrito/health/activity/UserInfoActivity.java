/*
 * Account detail screen: it fills the bound TextViews from a User passed in the "user" intent
 * extra. Without that extra it starts UserInfoTask with AppConfig.userAccount and shows a
 * cancelable loading dialog. fillUserInfo needs both bindViews done and user set, and is
 * package-visible so the task given this activity can call it after loading.
 */
package com.elrito.health.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;

import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.User;
import com.elrito.health.util.ActivityManager2;

public class UserInfoActivity extends BaseActivity {

	User user;
	private TextView titleText;
	private TextView loginNameText;
	private TextView usernameText;
	private TextView contactText;
	private TextView phoneText;
	private TextView emailText;
	private TextView addressText;
	private TextView lastLoginIpText;
	ProgressDialog loadingDialog;

	private void bindViews() {
		titleText = (TextView) findViewById(R.id.tv_head_common_banner);
		titleText.setText(R.string.btn_label_myaccount);
		loginNameText = (TextView) findViewById(R.id.tv_user_loginname_value_in_user_xml);
		usernameText = (TextView) findViewById(R.id.tv_user_username_value_in_user_xml);
		contactText = (TextView) findViewById(R.id.tv_user_contactname_value_in_user_xml);
		phoneText = (TextView) findViewById(R.id.tv_user_phone_value_in_user_xml);
		emailText = (TextView) findViewById(R.id.tv_user_email_value_in_user_xml);
		addressText = (TextView) findViewById(R.id.tv_user_address_value_in_user_xml);
		lastLoginIpText = (TextView) findViewById(R.id.tv_user_lastloginip_value_in_user_xml);
	}

	final void fillUserInfo() {
		loginNameText.setText(user.getLoginName());
		usernameText.setText(user.getUsername());
		contactText.setText(user.getContactPerson());
		// The literal string "null" for the phone shows as empty; the other fields are shown as
		// returned.
		phoneText.setText("null".equals(user.getPhone()) ? "" : user.getPhone());
		emailText.setText(user.getEmail());
		addressText.setText(user.getAddress());
		lastLoginIpText.setText(user.getLastLoginIp());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userinfo);
		// Views are bound before the user check, so fillUserInfo never meets unbound fields.
		bindViews();
		// 添加Activity方便关闭
		ActivityManager2.getInstance().add(this);
		user = (User) this.getIntent().getSerializableExtra("user");
		
		// A user passed by the caller skips the network load and the dialog entirely.
		if (user != null) {
			fillUserInfo();
		} else {
			// The task starts before loadingDialog is created, and the dialog is kept in a
			// package-visible field.
			new UserInfoTask(this)
					.execute(new String[] { AppConfig.userAccount });
			loadingDialog = ProgressDialog.show(this, null,
					getResources().getString(R.string.loading_user_info), true);
			loadingDialog.setCancelable(true);
		}

	}

}
