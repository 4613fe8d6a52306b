/*
 * Lets the user view the device's work mode and switch it between two radio options. onCreate
 * wires the views, starts a LoadDeviceTask that checks the stored mode, then binds the listeners.
 * WorkModeCheckListener tracks the choice in workMode, and the save button sends it through
 * SetWorkModeTask.
 */
package com.elrito.health.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elrito.health.R;
import com.elrito.health.entity.Device;

import java.util.HashMap;
import java.util.Map;

public class WorkModeDialog extends Dialog {
	Context context;
	private TextView titleText;
	private ImageView imageView;
	/**
	 * Created by SetWorkModeTask and dismissed by it or by LoadDeviceTask; it is null until the
	 * first save.
	 */
	ProgressDialog progressDialog;
	private Button cancelButton;
	private Button saveButton;
	private String serialNumber = "";
	private View.OnClickListener buttonListener = new WorkModeClickListener(this);
	Device device;
	/**
	 * Request body shared with WorkModeClickListener and SetWorkModeTask, which both write the
	 * serial number into it.
	 */
	Map<String, Object> params = new HashMap<String, Object>();
	/**
	 * Holds 1 or 2 once set, and stays 0 until a mode is loaded or picked.
	 */
	int workMode;
	RadioButton modeOneButton;
	RadioButton modeTwoButton;
	RadioGroup modeGroup;

	public WorkModeDialog(Context context, int theme, String number) {
		super(context, theme);
		this.context = context;
		this.serialNumber = number;
	}

	private void bindListeners() {
		saveButton.setOnClickListener(buttonListener);
		cancelButton.setOnClickListener(buttonListener);
		modeGroup.setOnCheckedChangeListener(new WorkModeCheckListener(this));
	}

	private void bindViews() {
		modeGroup = (RadioGroup) findViewById(R.id.rg_work_mode);
		modeOneButton = (RadioButton) findViewById(R.id.rb_mode_one);
		modeTwoButton = (RadioButton) findViewById(R.id.rb_mode_two);
		this.imageView = (ImageView) findViewById(R.id.dialog_close);
		this.cancelButton = (Button) findViewById(R.id.btn_cancel_work_mode);
		this.saveButton = (Button) findViewById(R.id.btn_ok_work_mode);
		this.titleText = (TextView) findViewById(R.id.dialog_title);
		this.titleText.setText("工作模式");
		imageView.setOnClickListener(new WorkModeCloseListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.work_mode_layout);
		bindViews();
		// The load starts after bindViews, since its result writes to the radio buttons.
		new LoadDeviceTask(this).execute();
		bindListeners();
	}

}
