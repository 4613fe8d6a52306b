/*
 * Themed dialog for editing a device's listen number. onCreate inflates the layout, wires the
 * buttons and starts LoadListenNoTask, which fills the field from the server. Submit starts
 * SaveListenTask, which posts the field to the endpoint named by apiName. The package-visible
 * fields are the state those tasks share with the dialog.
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
import com.elrito.health.entity.SHX007Device_Config;

import java.util.HashMap;
import java.util.Map;

public class ListenSettingDialog extends Dialog {

	Context context;

	private TextView titleText;
	private Button cancelButton;
	private Button submitButton;
	private ImageView backButton;

	EditText listenEdit;

	/**
	 * Created by SaveListenTask before its request and dismissed when the result arrives.
	 */
	public ProgressDialog progressDialog;

	/**
	 * Set by LoadListenNoTask only for devices outside the two special type IDs; null until then.
	 */
	SHX007Device_Config deviceConfig;

	/**
	 * Reused for each save; SaveListenTask clears it before putting the new values.
	 */
	Map<String, String> params = new HashMap<String, String>();
	/**
	 * Endpoint name that SaveListenTask passes to ApiClient.
	 */
	String apiName = "";

	public ListenSettingDialog(Context context, int theme, String apiName) {
		super(context, theme);
		this.context = context;
		this.apiName = apiName;
	}

	private void initViews() {

		listenEdit = (EditText) findViewById(R.id.listen_setting_edittext);

		submitButton = (Button) findViewById(R.id.listen_setting_submit_btn);
		submitButton.setOnClickListener(submitListener);

		titleText = (TextView) findViewById(R.id.title_name);
		titleText.setText(context.getResources().getString(R.string.centernum));

		cancelButton = (Button) findViewById(R.id.tab_me_myprofile_cancel_btn);
		cancelButton.setOnClickListener(new ListenCancelListener(this));
		backButton = (ImageView) findViewById(R.id.top_Back_btn);
		backButton.setOnClickListener(new ListenCloseListener(this));

	}

	final void showToast(String text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}

	private Handler handler = new ListenSettingHandler(this);

	private View.OnClickListener submitListener = new SubmitClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_listen_setting);
		initViews();
		// The load starts after initViews so that listenEdit exists when the result is written
		// into it.
		new LoadListenNoTask(this).execute();
	}
}
