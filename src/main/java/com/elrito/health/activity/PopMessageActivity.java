/*
 * Shows the locally stored messages of one message group in a list and marks them read. onCreate
 * builds the views, binds the back button, runs prepareData and then wraps the resulting messages
 * list in a MessageAdapter on the XListView; onNewIntent repeats prepareData and the adapter step
 * for the new intent. prepareData takes the device serial number, and only when the isLocalMessage
 * extra is true does it pick the group from the type extra, load up to 50 messages through
 * queryMessages, set the title and mark unread messages read. onDestroy stops playback on the
 * ConstomTextView entries held in textViews.
 */
package com.elrito.health.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.common.AppConfig;
import com.elrito.health.database.DatabaseHelper;
import com.elrito.health.database.EntityDao;
import com.elrito.health.entity.MG_UserMsgM;
import com.elrito.health.util.ActivityManager2;
import com.elrito.health.view.ConstomTextView;
import com.elrito.health.view.XListView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本机消息实现
 * 
 */
public class PopMessageActivity extends BaseActivity implements MediaRecorder.OnErrorListener, MediaRecorder.OnInfoListener {
	private ImageView imageView;
	private List<MG_UserMsgM> messages;
	private MessageAdapter adapter;
	private ImageButton leftButton;
	private ImageButton rightButton;
	private XListView listView;
	private ImageButton tempButton;
	private TextView titleText;
	private Map<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();
	private String voiceDir;
	final String imageMimeType = "image/*";
	List<ConstomTextView> textViews = new ArrayList<ConstomTextView>();
	Object messageType;
	String userId;
	EditText inputEdit;
	boolean loading = false;
	private String serialNumber = null;

	private boolean voiceRecording = false;
	private Boolean hasMore = null;
	private int pageIndex = 0;

	/**
	 * 按条件分页查询消息,结果按创建时间从旧到新排列
	 */
	private List<MG_UserMsgM> queryMessages(String clientId, String serverId, String customerid, Object type, int skip, int take) {
		// The LIMIT argument uses SQLite's offset,count form, so skip 0 and take 50 give "0,50":
		// the first 50 rows after sorting newest first. A type that is neither a String nor an
		// Integer matches no branch and yields an empty list.
		EntityDao entityDao = new EntityDao(context, DatabaseHelper.dbName, null, DatabaseHelper.dbVersion, 1);
		List<MG_UserMsgM> tempEntities = new ArrayList<MG_UserMsgM>();
		List<MG_UserMsgM> entities = new ArrayList<MG_UserMsgM>();
		// A String type is a card tag matched against the Desc column. prepareData passes to as
		// clientId, userId as serverId and from as customerid, so rows must come from userId to
		// the serial number.
		if (type instanceof String) {
			tempEntities = entityDao.query(MG_UserMsgM.class, true, null, "S520WATCH_From=? and S520WATCH_To=? and S520WATCH_Desc=? and S520WATCH_UserId=?",
			 new String[] { serverId, clientId, type.toString(), customerid }, null, null, "S520WATCH_CreateTime desc", skip+ "," +take );
			 		
		} else if (type instanceof Integer) {
			// ifnull turns a null Desc into an empty string, because null NOT IN (...) yields null
			// rather than true and those rows would be dropped.
			if (type.equals(-1)) {
				// type为-1时,取除客服、功能通知和卡片消息以外的消息
				String where = "S520WATCH_From=? and S520WATCH_To=? and S520WATCH_UserId=? and S520WATCH_MsgType not in (1,2) and ifnull(S520WATCH_Desc,'') not in ('[SHX520_004_Location]','[SHX520_0081_StepData]','[SHX520_0083_Temperature]','[SHX520_0084_Cow]','[SHX520_434B_Voice]','[SHX520_434C_TextPush]')";
				tempEntities = entityDao.query(MG_UserMsgM.class, true, null, where, new String[] { serverId, clientId, customerid }, null, null, "S520WATCH_CreateTime desc", skip+ "," +take );
			} else {
				// type为1时,取客服的消息,type为2时,取功能通知的消息
				tempEntities = entityDao.query(MG_UserMsgM.class, true, null, "S520WATCH_From=? and S520WATCH_To=? and S520WATCH_MsgType=? and S520WATCH_UserId=?",
				 new String[] { serverId, clientId, type.toString(), customerid }, null, null, "S520WATCH_CreateTime desc", skip+ "," +take );
			}
		}
		// The query returns newest first; walking it backwards gives display order, e.g. create
		// times 9, 7, 4 come back as 4, 7, 9.
		for (int i = tempEntities.size() - 1; i >= 0; i--) {
			entities.add(tempEntities.get(i));
		}
		return entities;
	}

	/**
	 * 根据消息类型设置相应的活动标题
	 * 
	 * @param type
	 * @param title
	 */
	private void setTitleForType(Object type, String title) {
		// Card tags and the numbers 1 and 2 replace the passed title with a string resource; the
		// step-data tag, -1 and any other value keep the title passed in, which prepareData takes
		// from the oldest loaded message.
		if ("[SHX520_004_Location]".equals(type)) {
			title = getResources().getString(R.string.msg_card_location);
		} else if ("[SHX520_0081_StepData]".equals(type)) {
		} else if ("[SHX520_0083_Temperature]".equals(type)) {
			title = getResources().getString(R.string.msg_card_temperature);
		} else if ("[SHX520_0084_Cow]".equals(type)) {
			title = getResources().getString(R.string.msg_card_cow);
		} else if ("[SHX520_434B_Voice]".equals(type)) {
			title = getResources().getString(R.string.msg_card_voice);
		} else if ("[SHX520_434C_TextPush]".equals(type)) {
			title = getResources().getString(R.string.msg_card_text);
		} else if (type.equals(1)) {
			title = getResources().getString(R.string.customerService);
		} else if (type.equals(2)) {
			title = getResources().getString(R.string.functionNotice);
		}
		titleText.setText(title);
	}

