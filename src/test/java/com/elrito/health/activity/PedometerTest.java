package com.elrito.health.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Sensor;
import android.preference.EditTextPreference;
import android.preference.PreferenceManager;

import com.elrito.health.Host;
import com.elrito.health.R;
import com.elrito.health.common.AppConfig;
import com.elrito.health.pedometer.Settings;
import com.elrito.health.pedometer.StepService;
import com.elrito.health.pedometer.StepSettings;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Pedometer screens and the phone step counter. */
@RunWith(RobolectricTestRunner.class)
public class PedometerTest {

    @Before
    public void setUp() {
        Host.server();
        HealthTest.device(HealthTest.BAND, 20);
        // Clears earlier toasts, so a null latest toast means this test showed none.
        ShadowToast.reset();
    }

    static String text(Activity activity, int id) {
        return HealthTest.text(activity, id);
    }

    @Test
    public void devicePedometerShowsTheCurrentFiguresSwitchesResetsAndOpensReports() {
        // The controller is kept for the pause and resume below.
        ActivityController<ActivityPassometer> controller = Robolectric.buildActivity(ActivityPassometer.class).setup();
        ActivityPassometer screen = controller.get();
        // Time for the first poll of the figures.
        Host.pump(2000);
        // Today's 4300 steps: StrLength 3010 m, K 172.0 kcal, Mi 3.01 km (the server's figures).
        assertEquals(Arrays.asList("4300", "3010", "172.0", "3.01"), Arrays.asList(text(screen, R.id.steps),
                text(screen, R.id.caly), text(screen, R.id.distance), text(screen, R.id.ime)));

        HealthTest.click(screen, R.id.toggle_btn);
        assertEquals("命令已经加入队列", ShadowToast.getTextOfLatestToast());
        String device = StubServer.deviceJson(HealthTest.BAND);
        // The toggle turns the pedometer off; the JSON is the failure message.
        assertTrue(device, device.contains("\"Method\":\"SHX009SetPedometerTime\"") && device.contains("\"IsOpen\":false"));

        HealthTest.click(screen, R.id.reset);
        assertTrue(StubServer.deviceJson(HealthTest.BAND).contains("\"Method\":\"SHX009Resetdometer\""));
        // Polling stops while the screen is hidden and starts again when it shows.
        controller.pause().resume();
        Host.pump(2000);
        // After the reset, the next poll shows 0 steps.
        assertEquals("0", text(screen, R.id.steps));

        screen.findViewById(R.id.report).performClick();
        assertTrue(Host.next(screen, 1000) instanceof ActivityPassometerTwo);
    }

    @Test
    public void reportsByDayAndWeekStepBackAndStopAtNow() {
        ActivityPassometerTwo reports = HealthTest.open(ActivityPassometerTwo.class);
        // The last 24 hours: 10000 steps, 7.00 km, 400 kcal, 7000 m.
        assertEquals(Arrays.asList("10000", "7.000", "0.400", "7000"), figures(reports));
        HealthTest.click(reports, R.id.btnWeek);
        assertEquals("18000", text(reports, R.id.slep));
        // A week back ends on the last day of the week before: only the steps of 8 days ago.
        HealthTest.click(reports, R.id.prev);
        assertEquals(Arrays.asList("6100", "4.270", "0.244", "4270"), figures(reports));
        // The date is set to the last second of a day.
        assertTrue(text(reports, R.id.btn_date).endsWith("59:59"));
        HealthTest.click(reports, R.id.next);
        assertEquals("No later data", ShadowToast.getTextOfLatestToast());
        // Past now, the date does not move and the figures stay as they were.
        assertEquals("18000", text(reports, R.id.slep));
        assertEquals("0", reports.formatKm("0"));
        // Metres to kilometres: "1500" gives "1.5", and "0" stays "0" with no decimal.
        assertEquals("1.5", reports.formatKm("1500"));
        // Without a device nothing loads, and the arrows still move the date.
        AppConfig.mobileDeviceLocation = null;
        ActivityPassometerTwo none = HealthTest.open(ActivityPassometerTwo.class);
        HealthTest.click(none, R.id.prev);
        assertTrue(text(none, R.id.btn_date).endsWith("59:59"));
        HealthTest.click(none, R.id.next);
        assertEquals(Arrays.asList("0", "0", "0", "0"), figures(none));
    }

    static java.util.List<String> figures(ActivityPassometerTwo reports) {
        return Arrays.asList(text(reports, R.id.slep), text(reports, R.id.mi), text(reports, R.id.kcal), text(reports, R.id.length));
    }

    @Test
    public void pedometer519ShowsFinishedStepsAndReloadsAfterTheSpin() {
        HealthTest.device("35080000000037", 37);
        ActivityPassometer519 screen = HealthTest.open(ActivityPassometer519.class);
        // The finished step count from the server.
        assertEquals("3520步", screen.rightButton.getText().toString());
        assertEquals(R.drawable.cycle_normal_background, shadowOf(screen.leftButton.getBackground()).getCreatedFromResId());
        // Cleared, so the same text coming back proves a reload.
        screen.rightButton.setText("");
        screen.findViewById(R.id.passometer_image).performClick();
        Host.pump(2500);
        assertEquals("正在刷新", ShadowToast.getTextOfLatestToast());
        // 720° is two full turns of the spin.
        assertEquals(720f, screen.passometerImage.getRotation(), 0);
        assertEquals("3520步", screen.rightButton.getText().toString());
    }

