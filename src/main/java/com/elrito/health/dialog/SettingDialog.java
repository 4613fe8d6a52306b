/*
 * Edits one interval-style setting of the current device. The type field names both the server
 * call and the set of parameters SubmitSettingTask builds. Construction starts a LoadConfigTask
 * that prefills the input with the stored interval, and onCreate wires the views. The submit
 * button starts a SubmitSettingTask, which reports through showToast and progressDialog.
 */
package com.elrito.health.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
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

public class SettingDialog extends Dialog {
	Context context;
	private TextView titleText;
	private Button cancelButton;
	private ImageView closeImage;
	private Button submitButton;

	EditText inputText;
	Map<String, String> params = new HashMap<String, String>();
	/**
	 * SubmitSettingTask compares this against known call names, and it is also the call name
	 * posted to ApiClient.
	 */
	String type;
	public ProgressDialog progressDialog;

	private Handler handler = new SettingHandler(this);

	private View.OnClickListener submitListener = new SettingSubmitListener(this);

	public SettingDialog(Context context, int theme, String type) {
		super(context, theme);
		this.context = context;
		this.type = type;
		// The load starts before onCreate, and its result is written into inputText when it
		// arrives.
		new LoadConfigTask(this).execute();
	}

	private void bindViews() {
		inputText = (EditText) findViewById(R.id.et_interval);
		submitButton = (Button) findViewById(R.id.btn_confirm);
		submitButton.setOnClickListener(submitListener);

		titleText = (TextView) findViewById(R.id.dialog_title);
		titleText.setText(context.getResources().getString(R.string.setting));

		cancelButton = (Button) findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(new SettingCloseListener(this));
		closeImage = (ImageView) findViewById(R.id.dialog_close);
		closeImage.setOnClickListener(new SettingBackListener(this));
	}

	final void showToast(String info) {
		Toast.makeText(context, info, Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.interval_layout_two);
		bindViews();
	}

}
