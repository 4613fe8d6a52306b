/*
 * Shows the locally stored voice messages for this device in a list, with helpers that record
 * audio to a file and play raw audio resources. onCreate wires views and listeners first. Then, if
 * the device location allows it, prepareData loads up to 50 messages from the local database and
 * binds them to a list adapter. Each later intent reaches onNewIntent and runs prepareData again,
 * which reloads local messages or, for pushed messages addressed to this device, swaps new data
 * into the existing adapter. The recorder and media player live in fields that the stop methods
 * release and set to null; onDestroy stops recording and every row's playback.
 */
package com.elrito.health.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageButton;

import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.common.AppConfig;
import com.elrito.health.util.ActivityManager2;
import com.elrito.health.core.AudioRecorder;
import com.elrito.health.database.DatabaseHelper;
import com.elrito.health.database.EntityDao;
import com.elrito.health.entity.MG_UserMsgM;
import com.elrito.health.view.ConstomTextView;
import com.elrito.health.view.XListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class VoicePushActivity extends BaseActivity implements MediaRecorder.OnErrorListener, MediaRecorder.OnInfoListener {

	private XListView messageList;
	private List<MG_UserMsgM> messages;
	private VoicePushMessageAdapter messageAdapter;
	private Button recordButton;
	Animation rotateAnimation;
	Animation fadeAnimation;
	private ImageButton playButton;
	private String msgType;
	private String deviceId = null;
	boolean hasRealTimeMessage = false;
	private Boolean lastResult = null;
	Handler handler = new Handler();
	/**
	 * Row views registered here are stopped together by stopTextViews; the list is cleared
	 * whenever prepareData reloads messages.
	 */
	List<ConstomTextView> textViews = new ArrayList<ConstomTextView>();
	Handler updateHandler = new VoicePushHandler(VoicePushActivity.this);
	
	View voiceIcon;
	AnimationDrawable voiceAnim;
	AnimationDrawable buttonAnim;
	long recordStartTime;
	long recordEndTime;
	String recordFilePath;
	String peerId;
	private AudioRecorder recorder;

	private View.OnClickListener clickListener = new VoiceLocalMessageClickListener(this);

	private List<MG_UserMsgM> queryMessages(String toMbUserId, String fromMbUserId, String value, String msgType, int offset, int pageSize) {
		EntityDao dao = new EntityDao(context,
				DatabaseHelper.dbName, null,
				DatabaseHelper.dbVersion, 1) ;
		
		List<MG_UserMsgM> results = new ArrayList<MG_UserMsgM>();

		// Rows are fetched newest first, and the limit clause "offset,pageSize" keeps one page of
		// them; with 0 and 50 that is the 50 most recent rows.
		List<MG_UserMsgM> userMsgs = dao.query(MG_UserMsgM.class, true, null, "S520WATCH_From=? and S520WATCH_To=?  and  S520WATCH_Desc=? and S520WATCH_UserId=?", 
				new String[] {fromMbUserId, toMbUserId, msgType, value}, null, null, 
				"S520WATCH_CreateTime desc", 
				offset + "," + pageSize);
		// The page is reversed so callers get it oldest first, which is the order the adapter
		// displays.
		for(int temp = userMsgs.size() - 1; temp >= 0; temp--){
			results.add(userMsgs.get(temp));
		}
		
		return results;
	}

	void sendMessage(MG_UserMsgM msg){
		msg.setFrom(deviceId);
		msg.setTo(peerId);
		msg.setUserId(deviceId);
		msg.setSendState(1);
		msg.setIIsSender(true);
		
		// With no device ID the user only sees the failure text and the message is never added to
		// the adapter.
		if (deviceId == null) {
			showMessage(false, "\u6570\u636e\u53d1\ufffd?\u5931\u8d25!");
			logger.logWarn("sendMessage", "消息接收者不存在!");
		} else {
			long createTime = System.currentTimeMillis();
			if (messageAdapter.getCount() > 0) {
				long lastMsgTime = ((MG_UserMsgM) messageAdapter.getItem(messageAdapter.getCount() - 1)).getCreateTime().getTime();
				// Keeps timestamps increasing when the last shown message is dated in the future.
				// For example, with the last at 1,000,000 ms and now at 995,000 ms, the new
				// message gets 1,010,000 ms, ten seconds after it.
				if (lastMsgTime > createTime) {
					createTime = lastMsgTime += 10000; // 在前一条记录时间上加10秒
				}
			}
			Date date = new Date(createTime);
			msg.setCreateTime(date);
			// The ID comes from the object's hash code, so it is unique only as far as those hash
			// codes differ.
			msg.set_id(msg.hashCode() + "");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("Msg", msg);
			params.put("fileName", "");

			msg.setIsRead(0);
			messageAdapter.addMessage(msg, 0);
		}
	}
	
	/*************************
	 ** 播放相关
	 ************************/
	private MediaPlayer mediaPlayer;
	boolean isPlaying = false;

	public void stopPlaying() {
		// Setting the field to null after release makes a second call do nothing.
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	void startPlaying(String fileName, int audioSessionId) {
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnCompletionListener(completionListener);
		mediaPlayer.setAudioSessionId(audioSessionId);
		try {
			// The file name is resolved as a raw resource under the app package. Any failure in
			// setting the source, preparing or starting is only logged, and the half-built player
			// stays in the field until stopPlaying releases it.
			mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + AppConfig.appFolderName + "/raw/" + fileName));
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (Exception e) {
			logger.logErrorWithTag("startPlaying()", e.getMessage());
		}
	}

	private void markMessagesRead(List<MG_UserMsgM> messages) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("markHasRead", messages);
	}

	private MediaPlayer.OnCompletionListener completionListener = new VoicePlaybackCompletionListener(this);

	final void stopTextViews() {
		for (ConstomTextView textView : textViews) {
			if (textView != null) {
				textView.stopPlaying();
			}
		}
	}

	private Animation.AnimationListener animationListener = new VoiceAnimationListener(this);

	boolean isRecording = false;

	final void stopRecording() {
		// The flag is cleared before the null check, so calling this with no active recorder still
		// leaves isRecording false.
		isRecording = false;
		if (recorder != null) {
			recorder.stop();
			recorder = null;
		}
	}

	final void startRecording() {
		isRecording = true;
		// A random UUID gives each recording its own .amr file under the record directory.
		recordFilePath = AppConfig.recordDirectory + UUID.randomUUID().toString() + ".amr";
		recorder = new AudioRecorder(MediaRecorder.AudioSource.MIC, 2, 2, recordFilePath);
		recorder.prepare();
		recorder.start();
	}

	@Override
	protected void onDestroy() {
		// Passing null as the token removes every pending callback and message on this handler, so
		// none runs after the activity is gone.
		handler.removeCallbacksAndMessages(null);
		stopTextViews();
		stopRecording();
		super.onDestroy();
	}
	
	protected void initViews() {
		playButton = (ImageButton) findViewById(R.id.popButtonPlay);
		messageList = (XListView) findViewById(R.id.popMessageList);
		recordButton = (Button) findViewById(R.id.selector_voice_input);
		voiceIcon = findViewById(R.id.selector_voice_input_icon);

		// 设置ListView的滑动监听器
		messageList.setPullLoadEnable(false);
		messageList.setPullRefreshEnable(false);
		messageList.setXListViewListener(new VoicePushRefreshListener(this));

		// Both backgrounds must be animation-list drawables, or these casts throw.
		voiceAnim = (AnimationDrawable) voiceIcon.getBackground();
		buttonAnim = (AnimationDrawable) recordButton.getBackground();
		fadeAnimation = new AlphaAnimation(1.0f, 0);
		// Spins 900 degrees, two and a half turns, around the view's centre in 300 ms. The fade
		// runs for the same 300 ms, and both report to the same listener.
		rotateAnimation = new RotateAnimation(0, 900, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		fadeAnimation.setDuration(300);
		rotateAnimation.setDuration(300);
		rotateAnimation.setAnimationListener(animationListener);
		fadeAnimation.setAnimationListener(animationListener);		
	}

	protected void initListeners() {
		// Must run after initViews, because these listeners attach to the views it looks up.
		playButton.setOnClickListener(clickListener);
		recordButton.setOnLongClickListener(new VoiceRecordLongPressListener(this));
		recordButton.setOnTouchListener(new VoiceRecordTouchListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pop_voice_message);

		initViews();
		initListeners();
		
		// 仅设备类型为37（或未知设备）时加载消息
		if (AppConfig.mobileDeviceLocation != null && AppConfig.mobileDeviceLocation.getDeviceTypeID() != 37) {
			// On this path no adapter is created, so messageAdapter stays null and no messages are
			// shown.
			logger.logDebug("onCreate()", getResources().getString(R.string.permission_denied));
		} else {
			prepareData();
			messageAdapter = new VoicePushMessageAdapter(this, this, messages);
			messageList.setAdapter(messageAdapter);
			ActivityManager2.getInstance().add(this);
		}
	}

	@Override
	public void onInfo(MediaRecorder mr, int what, int extra) {
	}

	@Override
	public void onError(MediaRecorder mr, int what, int extra) {
		logger.logErrorWithTag("onError()", "what=" + what + ",extra=" + extra);
	}

	private void prepareData(){
		hasRealTimeMessage = false;
		logger.logDebug("prepareData()", "prepareData() \u8fdb\u6765\ufffd?!!");
		//本机ID
		deviceId = AppConfig.getSerialOrLoginName();
		// Falls back to the stored serial number preference when neither a serial nor a login name
		// is available.
		deviceId = deviceId == null ? AppConfig.readPreference(context, "Serialnumber", String.class) : deviceId;
		String userId = deviceId;
		Intent intent = getIntent();
		// peerId, userId and deviceId are all the same value, so the queries below match rows
		// whose sender, receiver and owner are this device.
		peerId = deviceId;
		
		boolean isLocalMessage = intent.getBooleanExtra("isLocalMessage", false);
		//本地消息
		if (isLocalMessage) {
			msgType = "[SHX520_434B_Voice]";
			// Arguments go in as to, from, owner and type, matching queryMessages' order, and load
			// the newest 50 voice messages.
			messages = queryMessages(userId, peerId, userId, msgType, 0, 50);
			if (messages != null && messages.size() != 0) {
				messages.get(0).getDesc();
				markMessagesRead(messages);
				textViews.clear();
			}
			logger.logDebug("prepareData()", "prepareData() 调用完毕!!!");
		}else{
			List<MG_UserMsgM> currentMessages = (List<MG_UserMsgM>) intent.getSerializableExtra("RealTimeUpdatePopMessages");
			
			// On the first call from onCreate the adapter does not exist yet, so pushed messages
			// are handled only when the activity receives a later intent.
			if( (messageAdapter != null) && (currentMessages != null)) {
				MG_UserMsgM msg = currentMessages.get(0);
				// Only the first pushed message's receiver is checked; a mismatch ends prepareData
				// without logging completion.
				if(!userId.equals(msg.getTo())){
					logger.logDebug("prepareData()", getResources().getString(R.string.permission_denied));
					return;
				}
				boolean isRealtimeMessage = false;
				// msgType is set only by the local-message branch; before that branch has run,
				// no message matches.
				if ((msg.getDesc() != null && msg.getDesc().equals(msgType)) || (msgType != null && msgType.equals(msg.getMsgType()))) {
					//检查是否有当前消息对应联系人的消息, 有则显示
					for (MG_UserMsgM m : currentMessages) {
						// Picks the first pushed message sent from peerId to this device; the
						// break below means at most one reload per intent.
						if ((!peerId.equals(m.getFrom())) || (!userId.equals(m.getTo())))
							continue;
						hasRealTimeMessage = isRealtimeMessage = true;
						String msgPeerId = m.getFrom();
						try {
							messages = queryMessages(msgPeerId, m.getTo(), userId, msgType, 0, 50);
						} catch (Exception e) {
							logger.logWarn("prepareData()", "dataBaseError:" + e.getMessage());
						}
						textViews.clear();
						if (messageAdapter == null) {
							messageAdapter = new VoicePushMessageAdapter(VoicePushActivity.this, VoicePushActivity.this, messages);
							messageList.setAdapter(messageAdapter);
						} else {
							messageAdapter.setMessages(messages);
							messageAdapter.notifyDataSetChanged();
						}
						break;
					}
					if (isRealtimeMessage) {
						markMessagesRead(messages);
					}
				} else {
					logger.logDebug("prepareData()", "\u5b9e\u65f6\u6d88\u606f\u4e0e\u5f53\u524d\u6d88\u606f\u7c7b\u578b\u4e0d\ufffd?\ufffd\ufffd!");
				}
			} 
			logger.logDebug("prepareData()", "prepareData() 调用完毕!!!");
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		logger.logInfo("PopMessageActivity  onNewIntent()调用");
		// The new intent replaces the old one so that prepareData reads the extras just
		// delivered.
		setIntent(intent);
		logger.logDebug("onNewIntent()", "prepareData()\u8c03\u7528\uff0c\u51c6\u5907\u8981\u663e\u793a\u7684\u6570\ufffd?");
		// Runs with the intent just set, so a non-local push refreshes the existing adapter rather
		// than building a new one.
		prepareData();
	}
	
}