    static void sense(StepService service, int type, float... values) {
        service.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(type)).setValues(values).build());
    }

    static void steps(StepService service, int count, float peak) {
        for (int i = 0; i < count; i++) {
            // Each stride is a dip below gravity, then a peak. The repeated peak checks that one
            // rise is one step.
            sense(service, Sensor.TYPE_ACCELEROMETER, 0, 9, 0); // below gravity: armed
            sense(service, Sensor.TYPE_ACCELEROMETER, 0, peak, 0);
            sense(service, Sensor.TYPE_ACCELEROMETER, 0, peak, 0); // the same rise counts once
        }
        Host.pump(200);
    }

    @Test
    public void phoneStepCounterCountsStepsAndSensitivityChangesWithPlusAndMinus() {
        StepService service = Host.bind(StepService.class);
        PedometerActivity screen = HealthTest.open(PedometerActivity.class);
        // The default sensitivity.
        assertEquals("2.0", text(screen, R.id.pedometer_step_value));
        // The figures are cut, not rounded. 750 cm is 0.0075 km, shown 0.007. 10 × 0.708 × 60 × 75
        // / 100000 = 0.3186 kcal, shown 0.31.
        steps(service, 10, 13f); // 3.2 m/s² over gravity
        // 10 strides of 75 cm, and 0.708 x 60 kg x 75 cm / 100000 kcal a step (walking, metric).
        assertEquals(Arrays.asList("10", "0.007", "0.31"), Arrays.asList(text(screen, R.id.pedometer_steps),
                text(screen, R.id.pedometer_distance), text(screen, R.id.pedometer_calories)));
        // The barometer's fall of 7 hPa is about 60 m up (20 floors); the heart-rate sensor's 88.6 shows 88.
        sense(service, Sensor.TYPE_PRESSURE, 1013.25f);
        sense(service, Sensor.TYPE_PRESSURE, 1006.0f);
        sense(service, Sensor.TYPE_HEART_RATE, 88.6f);
        Host.pump(200);
        assertEquals("88", text(screen, R.id.pedometer_heart_rate));
        // This allows one floor less than the 20 the estimate gives.
        assertTrue(Integer.parseInt(text(screen, R.id.pedometer_stairs)) >= 19);

        for (int i = 0; i < 3; i++) {
            screen.findViewById(R.id.pedometer_increment).performClick();
        }
        // Three presses of 0.5 each from 2.0.
        assertEquals("3.5", text(screen, R.id.pedometer_step_value));
        // The change is written to the default preferences the counter reads.
        assertEquals(3.5f, new StepSettings(PreferenceManager.getDefaultSharedPreferences(screen)).getSensitivity(), 0);
        steps(service, 5, 13f); // 3.2 is not over 3.5 any more
        assertEquals("10", text(screen, R.id.pedometer_steps));
        screen.findViewById(R.id.pedometer_decrement).performClick();
        screen.findViewById(R.id.pedometer_decrement).performClick();
        // Two presses of 0.5 down from 3.5.
        assertEquals("2.5", text(screen, R.id.pedometer_step_value));
        steps(service, 5, 13f);
        // 10 earlier plus the 5 now counted.
        assertEquals("15", text(screen, R.id.pedometer_steps));
        // 32 km is a float the tiny bias leaves as "32.0".
        screen.pedometerListener.onDistanceChanged(32f);
        Host.pump(200);
        assertEquals("32.0", text(screen, R.id.pedometer_distance));
    }

    @Test
    public void settingsScreenKeepsWhatTheStepCounterReads() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        ((EditTextPreference) settings.findPreference("stride_length")).setText("100");
        ((EditTextPreference) settings.findPreference("body_weight")).setText("80");
        ((EditTextPreference) settings.findPreference("report_interval")).setText("0"); // each step, when reports are on
        // The values are already in the default preferences; the screen is closed before the
        // counter starts.
        settings.finish();

        StepService service = Host.bind(StepService.class);
        PedometerActivity screen = HealthTest.open(PedometerActivity.class);
        // Again cut: 4 × 0.708 × 80 × 100 / 100000 = 0.22656 kcal, shown 0.22.
        steps(service, 4, 13f);
        // 4 strides of 100 cm; 4 x 0.708 x 80 x 100 / 100000 kcal.
        assertEquals(Arrays.asList("4", "0.004", "0.22"), Arrays.asList(text(screen, R.id.pedometer_steps),
                text(screen, R.id.pedometer_distance), text(screen, R.id.pedometer_calories)));
        assertNull("periodic reports are off", ShadowToast.getTextOfLatestToast());
    }
}
