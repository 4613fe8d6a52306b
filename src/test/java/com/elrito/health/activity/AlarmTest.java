package com.elrito.health.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elrito.health.Host;
import com.elrito.health.R;
import com.elrito.health.common.AppConfig;
import com.elrito.health.common.JsonUtil;
import com.elrito.health.database.DeviceMessageDao;
import com.elrito.health.entity.MG_UserMsgM;
import com.elrito.health.entity.SHX520AlarmClock;
import com.elrito.health.view.SwitchView;
import com.google.gson.JsonObject;

import java.util.Arrays;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Alarm list and device alarm clocks, against the stand-in web service. */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    static final String W519 = DeviceMenuTest.W519;

    @Before
    public void setUp() {
        Host.server();
        AppConfig.setUserAccount("demo");
    }

    private static void layout(View v) {
        // A fixed 480 x 1600 px measure and layout so the list builds its row views before
        // getChildAt reads them.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 1600);
    }

    @Test
    public void alarmListShowsStoredAlarmsAndDeletesOne() {
        // Two messages are stored before the screen opens, so its load finds exactly these.
        DeviceMessageDao dao = new DeviceMessageDao(RuntimeEnvironment.getApplication()).open();
        for (String text : new String[] { "SOS pressed", "Left the fence" }) {
            MG_UserMsgM m = new MG_UserMsgM();
            m.set_id(text);
            m.setFrom("35080000000037");
            m.setTitle("Alarm");
            m.setContext(text);
            dao.save(m);
        }
        dao.close();
        AlarmlistActivity list = Robolectric.buildActivity(AlarmlistActivity.class).setup().get();
        // Gives the screen's load time to finish and post back.
        Host.pump(1500);
        ListView lv = list.getListView();
        layout(lv);
        assertEquals(2, lv.getCount());
        assertTrue(Host.texts(list).containsAll(Arrays.asList("SOS pressed", "Left the fence", "35080000000037")));
        assertFalse(list.progressDialog.isShowing());

        // Long-press opens the context menu; Delete removes that row and goes back to the main screen.
        assertTrue(lv.showContextMenuForChild(lv.getChildAt(0)));
        Host.pump(300);
        // The menu dialog shows its title, then Delete as its only item.
        assertEquals(Arrays.asList(list.getString(R.string.menu_alert_title), list.getString(R.string.text_delete)), Host.dialogTexts());
        // Item 0 is Delete.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(MainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // A fresh screen reloads from the store, so the deletion shows.
        AlarmlistActivity again = Robolectric.buildActivity(AlarmlistActivity.class).setup().get();
        Host.pump(1500);
        assertEquals(1, again.getListView().getCount());
        assertTrue(Host.texts(again).contains("Left the fence"));
        assertFalse(Host.texts(again).contains("SOS pressed"));
        SettingsTest.click(again, again.getString(R.string.misc_logout));
        assertEquals(again.getString(R.string.text_confirm_logout),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        SettingsTest.click(again, again.getString(R.string.misc_back));
        assertTrue(again.isFinishing());
    }

    private static Activity_Alarm_Clock clocks() {
        // Each call opens a fresh screen that loads the clocks from the stub server, so saved
        // changes show when it is reopened.
        DeviceMenuTest.pick(W519, 37);
        Activity_Alarm_Clock clocks = Robolectric.buildActivity(Activity_Alarm_Clock.class).setup().get();
        Host.pump(1500);
        layout(clocks.findViewById(R.id.alarm_listview));
        return clocks;
    }

    /**
     * Row text as time and switch state, e.g. "07:30 true".
     */
    private static String row(Activity_Alarm_Clock clocks, int i) {
        View row = ((ListView) clocks.findViewById(R.id.alarm_listview)).getChildAt(i);
        return ((TextView) row.findViewById(R.id.time_text)).getText() + " "
                + ((SwitchView) row.findViewById(R.id.switch_view)).getSwitchStatus();
    }

    @Test
    public void alarmClocksLoadEditSaveAndShowWhatWasSaved() {
        Activity_Alarm_Clock clocks = clocks();
        assertEquals(Arrays.asList("07:30 true", "12:00 false", "21:00 true"),
                Arrays.asList(row(clocks, 0), row(clocks, 1), row(clocks, 2)));
        assertFalse(clocks.progressDialog.isShowing());

        // The row switch turns the first clock off (Mode 0).
        ListView list = clocks.findViewById(R.id.alarm_listview);
        list.getChildAt(0).findViewById(R.id.switch_view).performClick();
        // The switch writes to the activity's list at once, without a save.
        assertEquals(0, clocks.alarms.get(0).getMode());

        // Tapping the second clock opens the edit screen: new time through the picker, switch on, save.
        list.performItemClick(list.getChildAt(1), 1, 1);
        // The edit screen is started for a result, which is handed back by hand below.
        Intent edit = shadowOf(clocks).getNextStartedActivityForResult().intent;
        Activity_Alarm_Clock_Updata updata = (Activity_Alarm_Clock_Updata) Host.start(edit);
        assertEquals("12:00", ((TextView) updata.findViewById(R.id.alarm_time)).getText().toString());
        assertFalse(((SwitchView) updata.findViewById(R.id.alarm_switch)).getSwitchStatus());
        updata.findViewById(R.id.alarm_time).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(6, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("06:05", ((TextView) updata.findViewById(R.id.alarm_time)).getText().toString());
        updata.findViewById(R.id.alarm_switch).performClick();
        updata.findViewById(R.id.btn_alarm_clock_save).performClick();
        assertTrue(updata.isFinishing());
        // Robolectric does not deliver a finished activity's result, so it is passed to the list
        // screen here.
        shadowOf(clocks).receiveResult(edit, shadowOf(updata).getResultCode(), shadowOf(updata).getResultIntent());
        layout(list);
        assertEquals("06:05 true", row(clocks, 1));

        clocks.findViewById(R.id.btn_addnew).performClick();
        Host.pump(2000);
        // The toast text must match the app's string as it stands.
        assertEquals("命令已经加入队列", ShadowToast.getTextOfLatestToast());
        JsonObject sent = DeviceMenuTest.sent(W519, "SHX5200SetAlarmclock").getAsJsonObject("SHX520AlarmClock");
        assertEquals(W519, sent.get("_id").getAsString());
        JsonObject second = sent.getAsJsonArray("SHX520AlarmClockEntity").get(1).getAsJsonObject();
        // Keys come in a fixed order; the second clock carries Index 2, the picked time and Mode 1
        // from the switch.
        assertEquals("{\"H\":6,\"Index\":2,\"Mode\":1,\"S\":5,\"Type\":2}", second.toString());

        // Reopening shows what the server kept: the first off, the second at 06:05 and on.
        Activity_Alarm_Clock reopened = clocks();
        assertEquals(Arrays.asList("07:30 false", "06:05 true", "21:00 true"),
                Arrays.asList(row(reopened, 0), row(reopened, 1), row(reopened, 2)));
        // The load task started with no arguments loads the same clocks.
        reopened.alarms = null;
        new LoadAlarmClockTask(reopened).execute();
        Host.pump(1500);
        assertEquals(3, reopened.alarms.size());
    }

    @Test
    public void alarmClockEntityJsonBothWays() throws Exception {
        SHX520AlarmClock.SHX520AlarmClockEntity e = new SHX520AlarmClock.SHX520AlarmClockEntity();
        e.setH(23);
        e.setS(59);
        e.setIndex(4);
        e.setMode(1);
        e.setType(3);
        String json = e.toString();
        // toString gives keys in the order H, Index, Mode, S, Type.
        assertEquals("{\"H\":23,\"Index\":4,\"Mode\":1,\"S\":59,\"Type\":3}", json);
        SHX520AlarmClock clock = JsonUtil.fromJson(new JSONObject("{\"_id\":\"x\",\"SHX520AlarmClockEntity\":[" + json + "]}"),
                SHX520AlarmClock.class);
        assertEquals("x", clock.get_id());
        // Parsing and printing again gives the same text.
        assertEquals(json, clock.getSHX520AlarmClockEntity().get(0).toString());
    }
}