	/**
	 * Only messages whose IsRead flag is 0 get set to 1 and written back by their _id. The map
	 * round trip hands back the same list, so the objects in messages change too and the adapter
	 * built afterwards sees them as read.
	 */
	private void markAsRead(List<MG_UserMsgM> messages) {
		Map<String, Object> data = new HashMap<String, Object>();
		String markHasReadKey = "markHasRead";
		data.put(markHasReadKey, messages);

		@SuppressWarnings("unchecked")
		List<MG_UserMsgM> items = (List<MG_UserMsgM>) data.get(markHasReadKey);
		EntityDao entityDao = new EntityDao(context, DatabaseHelper.dbName, null, DatabaseHelper.dbVersion, 1);
		for (MG_UserMsgM entity : items) {
			if (entity.getIsRead() == 0) {
				entity.setIsRead(1);
				entityDao.update(entity, "_id=?", new String[] { entity.get_id() });
			}
		}
	}

	private void releaseViews() {
		for (ConstomTextView textView : textViews) {
			if (textView != null) {
				textView.stopPlaying();
			}
		}
	}

	/**
	 * 实现prepareData
	 */
	private void prepareData() {
		// Building the views only when titleText is still null lets this run from onCreate, after
		// initViews, and again from onNewIntent without inflating the layout twice.
		loading = false;
		logger.logInfoTagged("prepareData()", "prepareData() 进来\ufffd?!!");
		if (titleText == null) {
			initViews();
		}

		this.serialNumber = AppConfig.getSerialOrLoginName();//S520序列号

		// Without a serial or login name from AppConfig, the value saved under the Serialnumber
		// preference is used; to and from both take this one value.
		this.serialNumber = this.serialNumber == null ? AppConfig.readPreference(context, "Serialnumber", String.class) : this.serialNumber;

		String to = this.serialNumber;
		String from = this.serialNumber;

		boolean isLocalMessage = false;
		if (getIntent().getBooleanExtra("isLocalMessage", false)) {
			isLocalMessage = true;
		} else {
			isLocalMessage = false;
		}

		if (isLocalMessage) {
			// The message center passes the group it opens; other callers open the voice messages.
			Object type = getIntent().getSerializableExtra("type");
			this.messageType = type != null ? type : "[SHX520_434B_Voice]";
			this.userId = AppConfig.getSerialOrLoginName();

			// Loads the 50 newest messages of that type, ordered oldest first.
			messages = queryMessages(to, this.userId, from, messageType, 0, 50);
			// With no rows, messages becomes an empty list and the title stays as it was; when
			// isLocalMessage is false, messages is not touched and stays null on a first create.
			if (messages != null && messages.size() != 0) {
				MG_UserMsgM msg = messages.get(0);
				msg.getMsgType();
				msg.getDesc();
				setTitleForType(messageType, msg.getTitle());
				markAsRead(messages);
				textViews.clear();
			}

			logger.logInfoTagged("prepareData()", "prepareData() 调用完毕!!!");
		} else {
			logger.logInfoTagged("prepareData()", "prepareData() 调用完毕!!!");
		}
	}

	protected void initViews() {
		setContentView(R.layout.activity_message);
		titleText = (TextView) findViewById(R.id.titleText);
		listView = (XListView) findViewById(R.id.messageList);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);

		imageView = (ImageView) findViewById(R.id.goBackButton);
		imageView.setClickable(true);
		tempButton = new ImageButton(context);
		inputEdit = (EditText) findViewById(R.id.inputEdit);

		leftButton = (ImageButton) findViewById(R.id.recordButton);
		leftButton.setOnClickListener(new VoiceRecordClickListener(PopMessageActivity.this));
		rightButton = (ImageButton) findViewById(R.id.sendButton);
		
		rightButton.setOnClickListener(new SendTextClickListener(PopMessageActivity.this));
	}

	protected void bindListeners() {
		imageView.setOnClickListener(new BackClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Path is the external storage root, then the package name, then voice, ending in a
		// separator so file names can be appended directly.
		voiceDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getPackageName() + File.separator + "voice" + File.separator;
		initViews();
		bindListeners();
		// Must follow initViews, since it sets titleText, and precede the adapter, since it fills
		// messages.
		prepareData();
		adapter = new MessageAdapter(PopMessageActivity.this, this, messages);
		listView.setAdapter(adapter);
		ActivityManager2.getInstance().add(this);
	}

	@Override
	protected void onDestroy() {
		releaseViews();
		super.onDestroy();
	}

	@Override
	public void onError(MediaRecorder mr, int what, int extra) {
		logger.logErrorWithTag("onError()", "what=" + what + ",extra=" + extra);
	}

	@Override
	public void onInfo(MediaRecorder mr, int what, int extra) {
	}

	Handler handler = new SendResultHandler(PopMessageActivity.this);

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		logger.logInfo("PopMessageActivity  onNewIntent()调用");
		// Replaces the stored intent so prepareData reads the new isLocalMessage extra and not
		// the one the activity was started with.
		this.setIntent(intent);
		logger.logInfoTagged("onNewIntent()", "prepareData()调用，准备要显示的数\ufffd?");
		prepareData();
		// A new adapter is needed because prepareData may assign messages a new list object, which
		// the old adapter would not see.
		adapter = new MessageAdapter(PopMessageActivity.this, this, messages);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onPause() {
		logger.logDebug("onPause()", "ttttttttttttttttttt");
		super.onPause();
	}

}
