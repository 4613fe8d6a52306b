/*
 * Dialog where the user enters phone numbers in four tel fields for a device. onCreate inflates
 * phone_bind_dialog, finds the views, wires both buttons to one PhoneNumberClickListener and
 * starts Sshx008LoadTask, which stores the device and its SHX008 config here. The listener reads
 * the tel fields and replies through handler to PhoneNumberHandler, which shows a toast and
 * dismisses on success.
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
import android.widget.Toast;

import com.elrito.health.R;
import com.elrito.health.entity.Device;
import com.elrito.health.entity.SSHX008_Config;

public class PhoneNumberDialog extends Dialog {

	Context context;

	EditText tel1Edit, tel2Edit, tel3Edit, tel4Edit;

	public Device device = null;

	public SSHX008_Config config = null;

	private ImageView closeImage;
	private Button saveButton;
	private Button cancelButton;

	public PhoneNumberDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phone_bind_dialog);
		initViews();
		bindListeners();
		new Sshx008LoadTask(this).execute();
	}

	private void bindListeners() {
		saveButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
	}

	final void showToast(String message) {
		Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
	}

	private void initViews() {
		// cancelButton holds delay_alert_submit_button, which closes the dialog, and saveButton
		// holds cancel_button1, which submits.
		cancelButton = (Button) findViewById(R.id.delay_alert_submit_button);
		saveButton = (Button) findViewById(R.id.cancel_button1);
		tel1Edit = (EditText) findViewById(R.id.tel_1_edit);
		tel2Edit = (EditText) findViewById(R.id.tel_2_edit);
		tel3Edit = (EditText) findViewById(R.id.tel_3_edit);
		tel4Edit = (EditText) findViewById(R.id.tel_4_edit);

		closeImage = (ImageView) findViewById(R.id.head_left);
		closeImage.setOnClickListener(new CloseClickListener(this));
	}

	/**
	 * Field initializers run during construction, before onCreate, so clickListener is already set
	 * when bindListeners uses it.
	 */
	private View.OnClickListener clickListener = new PhoneNumberClickListener(this);

	Handler handler = new PhoneNumberHandler(this);

}
