/*
 * Single-field dialog that sends the entered phone number with the request named by action. The
 * confirm button starts PhoneSettingTask, which fills params from phoneEdit, posts it, then shows
 * a toast and dismisses in onPostExecute. The cancel button and the close image only dismiss.
 */
package com.elrito.health.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elrito.health.R;

import java.util.HashMap;
import java.util.Map;

public class PhoneSettingDialog extends Dialog {

	Context context;
	EditText phoneEdit;

	Map<String, String> params = new HashMap<String, String>();
	private ImageView closeImage;
	/**
	 * Serves as the request name and, in PhoneSettingTask, as the test for whether to fill params;
	 * for any action other than SHX007SetAuthorizedPhoneNumber the map is sent empty.
	 */
	String action;
	private TextView titleText;
	private Button cancelButton;
	private Button confirmButton;

	public PhoneSettingDialog(Context context, int theme, String str) {
		super(context, theme);
		this.context = context;
		this.action = str;
	}

	private void initViews() {
		phoneEdit = (EditText) findViewById(R.id.phone_edit);
		confirmButton = (Button) findViewById(R.id.yes_button);
		confirmButton.setOnClickListener(clickListener);
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText(context.getString(R.string.set_phone_title));
		cancelButton = (Button) findViewById(R.id.delay_alert_submit_button);
		cancelButton.setOnClickListener(new CancelClickListener(this));
		closeImage = (ImageView) findViewById(R.id.head_left);
		closeImage.setOnClickListener(new CloseImageClickListener(this));
	}

	private Handler handler = new PhoneSettingHandler(this);

	/**
	 * Initialized with the instance, before onCreate's initViews attaches it to the confirm
	 * button.
	 */
	private View.OnClickListener clickListener = new PhoneSettingClickListener(this);

	final void showToast(String message) {
		Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phone_setting_dialog);
		initViews();
	}
}
