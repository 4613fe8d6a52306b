package com.elrito.health.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.util.ActivityManager2;

/**
 * Screen for typing and submitting a free-form voice command.
 */
public class SHX007VoiceCommandActivity extends BaseActivity {

	EditText commandInput;
	Button submitButton;

	public ProgressDialog progressDialog;

	private void initViews() {
		commandInput = (EditText) findViewById(R.id.command);
		submitButton = (Button) findViewById(R.id.submit_ok);
		// Submission logic lives in the listener, which is given this activity, so progressDialog
		// is public for it to use.
		submitButton.setOnClickListener(new VoiceCommandClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shx007voicecommand);
		initViews();
		ActivityManager2.getInstance().add(this);
	}
}
