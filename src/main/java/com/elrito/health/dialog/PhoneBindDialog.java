/*
 * Dialog for editing a device's key, SOS and listen phone numbers. onCreate inflates the layout,
 * finds the views, wires the buttons and starts DeviceLoadTask to pre-fill the fields. The
 * package-private fields are state shared between classes: the listener fills params and starts a
 * thread, the thread posts to handler, and the handler closes progressDialog and shows a toast.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrito.health.R;
import com.elrito.health.entity.Device;
import com.elrito.health.entity.SHX007Device_Config;
import com.elrito.health.entity.SHX520Device_Config;

import java.util.HashMap;
import java.util.Map;

public class PhoneBindDialog extends Dialog {

	Context context;
	ProgressDialog progressDialog;

	EditText key1Number, key2Number, key3Number, sosNumber, listenNumber;

	Device device = null;
	SHX520Device_Config config520 = null;
	SHX007Device_Config config007 = null;
	Handler handler = new BindDialogHandler(this);

	Map<String, String> params = new HashMap<String, String>();
	private LinearLayout manyPhoneLayout;

	private ImageView closeImage;
	private Button saveButton;
	private Button cancelButton;
	private TextView titleText;

	public PhoneBindDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	/**
	 * Must be non-null before onCreate, because initViews calls equals on it; the two-argument
	 * constructor leaves it null.
	 */
	String action;

	public PhoneBindDialog(Context context, int theme, String action) {
		super(context, theme);
		this.context = context;
		this.action = action;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bind_phone_dialog);
		initViews();
		bindListeners();
		new DeviceLoadTask(this).execute();
	}

	private void bindListeners() {
		saveButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
	}

	final void showToast(String message) {
		Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
	}

	private void initViews() {
		manyPhoneLayout = (LinearLayout) findViewById(R.id.many_phone_layout);
		// The 520 request does not send key3Number, and for that action the many_phone_layout
		// block is hidden.
		if (action.equals("SHX520SetManyPhoneConfig")) {
			manyPhoneLayout.setVisibility(View.GONE);
		}
		key1Number = (EditText) findViewById(R.id.keyboard_one_phone_number);
		key2Number = (EditText) findViewById(R.id.keyboard_two_phone_number);
		key3Number = (EditText) findViewById(R.id.keyboard_three_phone_number);
		sosNumber = (EditText) findViewById(R.id.sos_phone_number);
		listenNumber = (EditText) findViewById(R.id.open_phone_number);
		closeImage = (ImageView) findViewById(R.id.head_left);
		// cancelButton holds the position_save_button1 view and saveButton holds cancel_button.
		// BindClickListener switches on these ids, so cancel_button is the one that submits.
		cancelButton = (Button) findViewById(R.id.position_save_button1);
		saveButton = (Button) findViewById(R.id.cancel_button);
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText("绑定号码");

		closeImage.setOnClickListener(new DismissClickListener(this));
	}

	private View.OnClickListener clickListener = new BindClickListener(this);

	/**
	 * Called right after the worker thread starts. It hides this dialog and shows a cancelable,
	 * indeterminate progress dialog that BindDialogHandler dismisses.
	 */
	final void submit() {
		this.dismiss();
		progressDialog = ProgressDialog.show(context, "Info", "正在设置，请稍后...",
				true);
		progressDialog.setCancelable(true);
	}
}
