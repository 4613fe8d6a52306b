package com.elrito.health.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elrito.health.Host;
import com.elrito.health.R;
import com.elrito.health.common.AppConfig;
import com.elrito.health.dialog.ChoiceDialog;
import com.elrito.health.dialog.ElectricSwitchDialog;
import com.elrito.health.dialog.InputDialog;
import com.elrito.health.dialog.IntervalDialog;
import com.elrito.health.dialog.ListenInfoDialog;
import com.elrito.health.dialog.ListenSettingDialog;
import com.elrito.health.dialog.MovementAlarmDialog;
import com.elrito.health.dialog.OverSpeedDialog;
import com.elrito.health.dialog.PhoneBindDialog;
import com.elrito.health.dialog.PhoneNumberDialog;
import com.elrito.health.dialog.PhoneSettingDialog;
import com.elrito.health.dialog.SettingDialog;
import com.elrito.health.dialog.ValueSettingDialog;
import com.elrito.health.dialog.WorkModeDialog;
import com.elrito.health.entity.MobileDevicAndLocation;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Device list, device menus and device commands, run against the stand-in web service. */
@RunWith(RobolectricTestRunner.class)
public class DeviceMenuTest {

    /**
     * Serials of the three devices, in the order the device list shows them.
     */
    static final String W519 = "35080000000037", T25 = "35080000000025", BAND = "35080000000006";

    @Before
    public void setUp() {
        Host.server();
        AppConfig.setUserAccount("demo");
    }

    /** Makes the device current, as a tap in the device list does. */
    public static void pick(String serial, int type) {
        // Only the fields the screens read are set. The menu shows "Device " + serial as its name
        // and "Current position: " + the address.
        MobileDevicAndLocation d = new MobileDevicAndLocation();
        d.Serialnumber = serial;
        d.DeviceTypeID = type;
        d.DeviecName = "Device " + serial;
        d.Address = "Address of " + serial;
        AppConfig.mobileDeviceLocation = d;
    }

    /** The stored device on the stand-in web service. */
    public static JsonObject stored(String serial) {
        return JsonParser.parseString(StubServer.deviceJson(serial)).getAsJsonObject();
    }

