/*
 * Robolectric tests drive the message-polling service, the message center, the chat and voice-push
 * screens, the upload call and the two voice-command screens. They check results in the app's
 * database through EntityDao and in the messages that StubServer records. setUp logs in as "demo",
 * picks the watch W519 and points the record folder at a new temporary directory, so each test
 * starts without earlier downloads or recordings. Tests seed rows with message() before opening a
 * screen, because screens read the database when they start. They then wait with until() or
 * Host.pump so that background requests and UI callbacks have finished before each assertion.
 */
package com.elrito.health.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.elrito.health.Host;
import com.elrito.health.R;
import com.elrito.health.common.AppConfig;
import com.elrito.health.database.DatabaseHelper;
import com.elrito.health.database.EntityDao;
import com.elrito.health.entity.MG_UserMsgM;
import com.elrito.health.net.PopMessageServer;
import com.elrito.health.view.ConstomTextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubs.server.StubServer;

/** Message service, message center, chat, voice messages and voice commands. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /**
     * Watch serial used as sender, receiver and owner of every seeded row and as the device picked
     * in setUp; tests compare the To field of stored and sent messages against it.
     */
    static final String W519 = "35080000000037";
    /**
     * Desc tags that put a message into its group; seeded rows, stored service rows and uploaded
     * parts are all checked against these exact strings.
     */
    static final String VOICE = "[SHX520_434B_Voice]", TEXT = "[SHX520_434C_TextPush]", LOCATION = "[SHX520_004_Location]";

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so a test that switches accounts or devices does not leak into
        // the next one.
        Host.server();
        AppConfig.setUserAccount("demo");
        DeviceMenuTest.pick(W519, 37);
        // A fresh folder for each test's downloads and recordings (the app's own is "/sdcard//recored/",
        // with the blank appFolderName).
        AppConfig.recordDirectory = Files.createTempDirectory("recored").toString() + File.separator;
    }

    /**
     * Each call builds a new EntityDao over the app's database name and version, so the helpers
     * share no open handle between calls.
     */
    static EntityDao dao() {
        return new EntityDao(RuntimeEnvironment.getApplication(), DatabaseHelper.dbName, null, DatabaseHelper.dbVersion, 1);
    }

    static List<MG_UserMsgM> stored(String where, String... args) {
        // Runs a where clause with ? arguments, and a null where returns every row (used after
        // "clear all"); the rows are ordered by creation time, so the service test expects the
        // older location row before the voice row.
        return dao().query(MG_UserMsgM.class, false, null, where, args, null, null, "S520WATCH_CreateTime", null);
    }

    /** A message of the watch as the message service stores it (sender, receiver and owner: the serial). */
    static MG_UserMsgM message(String desc, int type, String text, String url, boolean sent, int read, long age) {
        MG_UserMsgM m = new MG_UserMsgM();
        m.set_id(UUID.randomUUID().toString());
        m.setFrom(W519);
        m.setTo(W519);
        m.setUserId(W519);
        m.setDesc(desc);
        m.setMsgType(type);
        m.setTitle("title " + text);
        m.setContext(text);
        m.setUrl(url);
        m.setIIsSender(sent);
        m.setIsRead(read);
        // Stored as the string "true" or "false", matching the sent flag.
        m.setIsTODevice(String.valueOf(sent));
        // Milliseconds are dropped and age is subtracted, e.g. now 1,700,000,123,456 ms with age
        // 60000 gives 1,700,000,063,000; a larger age means an older row, which is how tests fix
        // the order of their seeds.
        m.setCreateTime(new Date(System.currentTimeMillis() / 1000 * 1000 - age));
        // Inserted directly, so a screen opened afterwards finds it; the returned object lets
        // tests hand the same message to adapters and bubbles.
        dao().insert(m);
        return m;
    }

    /**
     * Polls the condition and pumps 50 ms at a time until it holds or the wall-clock time runs
     * out; a timeout does not fail by itself, so the caller's next assertion reports it.
     */
    static void until(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Host.pump(50);
        }
    }

    static JsonArray sent() {
        // Parses what StubServer recorded as a JSON array; tests read index 0 as the first message
        // sent in the test.
        return JsonParser.parseString(StubServer.sentMessages()).getAsJsonArray();
    }

    static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume; the 300 ms pump lets its
        // first load finish before the test looks at views.
        T a = Robolectric.buildActivity(type, intent).setup().get();
        Host.pump(300);
        return a;
    }

    /** The adapter of a list with header and footer rows (XListView). */
    static android.widget.Adapter wrappedAdapter(ListView list) {
        // XListView wraps its adapter with header and footer rows, so the wrapped adapter's count
        // is the number of messages alone.
        return ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    static Intent localMessages() {
        // Screens opened with this extra show the messages already in the database.
        return new Intent().putExtra("isLocalMessage", true);
    }

    /**
     * Drags from x 300 to x 100 through the vertical middle of the row (top 120 and height 80 give
     * y 160) in 20 ms steps, then pumps 400 ms so the row's slide ends.
     */
    static void swipeLeft(ListView list, View row) {
        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 100, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, y, 0));
        Host.pump(400);
    }

    /** The texts that the view shows, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new java.util.ArrayList<>();
        // Only visible TextViews with some text are collected.
        if (view.getVisibility() == View.VISIBLE && view instanceof android.widget.TextView && ((android.widget.TextView) view).length() > 0) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        // A hidden group stops the loop before its children, so nothing under it counts; children
        // are walked depth-first, which gives layout order.
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The row of the list that shows the text. */
    static int row(ListView list, String text) {
        // Returns a child index among the laid-out rows, or -1; this equals the adapter position
        // only while the first visible row is position 0.
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = texts(list.getChildAt(i));
            if (texts.contains(text)) {
                return i;
            }
        }
        return -1;
    }

    static Intent notified(int id) {
        // Looks up the notification posted under the id through Robolectric's shadow and returns
        // the intent saved in its content PendingIntent, or null while nothing is posted, which is
        // what until() polls on.
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(id);
        return n == null ? null : shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void serviceSavesEachPolledMessageAndNotifiesByKind() {
        // The seed queues a location message, then a voice message; one is polled every 10 s.
        ServiceController<PopMessageServer> service = Robolectric.buildService(PopMessageServer.class).create().startCommand(0, 1);
        // The first poll must notify within 5 s; it opens the alarm list because the first queued
        // message is a location.
        until(() -> notified(0) != null, 5000);
        assertEquals(AlarmlistActivity.class.getName(), notified(0).getComponent().getClassName());
        // Only one row is stored at this point, so the second message has not been polled yet.
        List<MG_UserMsgM> rows = stored("S520WATCH_UserId=?", W519);
        assertEquals(1, rows.size());
        assertEquals(LOCATION, rows.get(0).getDesc());
        assertEquals("设备位置已更新\n北京市朝阳区建国路88号", rows.get(0).getContext());
        long start = System.currentTimeMillis();
        // Id 0 is reused, so the second notification replaces the first; the wait ends when its
        // target becomes the voice screen.
        until(() -> notified(0).getComponent().getClassName().equals(VoicePushActivity.class.getName()), 15000);
        // More than 7 s between the two shows that the second message waited for the next timer
        // run.
        assertTrue(System.currentTimeMillis() - start > 7000);
        assertTrue(notified(0).getBooleanExtra("isLocalMessage", false));
        assertEquals(VOICE, stored("S520WATCH_UserId=?", W519).get(1).getDesc());
        // Destroyed before the voice screen opens, so no later poll adds rows to the count below.
        service.destroy();
        VoicePushActivity voice = (VoicePushActivity) Host.start(notified(0));
        ListView list = voice.findViewById(R.id.popMessageList);
        // In local mode the voice screen lists only the voice row, not the location row stored
        // before it.
        assertEquals(1, wrappedAdapter(list).getCount());
    }

    static long timerThreads() {
        // Counts live threads of class java.util.TimerThread, the thread behind each
        // java.util.Timer; the test compares against the count before it, since other timers may
        // still be running.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getClass().getName().equals("java.util.TimerThread")).count();
    }

    @Test
    public void serviceStartedTwiceLeavesNoTimerWhenDestroyed() {
        long before = timerThreads();
        // Two start commands on one service, then destroy; neither start may leave its timer
        // behind.
        Robolectric.buildService(PopMessageServer.class).create().startCommand(0, 1).startCommand(0, 2).destroy();
        // Timer threads end a little after they are cancelled, hence the wait before the final
        // check.
        until(() -> timerThreads() == before, 3000);
        assertEquals(before, timerThreads());
    }

    @Test
    public void messageCenterSwipesAGroupAwayOpensItsChatAndClearsAll() {
        // Two unread voice rows and one unread text row make two groups.
        message(VOICE, 5, "v1", "a.amr", false, 0, 60000);
        message(VOICE, 5, "v2", "b.amr", false, 0, 50000);
        message(TEXT, 3, "text one", "", false, 0, 40000);
        MessageCenterActivity center = open(MessageCenterActivity.class, new Intent());
        ListView list = center.findViewById(R.id.message_center_list);
        assertEquals(2, list.getAdapter().getCount());
        int voice = row(list, "Record message");
        // The voice group shows its latest text, "v2", and its unread count, 2.
        assertTrue(texts(list.getChildAt(voice)).containsAll(List.of("v2", "2")));

        swipeLeft(list, list.getChildAt(voice));
        // The left swipe slides the row open so that its delete button is showing.
        assertTrue(list.getChildAt(voice).getScrollX() > 0);
        list.getChildAt(voice).findViewById(R.id.messages_listview_ugly_stick).performClick();
        // Deleting a group removes all of its rows from the database, not only the one shown.
        assertEquals("Messages deleted", ShadowToast.getTextOfLatestToast());
        Host.pump(300);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(0, stored("S520WATCH_Desc=?", VOICE).size());

        int text = row(list, "Device text push");
        // The child index is also the position here, because the list starts at its first row.
        list.performItemClick(list.getChildAt(text), text, text);
        PopMessageActivity chat = (PopMessageActivity) Host.next(center, 2000);
        assertTrue(Host.texts(chat).containsAll(List.of("Text message", "text one")));
        // Opening a group's chat marks its message read.
        assertEquals(1, stored("S520WATCH_IsRead=1").size());

        center.findViewById(R.id.message_center_clear_all).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete all messages?", shadowOf(confirm).getTitle().toString());
        // Confirming empties both the table and the list.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.pump(300);
        assertEquals(0, stored(null).size());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void messageCenterGroupsUnreadMessagesByTagTypeOrTheRest() {
        // Already read, so the location group shows a count of 0 and its latest text.
        message(LOCATION, 1, "here", "", false, 1, 90000);
        // Rows without a tag are grouped by type: types 1 and 2 get their own groups, and every
        // other type goes into the rest.
        message(null, 1, "alarm", "", false, 0, 80000);
        message(null, 2, "reply", "", false, 0, 70000);
        message(null, 3, "other", "", false, 0, 60000);
        message(null, 3, "other 2", "", false, 0, 50000);
        message(VOICE, 5, "v", "a.amr", false, 0, 40000);
        message(TEXT, 3, "text", "", false, 0, 30000);
        MessageCenterActivity center = open(MessageCenterActivity.class, new Intent());
        ListView list = center.findViewById(R.id.message_center_list);
        // Fixed order: the rest (-1), types 1 and 2, then the tags; a group with nothing unread shows its latest.
        List<String> rows = new java.util.ArrayList<>();
        // messageItems holds one map per group; name, lastMessage and warn are the title, latest
        // text and unread count shown in its row.
        for (java.util.Map<String, Object> item : center.messageItems) {
            rows.add(item.get("name") + "|" + item.get("lastMessage") + "|" + item.get("warn"));
        }
        // The rest group is named after its latest row's title and counts both of its unread rows;
        // the tagged groups come after the type groups.
        assertEquals(List.of("title other 2|other 2|2", "Device alarm message|alarm|1", "Reply message|reply|1",
                "Location message|here|0", "Device text push|text|1", "Record message|v|1"), rows);
        assertTrue(texts(list.getChildAt(0)).containsAll(List.of("title other 2", "other 2", "2")));
        // The rest (rows without a tag included) opens as one chat and is deleted as one group.
        list.performItemClick(list.getChildAt(0), 0, 0);
        PopMessageActivity chat = (PopMessageActivity) Host.next(center, 2000);
        assertTrue(Host.texts(chat).containsAll(List.of("other", "other 2")));
        // A chat that is open gets a new intent for another group: it shows that group.
        org.robolectric.android.controller.ActivityController<PopMessageActivity> open =
                Robolectric.buildActivity(PopMessageActivity.class, localMessages().putExtra("type", TEXT)).setup();
        open.newIntent(localMessages().putExtra("type", Integer.valueOf(-1)));
        Host.pump(300);
        assertTrue(Host.texts(open.get()).contains("other 2"));
        swipeLeft(list, list.getChildAt(0));
        list.getChildAt(0).findViewById(R.id.messages_listview_ugly_stick).performClick();
        // Deleting the rest removed both untagged type-3 rows.
        assertEquals(0, stored("S520WATCH_MsgType=3 and S520WATCH_Desc is null").size());
        // The tagged text row, also type 3, stays, so the rest is chosen by missing tag, not by
        // type.
        assertEquals(1, stored("S520WATCH_Desc=?", TEXT).size());
    }

    @Test
    public void chatShowsSendsTextsPlaysVoiceAndOpensRecording() throws Exception {
        String mine = AppConfig.recordDirectory + "mine.amr";
        // The sent voice needs a real file with an AMR header in the record folder.
        Files.write(new File(mine).toPath(), "#!AMR\nmine".getBytes());
        // The received voice has only a file name as its URL, so the chat must fetch it.
        message(VOICE, 5, "", "seedvoice.amr", false, 0, 120000);
        message(VOICE, 5, "", mine, true, 0, 60000);
        PopMessageActivity chat = open(PopMessageActivity.class, localMessages());
        ListView list = chat.findViewById(R.id.messageList);
        // The last text on screen belongs to the newest row, the sent voice.
        assertEquals("Voice message", Host.texts(chat).get(Host.texts(chat).size() - 1));
        assertEquals(2, wrappedAdapter(list).getCount());

        // The received voice is fetched from the service's download into the record folder, then plays.
        File fetched = new File(AppConfig.recordDirectory, "seedvoice.amr");
        until(fetched::exists, 5000);
        Host.pump(300);
        // The service's file for this name is the AMR header followed by 20 bars.
        assertEquals("#!AMR\n" + "|".repeat(20), new String(Files.readAllBytes(fetched.toPath())));
        // Robolectric's media player needs MediaInfo for a source before it can play it: here a
        // 500 ms sound with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(fetched.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(500, 0));
        // The first row after the header is the older, received voice.
        ConstomTextView bubble = list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.chat_item_content);
        ImageButton play = (ImageButton) bubble.getChildAt(0);
        AnimationDrawable wave = (AnimationDrawable) play.getBackground();
        wave.stop(); // its one-shot intro steps only when drawn, which Robolectric does not do
        play.performClick();
        Host.pump(100);
        assertTrue("playing", wave.isRunning());
        // 600 ms is longer than the 500 ms sound, so playback has completed and the wave has
        // stopped.
        Host.pump(600);
        assertFalse("played to the end", wave.isRunning());

        ((EditText) chat.findViewById(R.id.inputEdit)).setText("hello watch");
        chat.findViewById(R.id.sendButton).performClick();
        // Waits for the success toast shown once the server answers.
        until(() -> "命令提交成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // The input is cleared after a successful send.
        assertEquals("", ((EditText) chat.findViewById(R.id.inputEdit)).getText().toString());
        JsonObject text = sent().get(0).getAsJsonObject();
        assertEquals(W519, text.get("To").getAsString());
        assertEquals("hello watch", text.get("Context").getAsString());

        chat.findViewById(R.id.recordButton).performClick();
        assertTrue(Host.next(chat, 1000) instanceof VoicePushActivity);
        // The record button opens the voice screen and finishes the chat.
        assertTrue(chat.isFinishing());
    }

    /**
     * Builds a one-item list in the map shape that the bubble's setText accepts for a voice, on
     * the right side.
     */
    static ArrayList<HashMap<String, Object>> voiceItem(MG_UserMsgM message, String value) {
        HashMap<String, Object> item = new HashMap<>();
        item.put("type", "voice");
        item.put("align", "right");
        item.put("value", value);
        item.put("position", "0");
        item.put("needToUpdateData", true);
        item.put("message", message);
        return new ArrayList<>(List.of(item));
    }

    @Test
    public void voiceBubbleReboundBeforeItsDownloadEndsPlaysTheNewVoice() throws Exception {
        String mine = AppConfig.recordDirectory + "mine.amr";
        Files.write(new File(mine).toPath(), "#!AMR\nmine".getBytes());
        MG_UserMsgM sent = message(VOICE, 5, "", mine, true, 0, 60000);
        PopMessageActivity chat = open(PopMessageActivity.class, localMessages());
        ListView list = chat.findViewById(R.id.messageList);
        ConstomTextView bubble = list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.chat_item_content);
        // The first binding has a remote URL, so a download starts.
        bubble.setText(voiceItem(sent, AppConfig.firmwareDownloadUrl + "seedvoice.amr"));
        // The bubble is bound again to the local file before that download ends.
        bubble.setText(voiceItem(sent, mine));
        until(new File(AppConfig.recordDirectory, "seedvoice.amr")::exists, 5000);
        Host.pump(300);
        // Media info is registered only for the local file, so a running wave shows that the
        // button plays the newer binding.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mine), new ShadowMediaPlayer.MediaInfo(500, 0));
        // The play button is the bubble's last child.
        ImageButton play = (ImageButton) bubble.getChildAt(bubble.getChildCount() - 1);
        AnimationDrawable wave = (AnimationDrawable) play.getBackground();
        wave.stop();
        play.performClick();
        Host.pump(100);
        assertTrue("plays its own file", wave.isRunning());
    }

    @Test
    public void chatOpenedWithoutDeviceOrUserShowsNoMessages() {
        AppConfig.mobileDeviceLocation = null;
        AppConfig.currentUser = null;
        PopMessageActivity chat = open(PopMessageActivity.class, new Intent());
        // With no device location and no user the chat has nothing to query.
        assertEquals(0, wrappedAdapter((ListView) chat.findViewById(R.id.messageList)).getCount());
    }

    @Test
    public void voiceChatOpenedWithoutLocalModeIgnoresARealTimeMessageOfAnotherKind() {
        MG_UserMsgM text = message(TEXT, 3, "text", "", false, 0, 30000);
        org.robolectric.android.controller.ActivityController<VoicePushActivity> voice =
                Robolectric.buildActivity(VoicePushActivity.class, new Intent()).setup();
        // Without isLocalMessage the voice screen ignores a real-time text message handed in by
        // intent.
        voice.newIntent(new Intent().putExtra("RealTimeUpdatePopMessages", new ArrayList<>(List.of(text))));
        assertEquals(0, wrappedAdapter((ListView) voice.get().findViewById(R.id.popMessageList)).getCount());
    }

    @Test
    public void chatRowsTakeTheSideAndTimeOfTheirMessageWhenTheListChanges() {
        // Ages 120 s, 100 s, 30 s and 20 s: soon is 20 s after first, later is 90 s after it.
        MG_UserMsgM first = message(VOICE, 5, "", "a.amr", false, 0, 120000);
        MG_UserMsgM soon = message(VOICE, 5, "", "b.amr", false, 0, 100000);
        MG_UserMsgM later = message(VOICE, 5, "", "c.amr", false, 0, 30000);
        MG_UserMsgM mine = message(VOICE, 5, "", "d.amr", true, 0, 20000);
        PopMessageActivity chat = open(PopMessageActivity.class, localMessages());
        VoicePushActivity voice = open(VoicePushActivity.class, localMessages());
        List<MG_UserMsgM> messages = new ArrayList<>(List.of(first, soon));
        // Both adapters are built over the same list, and the test changes that list in place
        // between getView calls.
        MessageAdapter chatRows = new MessageAdapter(chat, chat, messages);
        VoicePushMessageAdapter voiceRows = new VoicePushMessageAdapter(voice, voice, messages);
        ListView parent = chat.findViewById(R.id.messageList);
        // 20 s after the one before, the time is hidden.
        assertEquals(View.INVISIBLE, chatRows.getView(1, null, parent).findViewById(R.id.chat_item_time).getVisibility());
        assertEquals(View.GONE, voiceRows.getView(1, null, parent).findViewById(R.id.fall_led_icon).getVisibility());
        // The second row now holds a message 90 s later, with its time; then one sent, on the other side.
        messages.set(1, later);
        assertEquals(View.VISIBLE, chatRows.getView(1, null, parent).findViewById(R.id.chat_item_time).getVisibility());
        assertEquals(View.VISIBLE, voiceRows.getView(1, null, parent).findViewById(R.id.fall_led_icon).getVisibility());
        messages.set(1, mine);
        // A sent message's row is tagged TRUE under the chat_item_tag key.
        assertEquals(Boolean.TRUE, voiceRows.getView(1, null, parent).getTag(R.layout.chat_item_tag));
    }

    @Test
    public void voiceMessageIsRecordedWhileHeldThenUploadedAndStored() throws Exception {
        // appFolderName is blank, so the cues are "android.resource:///raw/…"; Robolectric gets their length here.
        for (String cue : new String[] { "speech_record_start", "speech_record_end" }) {
            // Each cue is registered as 300 ms, so it can play through and the recording can start
            // and end.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                    Uri.parse("android.resource://" + AppConfig.appFolderName + "/raw/" + cue)), new ShadowMediaPlayer.MediaInfo(300, 0));
        }
        message(VOICE, 5, "", "seedvoice.amr", false, 0, 60000);
        VoicePushActivity voice = open(VoicePushActivity.class, localMessages());
        ListView list = voice.findViewById(R.id.popMessageList);
        android.widget.Adapter shown = wrappedAdapter(list);
        // One seeded voice row before any recording.
        assertEquals(1, shown.getCount());
        View talk = voice.findViewById(R.id.selector_voice_input);

        // Held, then let go: the start cue plays, recording runs until the finger lifts, then the end cue.
        long t = SystemClock.uptimeMillis();
        talk.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Recording starts only after the start cue, so the test waits for the flag.
        until(() -> voice.isRecording, 3000);
        assertTrue(voice.isRecording);
        // The recorder writes nothing under Robolectric: the test puts the sound in its file.
        Files.write(new File(voice.recordFilePath).toPath(), "#!AMR\nrecorded".getBytes());
        // The up event keeps the down time t of the same gesture.
        talk.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        // A stored row with SendState 3 appears once the upload has succeeded.
        until(() -> stored("S520WATCH_SendState=3").size() > 0, 10000);
        assertFalse(voice.isRecording);
        // The same adapter now counts the new row, so the screen adds it to the list it already
        // shows.
        assertEquals(2, shown.getCount());
        MG_UserMsgM row = stored("S520WATCH_SendState=3").get(0);
        assertEquals(voice.recordFilePath, row.getUrl());
        assertTrue(row.getIIsSender());
        assertEquals(W519, row.getTo());
        JsonObject up = sent().get(0).getAsJsonObject();
        assertEquals(VOICE, up.get("Desc").getAsString());
        // The uploaded file, read back from the server, holds exactly the sound the test wrote.
        assertEquals("#!AMR\nrecorded", new String(download(up.get("Url").getAsString())));

        // Held on: the 6 s timeout ends the recording; its file never got sound, so the upload fails.
        t = SystemClock.uptimeMillis();
        talk.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        until(() -> voice.isRecording, 3000);
        long started = System.currentTimeMillis();
        until(() -> !voice.isRecording, 10000);
        // Held without lifting, the recording ends by itself after more than 4.5 s.
        assertTrue(System.currentTimeMillis() - started > 4500);
        // The failed upload is stored with SendState -1.
        until(() -> stored("S520WATCH_SendState=-1").size() > 0, 10000);
        // The failed message is still listed, and nothing more reached the server.
        assertEquals(3, shown.getCount());
        assertEquals(1, sent().size());

        voice.findViewById(R.id.popButtonPlay).performClick();
        // The play button opens the chat and finishes the voice screen.
        assertTrue(Host.next(voice, 1000) instanceof PopMessageActivity);
        assertTrue(voice.isFinishing());
    }

    static byte[] download(String name) throws Exception {
        // Reads the whole file served under the name; try-with-resources closes the stream.
        try (java.io.InputStream in = new java.net.URL(AppConfig.firmwareDownloadUrl + name).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void uploadSendsTheMessagePartsAndTheFileWithProgress() throws Exception {
        File file = new File(AppConfig.recordDirectory, "up.amr");
        Files.write(file.toPath(), "#!AMR\nup".getBytes());
        MG_UserMsgM m = new MG_UserMsgM();
        m.setMsgType(5);
        m.setDesc(VOICE);
        m.setUrl(file.getPath());
        m.setTo(W519);
        m.setIsTODevice("true");
        // Index 0 keeps the last byte count and index 1 its percent; an array lets the anonymous
        // listener write to it.
        final long[] progress = new long[2];
        com.elrito.health.util.ProgressListener listener = new com.elrito.health.util.ProgressListener() {
            @Override
            public void onProgress(long transferred) {
                progress[0] = transferred;
                progress[1] = getPercent(transferred);
            }
        };
        // The exact reply text for a successful push.
        assertEquals("{\"State\":\"OK\",\"httpCode\":\"200\"}", com.elrito.health.net.ApiClient.pushMessage(m, listener));
        // The last progress report reaches 100 percent.
        assertEquals(100, progress[1]);
        JsonObject up = sent().get(0).getAsJsonObject();
        for (String[] part : new String[][] { { "MsgType", "5" }, { "Desc", VOICE }, { "To", W519 }, { "IsTODevice", "true" },
                { "Context", "" }, { "ImageIndex", "0" } }) {
            assertEquals(part[0], part[1], up.get(part[0]).getAsString());
        }
        // Only the extension of the uploaded URL is fixed.
        assertTrue(up.get("Url").getAsString().endsWith(".amr"));
        assertArrayEquals(Files.readAllBytes(file.toPath()), download(up.get("Url").getAsString()));

        // A text goes without a file part; a voice whose file is gone is not sent at all.
        m.setMsgType(1);
        m.setContext("hi");
        assertTrue(com.elrito.health.net.ApiClient.pushMessage(m, listener).contains("OK"));
        assertEquals("hi", sent().get(1).getAsJsonObject().get("Context").getAsString());
        assertFalse(sent().get(1).getAsJsonObject().has("Url"));
        m.setMsgType(5);
        file.delete();
        // A voice message whose file is deleted returns null, and nothing new is recorded on the
        // server.
        assertEquals(null, com.elrito.health.net.ApiClient.pushMessage(m, listener));
        assertEquals(2, sent().size());
    }

    @Test
    public void voiceCommandScreensSendTheTypedCommand() {
        SHX007VoiceCommandActivity command = open(SHX007VoiceCommandActivity.class, new Intent());
        command.findViewById(R.id.submit_ok).performClick();
        // An empty command shows a prompt and sends nothing to the watch.
        assertEquals("Please enter a command", ShadowToast.getTextOfLatestToast());
        assertEquals(null, DeviceMenuTest.sent(W519, "SHX007SendSoundCommand"));
        ((EditText) command.findViewById(R.id.command)).setText("come home");
        command.findViewById(R.id.submit_ok).performClick();
        // Waits for the toast shown when the server queues the command.
        until(() -> "命令已经加入队列".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertFalse(command.progressDialog.isShowing());
        // The command text is read back from what the server received for the watch.
        assertEquals("come home", DeviceMenuTest.sent(W519, "SHX007SendSoundCommand").get("CommandText").getAsString());

        DeviceDetailSendVoiceCommandActivity send = open(DeviceDetailSendVoiceCommandActivity.class, new Intent());
        ((EditText) send.findViewById(R.id.input_command)).setText("dinner");
        send.findViewById(R.id.btn_send_command).performClick();
        until(() -> "Voice command sent".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // The second screen sends through the same command name.
        assertEquals("dinner", DeviceMenuTest.sent(W519, "SHX007SendSoundCommand").get("CommandText").getAsString());
    }
}
