package com.elrito.health.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.elrito.health.Host;
import com.elrito.health.R;
import com.elrito.health.common.AppConfig;
import com.elrito.health.net.PopMessageServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * setUp resets the static state these tests read, since a static field keeps whatever an earlier
 * test left in it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginMenuTest {

    @Before
    public void setUp() {
        // Called before any screen is built, so the server calls made by login and the menus get
        // an answer.
        Host.server();
        // Stopped up front so the started and stopped service checks below only see what the test
        // itself causes.
        AppConfig.stopPopMessageService(RuntimeEnvironment.getApplication());
        LoginActivity.loginAttempted = false;
    }

    /**
     * Builds a fresh LoginActivity, fills all four inputs and presses login. The outcome comes
     * later, so callers wait with Host.next or Host.pump.
     */
    private static LoginActivity login(String name, String password, boolean remember, boolean auto) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_userName)).setText(name);
        ((EditText) login.findViewById(R.id.edit_passWord)).setText(password);
        ((CheckBox) login.findViewById(R.id.check_rememberPwd)).setChecked(remember);
        ((CheckBox) login.findViewById(R.id.check_autoLogin)).setChecked(auto);
        // The click comes last so the login reads the values set above.
        login.findViewById(R.id.button_login).performClick();
        return login;
    }

    @Test
    public void goodLoginOpensTheMainMenuOnceForTheDeviceType() {
        LoginActivity login = login("demo", "demo123", true, false);
        // Waits up to 15 s, since the login goes through the server before the menu opens.
        Activity main = Host.next(login, 15000);
        assertTrue(main instanceof MainActivity);
        // Device_Id carries the device type that the main menu's page layout depends on.
        assertEquals(37, main.getIntent().getIntExtra("Device_Id", 0));
        assertTrue(login.isFinishing());
        // A second Host.next that finds nothing within 1 s shows the main menu was started only
        // once.
        assertNull("MainActivity opens once", Host.next(login, 1000));
        // Type 37 gets the single page, with the message item.
        assertEquals(1, ((MainActivity) main).pageViews.size());
        assertTrue(Host.texts(main).contains("Messages"));
        // A successful login must start the message service, even though setUp stopped it.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PopMessageServer.class.getName(), service.getComponent().getClassName());
        // Started again for type 37 before a device is known, it gets the two pages.
        AppConfig.mobileDeviceLocation = null;
        // Same intent with no device known gives 2 pages instead of 1, so the page count depends
        // on AppConfig.mobileDeviceLocation as well as on the type.
        assertEquals(2, Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup().get().pageViews.size());
    }

    @Test
    public void wrongPasswordShowsTheFailedLoginDialog() {
        LoginActivity login = login("demo", "wrong", false, false);
        Host.pump(3000);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(login.getString(R.string.error_username_or_password), shadowOf(dialog).getMessage().toString());
        // A failed login starts no activity and stays on the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void rememberedChoicesFillTheScreenAndAutoLoginRuns() {
        LoginActivity first = login("demo", "demo123", true, true);
        Host.next(first, 15000);
        // With remember checked, the password is stored as typed under "PassWord" in the LoginOpt
        // preferences.
        assertEquals("demo123", first.getSharedPreferences("LoginOpt", Context.MODE_PRIVATE).getString("PassWord", null));

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("demo", ((EditText) again.findViewById(R.id.edit_userName)).getText().toString());
        assertEquals("demo123", ((EditText) again.findViewById(R.id.edit_passWord)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.check_autoLogin)).isChecked());
        // No click here: with auto-login checked, the screen moves on to MainActivity by itself.
        assertTrue(Host.next(again, 15000) instanceof MainActivity);
    }

    /**
     * Opens MainActivity directly for a device type, skipping login. The device is cleared first
     * so the pages depend on the type alone.
     */
    private static MainActivity mainFor(int deviceType) {
        AppConfig.mobileDeviceLocation = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("Device_Id", deviceType);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Host.pump(2000);
        return main;
    }

    @Test
    public void menuItemOpensItsScreenAfterTheFlip() {
        MainActivity main = mainFor(20);
        assertEquals(2, main.pageViews.size());
        main.pageViews.get(0).findViewById(R.id.menu_device).performClick();
        // The screen starts only after the page flip, hence the wait of up to 3 s.
        assertTrue(Host.next(main, 3000) instanceof DeviceListActivity);
        main.findViewById(R.id.main_setting_button).performClick();
        assertTrue(Host.next(main, 3000) instanceof SettingActivity);
    }

    @Test
    public void refreshSwitchesGpsAndItsIcon() {
        MainActivity main = mainFor(20);
        // Refresh sends a command for the current device, so a device with a serial number is set
        // first.
        AppConfig.mobileDeviceLocation = new com.elrito.health.entity.MobileDevicAndLocation();
        AppConfig.mobileDeviceLocation.Serialnumber = "35080000000006";
        boolean before = main.gpsOpen;
        main.findViewById(R.id.main_refresh_button).performClick();
        Host.pump(3000);
        assertEquals(!before, main.gpsOpen);
        // The icon follows the new state: gps_on after switching on, gps_off after switching off.
        assertEquals(before ? R.drawable.gps_off : R.drawable.gps_on,
                shadowOf(main.refreshButton.getBackground()).getCreatedFromResId());
        assertTrue(stubs.server.StubServer.deviceJson("35080000000006").contains("SHX007SetGPSOpen"));
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity main = mainFor(20);
        // Back must be consumed and the activity kept running until the exit dialog is answered.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.confirm_exit), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void logoutReturnsToLoginAndStopsTheMessageService() {
        // Started first so that its stop after logout can be observed.
        AppConfig.startPopMessageService(RuntimeEnvironment.getApplication());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.btn_logout(null);
        // Logout acts only once the positive button of the confirm dialog is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Host.next(about, 1000) instanceof LoginActivity);
        assertTrue(about.isFinishing());
        assertEquals(PopMessageServer.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }
}