    /** The parameters of the last call of the method for the device, or null if it was never called. */
    public static JsonObject sent(String serial, String method) {
        JsonObject last = null;
        // Walks the whole command list and keeps the last match, so after repeated sends the
        // latest parameters are returned.
        for (JsonElement c : stored(serial).getAsJsonArray("Commands")) {
            if (method.equals(c.getAsJsonObject().get("Method").getAsString())) {
                last = c.getAsJsonObject().getAsJsonObject("Params");
            }
        }
        return last;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks a view and returns the dialog that it shows. */
    public static Dialog open(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The wait lets the dialog shown on a later tick be the one returned. If the click shows
        // nothing, the dialog shown before comes back instead.
        Host.pump(800);
        return ShadowDialog.getLatestDialog();
    }

    private static <T extends Activity> T menu(Class<T> type) {
        T menu = Robolectric.buildActivity(type).setup().get();
        // Pumped before the menu is returned, so that what it sets after loading is in place when
        // a test reads toggles and texts.
        Host.pump(1000);
        return menu;
    }

    private static String started(Activity from) {
        // getNextStartedActivity takes the intent off the queue. Each call therefore checks the
        // next start, and a start nobody checks is left for the following call.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The view showing the text (the header's "switch device" button has no id). */
    private static View button(View view, String label) {
        // Depth-first, and the first match wins. Returns null when no view shows the text.
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = button(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void drag(ListView list, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // All three events share one down time, and the 50 ms steps give move and up later event
        // times. 10 to 300 pulls down to refresh; 300 to 10 pulls up to load more.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, toY, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, toY, 0));
        // 3500 ms lets the reload or the next page arrive before the caller counts rows.
        Host.pump(3500);
    }

    @Test
    public void deviceListShowsTheDevicesRefreshesAndLoadsMore() {
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        // Lets the first page of devices load.
        Host.pump(1500);
        assertTrue(Host.texts(list).containsAll(java.util.Arrays.asList("Watch 519", "Tracker 25", "Health Band")));
        assertFalse(list.progressDialog.isShowing());

        // One device a page: pulling down reloads the first page, pulling up loads the next.
        list.pageSize = 1;
        // With one device a page, the pull-down refresh leaves one row and shows the refresh
        // toast.
        drag(list.listView, 10, 300);
        assertEquals(1, list.deviceAdapter.getCount());
        assertEquals(list.getString(R.string.text_pull_refresh_device_list), toast());
        drag(list.listView, 300, 10);
        // Page 2 holds the second device, Tracker 25. Health Band would come on page 3, which is
        // not loaded.
        assertEquals(2, list.nextPage);
        assertEquals(2, list.deviceAdapter.getCount());
        assertTrue(Host.texts(list).contains("Tracker 25"));
        assertFalse(Host.texts(list).contains("Health Band"));
    }

    @Test
    public void tappingADeviceMakesItCurrentAndOpensTheMenuOfItsType() {
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        Host.pump(1500);
        // The header row takes position 0; another device type goes to the base menu.
        list.deviceLocationSet.getRows().get(2).DeviceTypeID = 6;
        String[] menus = { SHX519DevicveDetailMenuActivity.class.getName(), SHX007DevicveDetailMenuActivity2.class.getName(),
                BaseSHXDevicveDetailMenuActivity.class.getName() };
        String[] serials = { W519, T25, BAND };
        for (int i = 0; i < 3; i++) {
            // Item positions are row index + 1 because the header row takes position 0.
            list.listView.performItemClick(null, i + 1, i + 1);
            assertEquals(serials[i], AppConfig.mobileDeviceLocation.getSerialnumber());
            // W519 opens the SHX519 menu, T25 the SHX007 menu 2, and the row set to type 6 the
            // base menu.
            assertEquals(menus[i], started(list));
        }
        list.deviceLocationSet.getRows().get(2).DeviceTypeID = 20;
        // With type 20 the third row opens menu 2. Host.next is used because the menu itself is
        // needed next.
        list.listView.performItemClick(null, 3, 3);
        Activity menu = Host.next(list, 2000);
        assertTrue(menu instanceof SHX007DevicveDetailMenuActivity2);

        // Its "switch device" header button goes back to the list.
        button(menu.getWindow().getDecorView(), "切换设备").performClick();
        assertEquals(DeviceListActivity.class.getName(), started(menu));
        // Switching device also finishes the menu.
        assertTrue(menu.isFinishing());
    }

    @Test
    public void menuHeaderMapButtonsAndDetailScreensShowTheDevice() {
        pick(BAND, 20);
        SHX007DevicveDetailMenuActivity2 menu = menu(SHX007DevicveDetailMenuActivity2.class);
        assertEquals("Device " + BAND, text(menu, R.id.name));
        assertEquals("Current position: Address of " + BAND, text(menu, R.id.address));
        // All three views open the map activity. Each started() call consumes one start.
        for (int id : new int[] { R.id.current_address, R.id.refresh, R.id.address_layout }) {
            menu.findViewById(id).performClick();
            assertEquals(GaodeMapActivity.class.getName(), started(menu));
        }

        menu.findViewById(R.id.location_data).performClick();
        Activity base = Host.next(menu, 2000);
        Host.pump(1000);
        assertEquals(BAND, text(base, R.id.text_serial_number));
        assertEquals("Health Band", text(base, R.id.text_device_name));
        // Battery, signal and alarm figures come from the stored band. The out date is only
        // checked by its prefix.
        assertEquals("85", text(base, R.id.text_electricity));
        assertEquals("4", text(base, R.id.text_signal));
        assertEquals("0", text(base, R.id.text_amarm_location));
        assertTrue(text(base, R.id.text_device_out_date).startsWith("2026-03-"));

        menu.findViewById(R.id.track_path).performClick();
        Activity location = Host.next(menu, 2000);
        Host.pump(1000);
        assertEquals("39.9139", text(location, R.id.latitude));
        assertEquals("116.4103", text(location, R.id.longitude));
        assertEquals("3.0km/h", text(location, R.id.speed));
        assertTrue(text(location, R.id.gps_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // The GPS time is shown as yyyy-MM-dd HH:mm:ss, and the last active time shows the same
        // value.
        assertEquals(text(location, R.id.gps_time), text(location, R.id.last_activ_time));

        // The base menu of other types opens the same screens and the map.
        BaseSHXDevicveDetailMenuActivity other = menu(BaseSHXDevicveDetailMenuActivity.class);
        assertEquals("Device " + BAND, text(other, R.id.text_top_bar_title));
        other.findViewById(R.id.layout_position_current).performClick();
        assertEquals(GaodeMapActivity.class.getName(), started(other));
        other.findViewById(R.id.btn_base_detail).performClick();
        assertEquals(BaseDeviceDetailActivity.class.getName(), started(other));
        other.findViewById(R.id.btn_location_detail).performClick();
        assertEquals(LocationDeviceDetailActivity.class.getName(), started(other));

        // An unknown device shows the failure toast.
        pick("0", 20);
        // Serial "0" is not known to the service.
        Robolectric.buildActivity(BaseDeviceDetailActivity.class).setup();
        Host.pump(1000);
        assertEquals(base.getString(R.string.getDeviceFailure), toast());
    }

    @Test
    public void shx007MenuSendsItsCommands() {
        pick(BAND, 20);
        SHX007DevicveDetailMenuActivity2 menu = menu(SHX007DevicveDetailMenuActivity2.class);
        String ok = menu.getString(R.string.opt_success);

        // Reset leaves GF_Width at 0. Restart sends SheFang with Type "0" and sets GF_Width back
        // to 1000. Both are checked against the stored device, not the reply.
        menu.findViewById(R.id.reset).performClick();
        Host.pump(800);
        assertEquals(0, stored(BAND).get("GF_Width").getAsInt());
        assertEquals(ok, toast());
        menu.findViewById(R.id.restart).performClick();
        Host.pump(800);
        assertEquals("0", sent(BAND, "SheFang").get("Type").getAsString());
        assertEquals(1000, stored(BAND).get("GF_Width").getAsInt());

        menu.findViewById(R.id.location_report_hand).performClick();
        Host.pump(800);
        assertEquals(BAND, sent(BAND, "SHX007RequestOneSingleLocationReport").get("Serialnumber").getAsString());
        assertEquals(ok, toast());

        assertTrue(open(menu, R.id.answer_help) instanceof ListenSettingDialog);
        assertTrue(open(menu, R.id.trackinterval) instanceof SettingDialog);
        // The bind-number dialog opens with the SHX007 numbers.
        Dialog bind = open(menu, R.id.setauthnum);
        assertTrue(bind instanceof PhoneBindDialog);
        assertEquals("13900000021", ((EditText) bind.findViewById(R.id.keyboard_one_phone_number)).getText().toString());
        bind.dismiss();

        menu.findViewById(R.id.shxvoicecommand).performClick();
        Activity voice = Host.next(menu, 2000);
        ((EditText) voice.findViewById(R.id.command)).setText("come home");
        voice.findViewById(R.id.submit_ok).performClick();
        Host.pump(1000);
        assertEquals("come home", sent(BAND, "SHX007SendSoundCommand").get("CommandText").getAsString());
        assertEquals("命令已经加入队列", toast());
    }

    @Test
    public void shx007TogglesStartFromTheConfigAndReportTheReply() {
        pick(BAND, 20);
        SHX007DevicveDetailMenuActivity2 menu = menu(SHX007DevicveDetailMenuActivity2.class);
        // Type 20 shows both switches, set from the seed (GPS on, firewall off); opening sends nothing.
        assertEquals(View.VISIBLE, menu.rightLayout.getVisibility());
        // Initial states are read with isChecked. After a click, the tests check isSelected.
        assertTrue(menu.leftToggle.isChecked());
        assertFalse(menu.rightToggle.isChecked());
        // Null means the command was never sent, so opening the menu sent no toggle request.
        assertNull(sent(BAND, "SHX007SetGPSOpen"));
        assertNull(sent(BAND, "FireWall"));

        // Switching GPS off succeeds and leaves it off.
        menu.leftToggle.performClick();
        Host.pump(800);
        assertFalse(sent(BAND, "SHX007SetGPSOpen").get("IsOpen").getAsBoolean());
        assertFalse(stored(BAND).getAsJsonObject("SHX007Device_Config").get("GPSState").getAsBoolean());
        assertEquals(menu.getString(R.string.opt_success), toast());
        assertFalse(menu.leftToggle.isSelected());

        menu.rightToggle.performClick();
        Host.pump(800);
        // SHX007 stores the firewall flag as "True", while the SHX519 config stores "true". The
        // comparison is case-exact.
        assertEquals("True", stored(BAND).getAsJsonObject("SHX007Device_Config").get("Fanghuoqiang").getAsString());
        assertEquals(menu.getString(R.string.opt_success), toast());
        assertTrue(menu.rightToggle.isSelected());

        // A device the service doesn't know: both replies count as failure.
        pick("0", 20);
        SHX007DevicveDetailMenuActivity2 unknown = menu(SHX007DevicveDetailMenuActivity2.class);
        unknown.leftToggle.performClick();
        Host.pump(800);
        assertEquals(menu.getString(R.string.opt_false), toast());
        // The failure toast has the same text both times. Resetting makes the second check prove
        // that a new toast was shown.
        ShadowToast.reset();
        unknown.rightToggle.performClick();
        Host.pump(800);
        assertEquals(menu.getString(R.string.opt_false), toast());
    }

    @Test
    public void shx519MenuSendsItsCommands() {
        pick(W519, 37);
        SHX519DevicveDetailMenuActivity menu = menu(SHX519DevicveDetailMenuActivity.class);
        String done = menu.getString(R.string.operation_suc);
        // The SHX519 firewall starts off.
        assertFalse(menu.rightToggle.isChecked());

        menu.findViewById(R.id.restart).performClick();
        Host.pump(800);
        // On this menu too, restart sets GF_Width to 1000 and reset sets it to 0.
        assertEquals(1000, stored(W519).get("GF_Width").getAsInt());
        menu.findViewById(R.id.reset).performClick();
        Host.pump(800);
        assertEquals(0, stored(W519).get("GF_Width").getAsInt());

        menu.findViewById(R.id.location_report_hand).performClick();
        Host.pump(800);
        // The SHX519 menu sends the SHX520 methods.
        assertTrue(sent(W519, "SHX520SigleAddressQuery") != null);
        assertEquals(done, toast());
        // Same text as the toast before, so it is reset to prove the second one.
        ShadowToast.reset();
        menu.findViewById(R.id.findDevice).performClick();
        Host.pump(800);
        assertTrue(sent(W519, "SHX520FindDevice") != null);
        assertEquals(done, toast());
        // For a device the service doesn't know, the buttons show its answer.
        pick("0", 37);
        menu.findViewById(R.id.location_report_hand).performClick();
        Host.pump(800);
        assertEquals("设备不存在", toast());
        ShadowToast.reset();
        menu.findViewById(R.id.findDevice).performClick();
        Host.pump(800);
        assertEquals("设备不存在", toast());
        pick(W519, 37);

        menu.rightToggle.performClick();
        Host.pump(800);
        // Flag true is sent, and the config then stores "true".
        assertTrue(sent(W519, "SHX520FireWallSetting").get("Flag").getAsBoolean());
        assertEquals("true", stored(W519).getAsJsonObject("SHX520Device_Config").get("Fanghuoqiang").getAsString());
        assertEquals(menu.getString(R.string.opt_success), toast());
        assertTrue(menu.rightToggle.isSelected());

        assertTrue(open(menu, R.id.answer_help) instanceof ListenSettingDialog);
        assertTrue(open(menu, R.id.setauthnum) instanceof PhoneBindDialog);
        assertTrue(open(menu, R.id.trackinterval) instanceof SettingDialog);
        assertTrue(open(menu, R.id.worktime) instanceof WorkModeDialog);
        menu.findViewById(R.id.alarmclock).performClick();
        // Alarm clock and voice command open activities, not dialogs.
        assertEquals(Activity_Alarm_Clock.class.getName(), started(menu));
        menu.findViewById(R.id.shxvoicecommand).performClick();
        assertEquals(SHX007VoiceCommandActivity.class.getName(), started(menu));
    }

    @Test
    public void shx006And008MenusRunTheirButtons() {
        pick(BAND, 20);
        SHX006DevicveDetailMenuActivity1 m6 = menu(SHX006DevicveDetailMenuActivity1.class);
        m6.findViewById(R.id.location_report_hand).performClick();
        Host.pump(800);
        assertTrue(sent(BAND, "SHX007RequestOneSingleLocationReport") != null);
        assertEquals(m6.getString(R.string.opt_success), toast());
        assertTrue(open(m6, R.id.answer_help) instanceof ListenSettingDialog);
        assertTrue(open(m6, R.id.setinterval) instanceof SettingDialog);
        assertTrue(open(m6, R.id.center_number) instanceof InputDialog);

        // Built with the band still current.
        SHX008DevicveDetailMenuActivity1 m8 = menu(SHX008DevicveDetailMenuActivity1.class);
        assertTrue(open(m8, R.id.set_center) instanceof ListenInfoDialog);
        assertTrue(open(m8, R.id.setauthnum) instanceof PhoneNumberDialog);
        assertTrue(open(m8, R.id.auth_num) instanceof PhoneNumberDialog);
        Dialog off = open(m8, R.id.alarmclock_turnoff);
        assertTrue(off instanceof ElectricSwitchDialog);
        // The turn-off dialog's button stores IsEleOpen 0, and the turn-on dialog's button stores
        // 1.
        off.findViewById(R.id.electric_btn).performClick();
        Host.pump(800);
        assertEquals(0, stored(BAND).getAsJsonObject("SHX008_DeviceConfig").get("IsEleOpen").getAsInt());
        open(m8, R.id.alarmclock_turnon).findViewById(R.id.electric_btn).performClick();
        Host.pump(800);
        assertEquals(1, stored(BAND).getAsJsonObject("SHX008_DeviceConfig").get("IsEleOpen").getAsInt());
    }

    @Test
    public void shx201MenuSendsGpsAndOpensItsDialogs() {
        pick(BAND, 20);
        SHX201DevicveDetailMenuActivity1 menu = menu(SHX201DevicveDetailMenuActivity1.class);
        // Loaded GPS state (on) is shown without a request.
        assertTrue(menu.toggle.isChecked());
        assertNull(sent(BAND, "SHX007SetGPSOpen"));
        menu.toggle.performClick();
        Host.pump(800);
        // Clicking the checked toggle sends IsOpen false.
        assertFalse(sent(BAND, "SHX007SetGPSOpen").get("IsOpen").getAsBoolean());
        assertEquals(menu.getString(R.string.opt_success), toast());

        menu.findViewById(R.id.location_report).performClick();
        Host.pump(800);
        assertTrue(sent(BAND, "SHX007RequestOneSingleLocationReport") != null);
        assertTrue(open(menu, R.id.listen_number) instanceof ListenSettingDialog);
        assertTrue(open(menu, R.id.uploadstatus) instanceof PhoneSettingDialog);
        assertTrue(open(menu, R.id.setinterval) instanceof SettingDialog);
        assertTrue(open(menu, R.id.vibrat) instanceof ValueSettingDialog);
        assertTrue(open(menu, R.id.moveset) instanceof MovementAlarmDialog);
        assertTrue(open(menu, R.id.overspeed) instanceof OverSpeedDialog);
    }

    private static void confirm(Activity menu, int id) {
        // The click must show an AlertDialog, or the cast fails. Its positive button sends the
        // command, and then 800 ms pass.
        menu.findViewById(id).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.pump(800);
    }

    @Test
    public void shx606MenuSendsItsCommandsAndShowsTheReply() {
        pick(BAND, 20);
        SHX606DevicveDetailMenuActivity menu = menu(SHX606DevicveDetailMenuActivity.class);
        assertEquals("Device " + BAND, text(menu, R.id.tv_head_common_banner));
        confirm(menu, R.id.btn_send_command_to_device_phone);
        assertTrue(sent(BAND, "SHX606SendBalance") != null);
        // The balance command is sent alone, without the road-status command.
        assertNull(sent(BAND, "SHX606SendLuKuang"));
        assertEquals("命令已经加入队列", toast());
        confirm(menu, R.id.btn_send_command_to_device_road);
        assertTrue(sent(BAND, "SHX606SendLuKuang") != null);
        confirm(menu, R.id.btn_update_data_in_propertyset);
        assertTrue(sent(BAND, "SHX606UpdateData") != null);

        menu.findViewById(R.id.btn_location_get_in_propertyset).performClick();
        Host.pump(800);
        assertTrue(sent(BAND, "SHX007RequestOneSingleLocationReport") != null);
        assertEquals("操作成功", toast());

        menu.findViewById(R.id.btn_one_touch_in_detail).performClick();
        assertEquals(GaodeMapActivity.class.getName(), started(menu));
        // The one-touch button leaves pendingCount at 1.
        assertEquals(1, AppConfig.pendingCount);
        assertTrue(open(menu, R.id.btn_location_send_listening_command_in_propertyset) instanceof ListenSettingDialog);
        assertTrue(open(menu, R.id.btn_set_authorized_telephone_number_in_propertyset) instanceof PhoneSettingDialog);
        assertTrue(open(menu, R.id.btn_set_work_mode_in_propertyset) instanceof ChoiceDialog);
        assertTrue(open(menu, R.id.utime_range) instanceof IntervalDialog);
        assertTrue(open(menu, R.id.btn_action_movement) instanceof MovementAlarmDialog);
        assertTrue(open(menu, R.id.u_setOverSpeed) instanceof OverSpeedDialog);
        menu.findViewById(R.id.btn_local_device_detail).performClick();
        assertEquals("该功能尚未实现", toast());

        menu.findViewById(R.id.btn_send_voice_command).performClick();
        Activity voice = Host.next(menu, 2000);
        ((EditText) voice.findViewById(R.id.input_command)).setText("hello");
        voice.findViewById(R.id.btn_send_command).performClick();
        Host.pump(1000);
        assertEquals("hello", sent(BAND, "SHX007SendSoundCommand").get("CommandText").getAsString());
        assertEquals(voice.getString(R.string.sendVoiceCommandSuccess), toast());
    }
}
