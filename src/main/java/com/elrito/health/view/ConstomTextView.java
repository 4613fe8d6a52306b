/*
 * Shows one chat message body inside a frame: setText turns a list of item maps into a text view
 * or a voice button per position, caches each in itemViewsMap, and rebuilds a position only when
 * it is new or the item asks for an update. A voice item either names a local file or is
 * downloaded into AppConfig.recordDirectory, and a click toggles MediaPlayer playback together
 * with the button's frame animation. A message in send state 1 starts a SendMessageThread. Its
 * SendMessageTask shows a percentage overlay and pushes the message through ApiClient off the UI
 * thread. Back on the UI thread it sets the state to 3 or -1, swaps the overlay and stores the
 * message through EntityDao.
 */
package com.elrito.health.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrito.health.R;
import com.elrito.health.baseactivity.BaseActivity;
import com.elrito.health.common.AppConfig;
import com.elrito.health.database.DatabaseHelper;
import com.elrito.health.database.EntityDao;
import com.elrito.health.entity.MG_UserMsgM;
import com.elrito.health.net.ApiClient;
import com.elrito.health.util.DensityUtil;
import com.elrito.health.util.ProgressListener;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ConstomTextView extends FrameLayout {
	/**
	 * Shared by every instance; zero means not yet computed, so only the first attribute-based
	 * construction that finds them zero fills them with 60% of the screen width and 40% of the
	 * height.
	 */
	private static int screenWidth = 0;
	private static int screenHeight = 0;

	private int offsetX;
	private int offsetY;
	private float textSize;
	private int textColor;
	private ImageView warnIcon;
	private TextView progressText;

	private MediaPlayer mediaPlayer;

	/**
	 * Child view per message position, which setText reuses and setLayout sizes overlays against.
	 */
	private Map<String, View> itemViewsMap = new HashMap<String, View>();

	private String position;
	String audioPath;
	AnimationDrawable voiceAnimation;
	/**
	 * Set once audioPath names a playable file, at once for a local path and after a successful
	 * download otherwise; clicks are ignored while it is false.
	 */
	boolean audioReady = false;
	private TypedArray textAttrs;
	private TypedArray commonAttrs;
	private HttpUtils downloader;
	Context context;
	private int[] location = new int[2];
	private DisplayMetrics displayMetrics = new DisplayMetrics();
	/**
	 * The send task reads and changes this field on the view rather than keeping its own copy, so
	 * each step acts on whatever message the view holds when it runs.
	 */
	MG_UserMsgM message;
	String fromSerialNumber;

	/**
	 * Leaves context, text size, colour and offsets unset, so the methods that build child views
	 * rely on the two-argument constructor.
	 */
	public ConstomTextView(Context context) {
		super(context);
	}

	public ConstomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// The hosting context must be a BaseActivity; any other context throws ClassCastException
		// here.
		BaseActivity activity = (BaseActivity) this.context;
		if (screenWidth == 0 || screenHeight == 0) {
			screenWidth = (int) (0.60 * activity.getScreenWidth());
			screenHeight = (int) (0.40 * activity.getScreenHeight());
		}
		textAttrs = context.obtainStyledAttributes(attrs,
				R.styleable.constomTextView);
		commonAttrs = context.obtainStyledAttributes(attrs, R.styleable.Common);
		// Defaults are 60 px and blue when the layout sets no value.
		textSize = commonAttrs.getDimensionPixelSize(1, 60);
		textColor = commonAttrs.getColor(0, Color.BLUE);

		// Offsets default to 100 dp converted to pixels for this screen density.
		offsetX = textAttrs.getDimensionPixelOffset(0,
				DensityUtil.dip2px(context, 100));
		offsetY = textAttrs.getDimensionPixelOffset(1,
				DensityUtil.dip2px(context, 100));
		textAttrs.recycle();
		commonAttrs.recycle();
	}

	/**
	 * Hides the overlay at exactly 100; onSendProgress filters out values outside 0 to 100 before
	 * they get here.
	 */
	private void updateProgress(int percent) {
		if (progressText != null) {
			Log.w("updateProgress()", "curProgress=" + percent + "%");
			progressText.setText(percent + "%");
			if (percent == 100) {
				progressText.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Builds a fresh player on each call and prepares it synchronously before starting. The two
	 * listeners start and stop the looping animation around playback, and any failure from a bad
	 * path or format is only logged.
	 */
	private void startPlaying(String audioPath) {
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnPreparedListener(preparedListener);
		mediaPlayer.setOnCompletionListener(completionListener);

		try {
			Log.w("startPlaying()", "\u64ad\u653e\u7684\u8bed\u97f3\u6587\ufffd?" + audioPath);
			Log.w("startPlaying()", "Meg:" + message.toString());
			mediaPlayer.setDataSource(audioPath);
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (Exception e) {
			Log.e("startPlaying()", e.getMessage());
		}
	}

	/**
	 * Only send state 1 adds the overlay, a white-on-blue TextView sized by setLayout and starting
	 * at 0%; the return value tells whether it was added.
	 */
	private boolean showSendingStatus(MG_UserMsgM msg) {
		int sendState = msg.getSendState();
		boolean isShown = false;

		if (sendState == 1) {
			this.progressText = new TextView(context);
			setLayout(progressText);
			this.progressText.setGravity(Gravity.CENTER);
			this.progressText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			this.progressText.setTextColor(Color.WHITE);
			this.progressText.setBackgroundResource(R.drawable.blue_bg);
			updateProgress(0);
			this.addView(progressText);
			isShown = true;
		}

		return isShown;
	}

	/**
	 * Turns the overlay into the failed-state marker, creating it if absent, and shows the warning
	 * icon that setText took from the item.
	 */
	final void resetStatusView() {
		if (progressText != null) {
			this.progressText.setText("");
			this.progressText.setBackgroundResource(R.drawable.ic_msg_state_failed);
		} else {
			progressText = new TextView(context);
			setLayout(progressText);
			this.progressText.setBackgroundResource(R.drawable.ic_msg_state_failed);
			this.addView(progressText);
		}
		if (warnIcon != null) {
			warnIcon.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * State 1 starts a send, state -1 shows the failed marker, and any other state leaves the view
	 * as it is.
	 */
	private void handleSendState(MG_UserMsgM msg) {
		int sendState = msg.getSendState();
		if (sendState == 1) {

			// Building the thread inside runOnUiThread makes its constructor, and with it
			// onSendStart and the Handler's looper, run on the main thread even when this is
			// called from elsewhere.
			final Activity activity = (Activity) context;
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					new SendMessageThread(ConstomTextView.this, activity).start();
				}
			});
		} else if (sendState == -1) {
			resetStatusView();
		}

	}

	/**
	 * Called after a successful send; a later resetStatusView creates a fresh overlay.
	 */
	final void removeStatusView() {
		if (this.progressText != null) {
			this.removeView(progressText);
			this.progressText = null;
		}
	}

	/**
	 * Sizes an overlay to the item view cached for the current position, or to the whole frame
	 * when none is cached. The sizes come from measure and layout, so they are zero before the
	 * first layout pass.
	 */
	private void setLayout(View v) {
		View itemView = itemViewsMap.get(position);
		if (itemView == null) {
			v.setLayoutParams(new FrameLayout.LayoutParams(getMeasuredWidth(), getMeasuredHeight()));
			Log.w("setLayout()", "position=" + position + ",view=" + itemView);
		} else {
			int itemWidth = itemView.getMeasuredWidth();
			int itemHeight = itemView.getMeasuredHeight();
			int selfWidth = getMeasuredWidth();

			if (itemHeight > getHeight()) {
			} else {
			}
			v.setLayoutParams(new FrameLayout.LayoutParams(itemView.getWidth(), itemView.getHeight()));
		}
	}

	/**
	 * Resolves both paths canonically, following '..' segments and symbolic links, and accepts the
	 * target only below the directory. The added separator keeps a sibling such as /d/recX out of
	 * /d/rec. For example, /d/rec/../x.amr resolves to /d/x.amr and is rejected. An empty
	 * directory means the working directory, and a resolution error rejects the path.
	 */
	private static boolean isInsideDirectory(String directory, String path) {
		try {
			String base = new File(directory.isEmpty() ? "." : directory).getCanonicalPath();
			String target = new File(path).getCanonicalPath();
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return target.startsWith(prefix);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Stops and releases the player and clears the field, so a repeated call does nothing; the
	 * animation is not touched here, and the click handler stops it itself.
	 */
	public void stopPlaying() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	/**
	 * 音频资源加载完成时设定播放动画效果
	 */
	private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
		// Loops the voice animation for as long as the audio plays.
		public void onPrepared(MediaPlayer mp) {
			if (voiceAnimation != null) {
				voiceAnimation.setOneShot(false);
				voiceAnimation.start();
			}
		}
	};

	private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
		// Returns the animation to one-shot and stops it when playback ends.
		public void onCompletion(MediaPlayer mp) {
			if (voiceAnimation != null) {
				voiceAnimation.setOneShot(true);
				voiceAnimation.stop();
			}
		}
	};

	/**
	 * Each map must supply type, value, position, a Boolean needToUpdateData, message,
	 * fromSerialnumber and the warning ImageView; voice items also read align and deviceType. The
	 * per-item fields are overwritten on every iteration, so after the loop they describe the last
	 * item.
	 */
	public void setText(ArrayList<HashMap<String, Object>> content) {
		this.downloader = new HttpUtils();
		for (HashMap<String, Object> item : content) {
			String type = (String) item.get("type");
			String data = (String) item.get("value");
			this.warnIcon = (ImageView) item.get("popmessage_listview_item_warn");
			this.position = (String) item.get("position");
			boolean needToUpdateData = (Boolean) item.get("needToUpdateData");
			this.message = (MG_UserMsgM) item.get("message");
			fromSerialNumber = (String) item.get("fromSerialnumber");

			// A cached position is skipped unless needToUpdateData is true, in which case its old
			// view is removed before a new one is built.
			if (!itemViewsMap.containsKey(position) || needToUpdateData == true) {
				View v = itemViewsMap.get(position);
				if (v != null) {
					removeView(v);
				}

				if (type.equals("image")) {
				} else if (type.equals("text")) {
					TextView tv = new TextView(context);
					tv.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
					// Null text becomes an empty string before it is parsed as HTML, so markup in
					// the message is rendered rather than shown.
					if (data == null)
						data = "";
					tv.setText(Html.fromHtml(data));
					tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
					tv.setTextColor(textColor);
					addView(tv);
					handleSendState(message);
					itemViewsMap.put(position, tv);
				} else if (type.equals("voice")) {
					String align = (String) item.get("align");
					ImageButton ib = new ImageButton(context);
					LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					layoutParams.gravity = Gravity.CENTER;
					ib.setLayoutParams(layoutParams);
					Integer deviceType = (Integer) item.get("deviceType");

					// right and left pick opposite animation resources, and a deviceType of 36
					// swaps the pair.
					if ("right".equals(align)) {
						ib.setBackgroundResource(deviceType != null && deviceType == 36 ? R.anim.voice_from_icon : R.anim.voice_to_icon);
					} else if ("left".equals(align)) {
						ib.setBackgroundResource(deviceType != null && deviceType == 36 ? R.anim.voice_to_icon : R.anim.voice_from_icon);
					}
					addView(ib);
					handleSendState(message);

					// The chosen resource has to inflate to an AnimationDrawable for this cast to
					// succeed.
					voiceAnimation = (AnimationDrawable) ib.getBackground();
					// The single play-through is posted so that it starts after the button has
					// been attached.
					ib.post(new Runnable() {
						@Override
						public void run() {
							voiceAnimation.setOneShot(true);
							voiceAnimation.start();
						}
					});
					String encrptName = "";
					// A value starting with '/' is a local file and is ready at once. Otherwise
					// the text between the first and second '=' names the file in the record
					// directory, with .amr appended when missing; for example, x?name=ab12 becomes
					// recordDirectory + ab12.amr.
					if (data.startsWith("/")) {
						this.audioPath = data;
						audioReady = true;
					} else {
						audioReady = false;
						// A value with no '=' has no index 1 and throws
						// ArrayIndexOutOfBoundsException.
						encrptName = data.split("=")[1];
						audioPath = AppConfig.recordDirectory + encrptName;

						if (!audioPath.endsWith(".amr")) {
							audioPath += ".amr";
						}
						// The download keeps its own target: the view may be bound to another
						// message before it ends.
						final String target = audioPath;
						// The name comes from the message value, so a name that resolves outside
						// the record directory is refused and the item is marked failed without
						// downloading.
						if (!isInsideDirectory(String.valueOf(AppConfig.recordDirectory), audioPath)) {
							Log.e("setText()", "invalid audio file name: " + encrptName);
							resetStatusView();
						} else
						downloader.download(data, audioPath, true, true, new RequestCallBack<File>() {
							@Override
							public void onLoading(long total, long current, boolean isUploading) {
							}

							@Override
							public void onSuccess(ResponseInfo<File> responseInfo) {
								// Only the message the view still shows takes the file.
								if (target.equals(audioPath)) {
									audioReady = true;
									File downloadFile = responseInfo.result;
									audioPath = downloadFile.getAbsolutePath();
								}
							}

							@Override
							public void onFailure(HttpException error, String msg) {
								Log.e("onFailure()", error.getMessage());
								// The requested target is deleted so no partial file is left
								// behind, and the item shows the failed marker.
								File temp = new File(target);
								if (temp.exists()) {
									temp.delete();
								}
								resetStatusView();
							}

						});
					}

					ib.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// While the animation runs, a click stops both playback and animation;
							// otherwise it plays the current audioPath.
							if (audioReady) {
								if (voiceAnimation.isRunning()) {
									stopPlaying();
									voiceAnimation.stop();
								} else {
									startPlaying(audioPath);
								}
							}
						}
					});

					itemViewsMap.put(position, ib);
				}
			}
		}
	}

	/**
	 * Holds the steps of one send: onSendStart and the two result callbacks run on the main
	 * thread, while sendInBackground runs on the worker thread.
	 */
	static class SendMessageTask {
		final ConstomTextView view;

		SendMessageTask(ConstomTextView view) {
			this.view = view;
		}

		protected void onSendStart() {
			this.view.showSendingStatus(this.view.message);
			// The overlay has to be shown before the state becomes 2, because showSendingStatus
			// only adds it for state 1.
			this.view.message.setSendState(2);
		}

		/**
		 * Reports only through the handler, progress as SEND_PROGRESS and the outcome as
		 * SEND_RESULT, and posts nothing once this thread is interrupted.
		 */
		protected void sendInBackground(final Handler handler) {
			String result = ApiClient.pushMessage(view.message, new ProgressListener() {

				@Override
				public void onProgress(long progress) {
					if (!Thread.currentThread().isInterrupted()) {
						Message msg = handler.obtainMessage();
						msg.obj = getPercent(progress);
						msg.what = SendMessageThread.SEND_PROGRESS;
						handler.sendMessage(msg);
					}
				}
			});
			boolean isSuccess = false;
			try {
				// Success needs a reply whose State is OK, ignoring case, and whose httpCode is
				// the string "200", since a numeric 200 does not match. A null reply, a missing
				// key or unparsable JSON counts as failure.
				if (result != null) {
					JSONObject obj = new JSONObject(result);
					if ("OK".equalsIgnoreCase(obj.get("State").toString()) && "200".equals(obj.get("httpCode"))) {
						isSuccess = true;
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				// Sent from finally so the outcome is posted even after a JSON error.
				if (!Thread.currentThread().isInterrupted()) {
					Message msg = handler.obtainMessage();
					msg.obj = isSuccess;
					msg.what = SendMessageThread.SEND_RESULT;
					handler.sendMessage(msg);
				}
			}
		}

		/**
		 * Success sets state 3 and removes the overlay; failure or a null result sets -1 and shows
		 * the failed marker. Either way the message then gets fromSerialNumber as recipient and a
		 * fresh random id before it is inserted.
		 */
		protected void onSendResult(Boolean success) {
			Log.w("SendMessageTask", success != null && success ? "\u6d88\u606f\u53d1\ufffd?\u6210\u529f!" : "\u6d88\u606f\u53d1\ufffd?\u5931\u8d25!");
			if (success != null && success) {
				view.message.setSendState(3);
				view.removeStatusView();
			} else {
				view.message.setSendState(-1);
				view.resetStatusView();
			}
			EntityDao dao = new EntityDao(view.context, DatabaseHelper.dbName, null, DatabaseHelper.dbVersion, 1);
			view.message.setTo(view.fromSerialNumber);
			view.message.set_id(UUID.randomUUID().toString());
			dao.insert(view.message);
		}

		protected void onSendProgress(Integer progress) {
			// Values outside 0 to 100 are dropped rather than shown.
			if (progress >= 0 && progress <= 100) {
				view.updateProgress(progress);
			}
		}
	}

	/**
	 * Must be constructed on the main thread, because the constructor creates the Handler and runs
	 * onSendStart, which touches views; run only performs the network push.
	 */
	static class SendMessageThread extends Thread {

		final ConstomTextView view;
		private Activity activity;
		/**
		 * Handler message codes; any other code is ignored.
		 */
		public static final int SEND_PROGRESS = 2721;
		public static final int SEND_RESULT = 2722;
		private Handler handler;
		SendMessageTask task;

		public SendMessageThread(ConstomTextView view, final Activity activity) {
			this.view = view;
			this.task = new SendMessageTask(view);
			this.activity = activity;
			// The no-argument Handler binds to the constructing thread's Looper, so results and
			// progress are delivered on that thread.
			this.handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					switch (msg.what) {
						case SEND_PROGRESS:
							int progress = (Integer) msg.obj;
							task.onSendProgress(progress);
							break;
						case SEND_RESULT:
							task.onSendResult((Boolean) msg.obj);
							break;
					}
				}
			};

			task.onSendStart();
		}

		@Override
		public void run() {
			// The handler belongs to the UI thread, so this thread needs no Looper of its own.
			task.sendInBackground(handler);
		}
	}
}
