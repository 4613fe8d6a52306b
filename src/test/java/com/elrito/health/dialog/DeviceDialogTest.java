package com.elrito.health.dialog;

import static com.elrito.health.activity.DeviceMenuTest.open;
import static com.elrito.health.activity.DeviceMenuTest.pick;
import static com.elrito.health.activity.DeviceMenuTest.sent;
import static com.elrito.health.activity.DeviceMenuTest.stored;
import static com.elrito.health.activity.DeviceMenuTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.elrito.health.Host;
import com.elrito.health.R;
import com.elrito.health.activity.SHX006DevicveDetailMenuActivity1;
import com.elrito.health.activity.SHX007DevicveDetailMenuActivity2;
import com.elrito.health.activity.SHX008DevicveDetailMenuActivity1;
import com.elrito.health.activity.SHX201DevicveDetailMenuActivity1;
import com.elrito.health.activity.SHX519DevicveDetailMenuActivity;
import com.elrito.health.activity.SHX606DevicveDetailMenuActivity;
import com.elrito.health.common.AppConfig;
import com.elrito.health.common.StringListener;
import com.elrito.health.entity.MobileDevicAndLocation;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The device setting dialogs, each run as a user would against the stand-in web service. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDialogTest {

    /**
     * W519 is always opened as device type 37 and BAND as type 20.
     */
    static final String W519 = "35080000000037", BAND = "35080000000006";

    @Before
    public void setUp() {
        Host.server();
    }

    /**
     * The device is picked before the menu is built. The 800 ms pump lets what setup started
     * finish before any dialog is opened.
     */
    private static <T extends Activity> T menu(Class<T> type, String serial, int deviceType) {
        pick(serial, deviceType);
        T menu = Robolectric.buildActivity(type).setup().get();
        Host.pump(800);
        return menu;
    }

    private static String field(Dialog d, int id) {
        return ((EditText) d.findViewById(id)).getText().toString();
    }

    /**
     * A field of 0 types nothing and only presses the button. The 1000 ms pump lets the reply
     * arrive and its toast appear before the test asserts.
     */
    private static void submit(Dialog d, int field, String value, int button) {
        if (field != 0) {
            ((EditText) d.findViewById(field)).setText(value);
        }
        d.findViewById(button).performClick();
        Host.pump(1000);
    }

    /** Submits with the web service down, so that the request fails, and returns the toast shown. */
    private static String failed(Dialog d, int button) {
        // The field is 0, so whatever the dialog already holds is what gets submitted.
        Host.serviceDown(() -> submit(d, 0, null, button));
        return toast();
    }

    private static JsonObject shx007Config(String serial) {
        return stored(serial).getAsJsonObject("SHX007Device_Config");
    }

    private static JsonObject shx520Config(String serial) {
        return stored(serial).getAsJsonObject("SHX520Device_Config");
    }

    @Test
    public void listenSettingDialogPrefillsAndSavesByCaller() {
        SHX007DevicveDetailMenuActivity2 m7 = menu(SHX007DevicveDetailMenuActivity2.class, BAND, 20);
        Dialog d = open(m7, R.id.answer_help);
        assertEquals("13900000006", field(d, R.id.listen_setting_edittext));
        submit(d, R.id.listen_setting_edittext, "13911110000", R.id.listen_setting_submit_btn);
        // Under the SHX007 menu the number is saved as ListenNum in the SHX007 config.
        assertEquals("13911110000", shx007Config(BAND).get("ListenNum").getAsString());
        assertEquals(m7.getString(R.string.set_success), toast());
        assertFalse(d.isShowing());

        SHX519DevicveDetailMenuActivity m5 = menu(SHX519DevicveDetailMenuActivity.class, W519, 37);
        d = open(m5, R.id.answer_help);
        assertEquals("13900000037", field(d, R.id.listen_setting_edittext));
        submit(d, R.id.listen_setting_edittext, "13922220000", R.id.listen_setting_submit_btn);
        // The same dialog under the type-37 menu saves ListenNo in the SHX520 config instead.
        assertEquals("13922220000", shx520Config(W519).get("ListenNo").getAsString());

        SHX006DevicveDetailMenuActivity1 m6 = menu(SHX006DevicveDetailMenuActivity1.class, BAND, 20);
        submit(open(m6, R.id.answer_help), R.id.listen_setting_edittext, "13933330000", R.id.listen_setting_submit_btn);
        // From the SHX006 menu the number is sent with TianQinSetListen.
        assertEquals("13933330000", sent(BAND, "TianQinSetListen").get("ListenNo").getAsString());

        // A reply with text is shown as it is.
        SHX007DevicveDetailMenuActivity2 unknown = menu(SHX007DevicveDetailMenuActivity2.class, "0", 20);
        submit(open(unknown, R.id.answer_help), R.id.listen_setting_edittext, "1", R.id.listen_setting_submit_btn);
        assertEquals("设备不存在", toast());
    }

    @Test
    public void settingDialogSendsTheIntervalByMethodAndPrefillsTheStoredOne() {
        SHX007DevicveDetailMenuActivity2 m7 = menu(SHX007DevicveDetailMenuActivity2.class, BAND, 20);
        Dialog d = open(m7, R.id.trackinterval);
        assertEquals("60", field(d, R.id.et_interval));
        submit(d, R.id.et_interval, "90", R.id.btn_confirm);
        assertEquals("90", sent(BAND, "SHX007SetTCITYEASYIntervalforContinuousTracking").get("ConTimeSpan").getAsString());
        assertEquals(m7.getString(R.string.set_success), toast());
        // Reopening the dialog shows 90, so the sent value becomes the next prefill.
        assertEquals("90", field(open(m7, R.id.trackinterval), R.id.et_interval));

        SHX519DevicveDetailMenuActivity m5 = menu(SHX519DevicveDetailMenuActivity.class, W519, 37);
        d = open(m5, R.id.trackinterval);
        assertEquals("300", field(d, R.id.et_interval));
        submit(d, R.id.et_interval, "600", R.id.btn_confirm);
        assertEquals("600", shx520Config(W519).get("Interval").getAsString());

        SHX006DevicveDetailMenuActivity1 m6 = menu(SHX006DevicveDetailMenuActivity1.class, BAND, 20);
        submit(open(m6, R.id.setinterval), R.id.et_interval, "120", R.id.btn_confirm);
        JsonObject tq = sent(BAND, "TianqinSetinterval");
        assertEquals("120", tq.get("interval").getAsString());
        // count goes out as 10 although only the interval was typed. The interval is also written
        // to IntervalTime in the SHX007 config.
        assertEquals("10", tq.get("count").getAsString());
        assertEquals("120", shx007Config(BAND).get("IntervalTime").getAsString());
    }

    @Test
    public void inputDialogSendsTheCentreNumberWithTheSerial() {
        SHX006DevicveDetailMenuActivity1 m6 = menu(SHX006DevicveDetailMenuActivity1.class, BAND, 20);
        Dialog d = open(m6, R.id.center_number);
        submit(d, R.id.input, "13944440000", R.id.btn);
        JsonObject p = sent(BAND, "TianQinSetCenterNo");
        assertEquals("13944440000", p.get("PhoneNum").getAsString());
        assertEquals(BAND, p.get("Serialnumber").getAsString());
        assertEquals(m6.getString(R.string.set_success), toast());
        assertFalse(d.isShowing());

        pick("0", 20); // a device the service does not know: its reply is shown and the dialog stays
        d = open(m6, R.id.center_number);
        submit(d, R.id.input, "1", R.id.btn);
        assertEquals("设备不存在", toast());
        // On a reply other than success the dialog stays open.
        assertTrue(d.isShowing());
    }

    @Test
    public void listenInfoDialogSendsTheShx008Centre() {
        SHX008DevicveDetailMenuActivity1 m8 = menu(SHX008DevicveDetailMenuActivity1.class, BAND, 20);
        Dialog d = open(m8, R.id.set_center);
        submit(d, R.id.setting_listen_info_edittext, "13955550000", R.id.mainactivity_dialog_submit_btn);
        assertEquals("13955550000", sent(BAND, "SHX008SetCenter").get("CenterNum").getAsString());
        assertEquals(m8.getString(R.string.success), toast());
        assertFalse(d.isShowing());
    }

    @Test
    public void phoneBindDialogPrefillsAndSavesTheNumbersOfEachModel() {
        SHX519DevicveDetailMenuActivity m5 = menu(SHX519DevicveDetailMenuActivity.class, W519, 37);
        Dialog d = open(m5, R.id.setauthnum);
        assertEquals("13900000001", field(d, R.id.keyboard_one_phone_number));
        assertEquals("13900000003", field(d, R.id.sos_phone_number));
        // R.id.cancel_button is the submit button here. Only key two is edited.
        submit(d, R.id.keyboard_two_phone_number, "13966660000", R.id.cancel_button);
        assertEquals("13966660000", shx520Config(W519).get("ButtonNo2").getAsString());
        // Key one keeps its prefilled number, so the untouched fields are submitted too.
        assertEquals("13900000001", shx520Config(W519).get("ButtonNo1").getAsString());
        assertEquals(m5.getString(R.string.success), toast());

        SHX007DevicveDetailMenuActivity2 m7 = menu(SHX007DevicveDetailMenuActivity2.class, BAND, 20);
        d = open(m7, R.id.setauthnum);
        assertEquals("13900000024", field(d, R.id.sos_phone_number));
        submit(d, R.id.keyboard_three_phone_number, "13977770000", R.id.cancel_button);
        assertEquals("13977770000", shx007Config(BAND).get("Key3CallNo").getAsString());
        // Saving the key numbers leaves ListenNum in the same config as it was.
        assertEquals("13900000006", shx007Config(BAND).get("ListenNum").getAsString());
        assertEquals(m7.getString(R.string.success), toast());

        // Any other reply text is shown.
        SHX007DevicveDetailMenuActivity2 unknown = menu(SHX007DevicveDetailMenuActivity2.class, "0", 20);
        submit(open(unknown, R.id.setauthnum), R.id.keyboard_one_phone_number, "1", R.id.cancel_button);
        assertEquals("设备不存在", toast());
    }

    @Test
    public void phoneNumberDialogSavesTheFourShx008Numbers() {
        SHX008DevicveDetailMenuActivity1 m8 = menu(SHX008DevicveDetailMenuActivity1.class, BAND, 20);
        Dialog d = open(m8, R.id.auth_num);
        ((EditText) d.findViewById(R.id.tel_1_edit)).setText("111");
        ((EditText) d.findViewById(R.id.tel_4_edit)).setText("444");
        // Only numbers one and four are filled in. Opt goes out as "A" and Password as empty.
        submit(d, 0, null, R.id.cancel_button1);
        JsonObject p = sent(BAND, "SHX008SetPhoneNumber");
        assertEquals("A", p.get("Opt").getAsString());
        assertEquals("", p.get("Password").getAsString());
        JsonObject c8 = stored(BAND).getAsJsonObject("SHX008_DeviceConfig");
        assertEquals("111", c8.get("SOSNum1").getAsString());
        // An empty field is stored as "" rather than left out.
        assertEquals("", c8.get("SOSNum2").getAsString());
        assertEquals("444", c8.get("SOSNum4").getAsString());
        assertEquals(m8.getString(R.string.success), toast());
        assertFalse(d.isShowing());
    }

    @Test
    public void phoneSettingDialogSetsTheAuthorizedNumber() {
        SHX201DevicveDetailMenuActivity1 m2 = menu(SHX201DevicveDetailMenuActivity1.class, BAND, 20);
        Dialog d = open(m2, R.id.uploadstatus);
        submit(d, R.id.phone_edit, "13988880000", R.id.yes_button);
        JsonObject p = sent(BAND, "SHX007SetAuthorizedPhoneNumber");
        // ButtonNum is 1. The number is sent as the SMS number and saved as Key1CallNo.
        assertEquals("1", p.get("ButtonNum").getAsString());
        assertEquals("13988880000", p.get("phonenumberforreceivingSMS").getAsString());
        assertEquals("13988880000", shx007Config(BAND).get("Key1CallNo").getAsString());
        assertEquals(m2.getString(R.string.success), toast());
        assertFalse(d.isShowing());

        pick("0", 20); // a device the service does not know: its reply is shown
        submit(open(m2, R.id.uploadstatus), R.id.phone_edit, "1", R.id.yes_button);
        assertEquals("设备不存在", toast());
    }

    @Test
    public void valueSettingDialogSendsTheVibrateValue() {
        SHX201DevicveDetailMenuActivity1 m2 = menu(SHX201DevicveDetailMenuActivity1.class, BAND, 20);
        Dialog d = open(m2, R.id.vibrat);
        submit(d, R.id.value_edit, "5", R.id.yes_button1);
        assertEquals("5", sent(BAND, "SHX007SetVibrateValue").get("value").getAsString());
        assertEquals(m2.getString(R.string.success), toast());
        assertFalse(d.isShowing());
    }

    @Test
    public void electricSwitchDialogSendsThePassword() {
        SHX008DevicveDetailMenuActivity1 m8 = menu(SHX008DevicveDetailMenuActivity1.class, BAND, 20);
        Dialog d = open(m8, R.id.alarmclock_turnoff);
        submit(d, R.id.password, "123456", R.id.electric_btn);
        assertEquals("123456", sent(BAND, "SHX008ElectricClose").get("Password").getAsString());
        assertEquals(m8.getString(R.string.success), toast());
        assertFalse(d.isShowing());
    }

    @Test
    public void movementAndOverSpeedDialogsSendThePickedValue() {
        SHX201DevicveDetailMenuActivity1 m2 = menu(SHX201DevicveDetailMenuActivity1.class, BAND, 20);
        Dialog d = open(m2, R.id.moveset);
        ((Spinner) d.findViewById(R.id.length_spinner)).setSelection(2);
        submit(d, 0, null, R.id.movement_btn);
        // Spinner index 2 sends a Length of 500.
        assertEquals("500", sent(BAND, "SHX007SetMovementAler").get("Length").getAsString());
        assertEquals(m2.getString(R.string.success), toast());

        d = open(m2, R.id.overspeed);
        submit(d, 0, null, R.id.speed_btn);
        // With no pick made, the speed is sent as 0. Index 2 sends 80.
        assertEquals("0", sent(BAND, "SHX007ConfigOverSpeedAlarm").get("Speed").getAsString());
        d = open(m2, R.id.overspeed);
        ((Spinner) d.findViewById(R.id.speed)).setSelection(2);
        submit(d, 0, null, R.id.speed_btn);
        assertEquals("80", sent(BAND, "SHX007ConfigOverSpeedAlarm").get("Speed").getAsString());
    }

    @Test
    public void settingDialogsShowTheErrorWhenTheRequestFails() {
        SHX008DevicveDetailMenuActivity1 m8 = menu(SHX008DevicveDetailMenuActivity1.class, BAND, 20);
        // The SHX008 and SHX201 dialogs show R.string.error on failure. The interval, listen and
        // centre-number dialogs show R.string.set_error.
        String error = m8.getString(R.string.error), setError = m8.getString(R.string.set_error);
        Dialog d = open(m8, R.id.set_center);
        assertEquals(error, failed(d, R.id.mainactivity_dialog_submit_btn));
        // A failed request leaves the dialog open so the entry can be retried.
        assertTrue(d.isShowing());
        assertEquals(error, failed(open(m8, R.id.alarmclock_turnoff), R.id.electric_btn));

        SHX201DevicveDetailMenuActivity1 m2 = menu(SHX201DevicveDetailMenuActivity1.class, BAND, 20);
        assertEquals(error, failed(open(m2, R.id.moveset), R.id.movement_btn));
        assertEquals(error, failed(open(m2, R.id.overspeed), R.id.speed_btn));
        assertEquals(error, failed(open(m2, R.id.vibrat), R.id.yes_button1));
        assertEquals(error, failed(open(m2, R.id.uploadstatus), R.id.yes_button));

        SHX606DevicveDetailMenuActivity m6 = menu(SHX606DevicveDetailMenuActivity.class, BAND, 20);
        assertEquals(setError, failed(open(m6, R.id.utime_range), R.id.btn_confirm));
        SHX007DevicveDetailMenuActivity2 m7 = menu(SHX007DevicveDetailMenuActivity2.class, BAND, 20);
        assertEquals(setError, failed(open(m7, R.id.trackinterval), R.id.btn_confirm));
        assertEquals(setError, failed(open(m7, R.id.answer_help), R.id.listen_setting_submit_btn));
        SHX006DevicveDetailMenuActivity1 tq = menu(SHX006DevicveDetailMenuActivity1.class, BAND, 20);
        assertEquals(setError, failed(open(tq, R.id.center_number), R.id.btn));
    }

    @Test
    public void workModeDialogStartsFromTheStoredModeAndSetsThePickedOne() {
        SHX519DevicveDetailMenuActivity m5 = menu(SHX519DevicveDetailMenuActivity.class, W519, 37);
        Dialog d = open(m5, R.id.worktime);
        assertTrue(((RadioButton) d.findViewById(R.id.rb_mode_one)).isChecked());
        d.findViewById(R.id.rb_mode_two).performClick();
        submit(d, 0, null, R.id.btn_ok_work_mode);
        assertEquals(2, sent(W519, "SHX520SetWorkMode").get("Mode").getAsInt());
        assertEquals(2, shx520Config(W519).get("WorkMode").getAsInt());
        assertEquals("操作成功", toast());
        // Reopening the dialog shows mode two checked, so the stored mode was updated.
        assertTrue(((RadioButton) open(m5, R.id.worktime).findViewById(R.id.rb_mode_two)).isChecked());

        // No mode stored (-1): nothing is pre-set.
        d = open(menu(SHX519DevicveDetailMenuActivity.class, "35080000000025", 37), R.id.worktime);
        assertFalse(((RadioButton) d.findViewById(R.id.rb_mode_one)).isChecked());
        assertFalse(((RadioButton) d.findViewById(R.id.rb_mode_two)).isChecked());
    }

    @Test
    public void choiceDialogSendsOnForTheLeftButtonAndOffForTheRight() {
        SHX606DevicveDetailMenuActivity m = menu(SHX606DevicveDetailMenuActivity.class, BAND, 20);
        Dialog d = open(m, R.id.btn_set_work_mode_in_propertyset);
        submit(d, 0, null, R.id.leftBtn);
        // The left button sends Isopen true. The service's reply text is shown as it is.
        assertTrue(sent(BAND, "SHX606Rada").get("Isopen").getAsBoolean());
        assertEquals("命令已经加入队列", toast());
        assertFalse(d.isShowing());
        submit(open(m, R.id.btn_set_work_mode_in_propertyset), 0, null, R.id.rightBtn);
        assertFalse(sent(BAND, "SHX606Rada").get("Isopen").getAsBoolean());
    }

    @Test
    public void intervalDialogSendsTrackingOrUploadTimeByOption() {
        SHX606DevicveDetailMenuActivity m = menu(SHX606DevicveDetailMenuActivity.class, BAND, 20);
        Dialog d = open(m, R.id.utime_range);
        submit(d, R.id.et_interval, "45", R.id.btn_confirm);
        assertEquals("45", shx007Config(BAND).get("IntervalTime").getAsString());
        assertEquals(m.getString(R.string.set_success), toast());
        // The default option only writes IntervalTime in the SHX007 config and sends no
        // SHX606SetUploadTime.
        assertNull(sent(BAND, "SHX606SetUploadTime"));

        d = open(m, R.id.utime_range);
        d.findViewById(R.id.btn_option_two).performClick();
        submit(d, R.id.et_interval, "15", R.id.btn_confirm);
        assertEquals("15", sent(BAND, "SHX606SetUploadTime").get("time").getAsString());
        // Option two sends the time and leaves IntervalTime at 45.
        assertEquals("45", shx007Config(BAND).get("IntervalTime").getAsString());
    }

    @Test
    public void deviceInfoDialogShowsTheCurrentDevice() {
        MobileDevicAndLocation d = new MobileDevicAndLocation();
        d.DeviecName = "Health Band";
        d.Lty = 1;
        d.Electricity = 85;
        d.GpsTime = "2026-12-12 11:58:00";
        d.OffsetLat = 39.9139;
        d.Speed = 3;
        // The dialog is given only its host and style, so the device has to reach it through
        // AppConfig.mobileDeviceLocation.
        AppConfig.mobileDeviceLocation = d;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceInfoDialog dialog = new DeviceInfoDialog(host, R.style.dialog);
        dialog.show();
        List<String> texts = Host.dialogTexts();
        // Lty 1 shows as "GPS", Electricity 85 as "85%", and a Speed of 3 as "3.0".
        assertTrue(texts.containsAll(java.util.Arrays.asList("Health Band", "GPS", "85%", "2026-12-12 11:58:00", "39.9139", "3.0")));
    }

    @Test
    public void inputDialog2HandsOnlyANonEmptyTextToItsListener() {
        final List<String> got = new ArrayList<>();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        StringListener listener = new StringListener() {
            @Override
            public void onResult(String text) {
                got.add(text);
            }
        };
        InputDialog2 d = new InputDialog2(host, R.style.dialog, listener);
        d.show();
        // btn_cancel_pwd is the button that submits.
        submit(d, R.id.et_input, "agent", R.id.btn_cancel_pwd);
        assertFalse(d.isShowing());
        d = new InputDialog2(host, R.style.dialog, listener);
        d.show();
        submit(d, R.id.et_input, "", R.id.btn_cancel_pwd);
        // The empty entry closes the dialog too, but the listener never receives it.
        assertEquals(java.util.Arrays.asList("agent"), got);
        assertFalse(d.isShowing());
    }
}
