/*
 * Lets the user pick one of two interval options, type a value and send it to the server. Both
 * option buttons share an IntervalOptionListener, which records the choice in selectedId. The
 * confirm button starts a SubmitIntervalTask. That task reads selectedId, intervalInput and params
 * from this dialog and reports back through showToast and dismiss.
 */
package com.elrito.health.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elrito.health.R;

import java.util.HashMap;
import java.util.Map;

public class IntervalDialog extends Dialog {
	Context context;
	private TextView titleText;
	private Button cancelButton;
	private ImageView closeImage;
	private Button confirmButton;
	Button optionOneButton;
	Button optionTwoButton;
	EditText intervalInput;
	/**
	 * Request body reused across submits; SubmitIntervalTask clears it before filling it.
	 */
	Map<String, String> params = new HashMap<String, String>();
	/**
	 * View id of the chosen option; it is compared against R.id.btn_option_one to pick the
	 * endpoint.
	 */
	int selectedId;
	private View.OnClickListener optionListener = new IntervalOptionListener(this);
	private View.OnClickListener confirmListener = new IntervalConfirmListener(this);

	public IntervalDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	private void bindViews() {
		// Option one starts selected, matching the pressed background set just below.
		selectedId = R.id.btn_option_one;
		optionOneButton = (Button) findViewById(R.id.btn_option_one);
		optionTwoButton = (Button) findViewById(R.id.btn_option_two);
		optionOneButton.setBackgroundResource(R.drawable.option_pressed);
		optionOneButton.setOnClickListener(optionListener);
		optionTwoButton.setOnClickListener(optionListener);

		intervalInput = (EditText) findViewById(R.id.et_interval);
		confirmButton = (Button) findViewById(R.id.btn_confirm);
		confirmButton.setOnClickListener(confirmListener);

		titleText = (TextView) findViewById(R.id.dialog_title);
		titleText.setText(context.getResources().getString(R.string.setting));

		cancelButton = (Button) findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(new IntervalCancelListener(this));
		closeImage = (ImageView) findViewById(R.id.dialog_close);
		closeImage.setOnClickListener(new IntervalCloseListener(this));
	}

	final void showToast(String info) {
		Toast.makeText(context, info, Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.interval_layout);
		bindViews();
	}

}
