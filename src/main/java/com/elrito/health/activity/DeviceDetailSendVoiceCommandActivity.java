/*
 * Screen for sending a voice-monitoring command. The send button's VoiceCommandSendClickListener
 * and the VoiceCommandHandler are both built with this activity. commandInput and params are
 * package-private, so those helpers can reach the typed command and the parameter map.
 */
package com.elrito.health.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.util.ActivityManager2;

import java.util.HashMap;
import java.util.Map;

/**
 * 发送语音监听指令界面
 *
 */
public class DeviceDetailSendVoiceCommandActivity extends BaseActivity {
	
	EditText commandInput;
	private Button sendButton;
	
	Map<String, String> params = new HashMap<String, String>();
	
	private Handler handler = new VoiceCommandHandler(this);
	
	/////////////////////////views bind//////////////////////
	private void bindViews() {
		
		sendButton = (Button)findViewById(R.id.btn_send_command);
		
		commandInput = (EditText)findViewById(R.id.input_command);
		
		//发送按钮点击事件监听器
		sendButton.setOnClickListener(new VoiceCommandSendClickListener(this));		
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_detail_send_voice_command);
		
		bindViews();
		
		ActivityManager2.getInstance().add(this);
	}

}
