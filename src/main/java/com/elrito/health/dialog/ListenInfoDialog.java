/*
 * Themed dialog with one text field and submit, cancel and back controls, titled with the current
 * listen number string. onCreate inflates the layout and then wires the views. Cancel and back
 * only dismiss the dialog, while submit passes the dialog to a new CenterNumSubmitTask. showToast
 * is package-visible so that helpers holding the dialog can report results.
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

public class ListenInfoDialog extends Dialog {

	Context context;
	String extra;

	private TextView titleText;
	private Button cancelButton;
	private Button submitButton;
	private ImageView backButton;

	EditText listenEdit;

	Map<String, String> params = new HashMap<String, String>();

	public ListenInfoDialog(Context context, int theme, String extra) {
		super(context, theme);
		this.context = context;
		this.extra = extra;
	}

	/**
	 * Must run after setContentView, because findViewById returns null before the layout is
	 * inflated and the setOnClickListener calls would then fail.
	 */
	private void initViews() {

		listenEdit = (EditText) findViewById(R.id.setting_listen_info_edittext);

		submitButton = (Button) findViewById(R.id.mainactivity_dialog_submit_btn);
		submitButton.setOnClickListener(submitListener);

		titleText = (TextView) findViewById(R.id.title_name);
		titleText.setText(context.getString(R.string.setting_currentlistennum));

		cancelButton = (Button) findViewById(R.id.tab_me_myprofile_cancel_btn);
		cancelButton.setOnClickListener(new InfoCancelListener(this));
		backButton = (ImageView) findViewById(R.id.top_Back_btn);
		backButton.setOnClickListener(new InfoCloseListener(this));

	}

	final void showToast(String text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}

	private Handler handler = new InfoHandler(this);

	/**
	 * Field initializers run during construction, so submitListener is already set when initViews
	 * attaches it in onCreate.
	 */
	private View.OnClickListener submitListener = new InfoSubmitListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_listen_info);
		initViews();
	}
}
