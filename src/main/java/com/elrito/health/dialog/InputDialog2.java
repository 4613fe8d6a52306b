/*
 * Collects one line of text for a password change and returns it through a StringListener.
 * onCreate inflates the layout, and bindViews finds the views and sets the title. bindListeners
 * then attaches one shared InputConfirmListener to both buttons. That listener reads inputText and
 * callback directly, which is why those two fields are package-private.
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

import com.elrito.health.R;
import com.elrito.health.common.StringListener;

public class InputDialog2 extends Dialog {
	EditText inputText;
	private Button okButton;
	private Button cancelButton;
	private TextView titleText;
	private ImageView closeImage;
	/**
	 * May be null, in which case the confirm listener reports nothing.
	 */
	StringListener callback = null;

	private View.OnClickListener clickListener = new InputConfirmListener(this);

	public InputDialog2(Context context, int theme, StringListener callback) {
		super(context, theme);
		this.callback = callback;
	}

	/**
	 * Must run after bindViews, since the buttons are null until then.
	 */
	private void bindListeners() {
		okButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
	}

	private void bindViews() {
		this.inputText = (EditText) findViewById(R.id.et_input);
		// btn_cancel_pwd is the confirm button; InputConfirmListener passes the text on only for it.
		this.cancelButton = (Button) findViewById(R.id.btn_cancel);
		this.okButton = (Button) findViewById(R.id.btn_cancel_pwd);
		this.titleText = (TextView) findViewById(R.id.dialog_title);
		this.titleText.setText(R.string.password_change);
		this.closeImage = (ImageView) findViewById(R.id.dialog_close);
		this.closeImage.setOnClickListener(new InputCloseListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.input_layout2);
		bindViews();
		bindListeners();
	}
}
