/*
 * Single-value dialog that sends the entered value to the request named by action. The save button
 * starts ValueSettingTask, which fills params with the serial and valueEdit's text, posts it, then
 * shows a toast and dismisses. The cancel button and the close image only dismiss.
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

public class ValueSettingDialog extends Dialog {

	Context context;
	EditText valueEdit;

	Map<String, String> params = new HashMap<String, String>();

	private Button saveButton;
	private Button cancelButton;
	private ImageView closeImage;

	private TextView titleText;
	/**
	 * ValueSettingTask uses this unchanged as the request name on every click.
	 */
	String action;

	public ValueSettingDialog(Context context, int theme, String str) {
		super(context, theme);
		this.context = context;
		this.action = str;
	}

	private void initViews() {
		valueEdit = (EditText) findViewById(R.id.value_edit);
		saveButton = (Button) findViewById(R.id.yes_button1);
		saveButton.setOnClickListener(clickListener);
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText(context.getString(R.string.interval_title));
		cancelButton = (Button) findViewById(R.id.delay_alert_submit_button);
		cancelButton.setOnClickListener(new ValueCancelClickListener(this));
		closeImage = (ImageView) findViewById(R.id.head_left);
		closeImage.setOnClickListener(new ValueCloseClickListener(this));
	}

	private Handler handler = new ValueSettingHandler(this);

	private View.OnClickListener clickListener = new ValueSettingClickListener(this);

	final void showToast(String message) {
		Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The jd_date_choice_dialog layout must contain value_edit, yes_button1, title_text,
		// delay_alert_submit_button and head_left, because initViews calls methods on each view it
		// looks up.
		setContentView(R.layout.jd_date_choice_dialog);
		initViews();
	}
}
