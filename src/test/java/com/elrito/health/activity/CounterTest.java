package com.elrito.health.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.elrito.health.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** Pull-up, push-up and sit-up counters: sensor readings fed as the sensor gives them. */
@RunWith(RobolectricTestRunner.class)
public class CounterTest {

    /**
     * Each call makes a fresh sensor of the given type and hands the readings to the listener in
     * order. The counter's state carries over between calls on the same activity.
     */
    private static void feed(SensorEventListener counter, int type, float[]... readings) {
        Sensor sensor = ShadowSensor.newInstance(type);
        for (float[] values : readings) {
            counter.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build());
        }
    }

    /**
     * Lets each reading be written as one argument of feed's varargs, so its values stay grouped.
     */
    private static float[] reading(float... values) {
        return values;
    }

    /** The count the switcher was given last (its second child holds it under Robolectric), and the running total. */
    private static void assertShows(Activity counter, int switcherId, int totalId, String count, String total) {
        TextSwitcher switcher = counter.findViewById(switcherId);
        assertEquals(count, ((TextView) switcher.getChildAt(1)).getText().toString());
        assertEquals(total, ((TextView) counter.findViewById(totalId)).getText().toString());
    }

    @Test
    public void pullUpsCountPeaksAboveThresholdOnceEachUntilReArmed() {
        PullUpActivity pullUp = Robolectric.buildActivity(PullUpActivity.class).setup().get();
        // Counting runs only after this click. The second click further down pauses it.
        pullUp.findViewById(R.id.actionButton).performClick();
        assertEquals("暂停", pullUp.actionButton.getText().toString());
        feed(pullUp, Sensor.TYPE_ACCELEROMETER,
                reading(0, 12, 6),            // peak before any re-arming reading: not counted
                reading(0, 5, 0), reading(0, 12, 6), // re-armed below 9.7, then |a| 13.4 (3.7 over): 1
                reading(0, 12, 6),            // same peak held: not counted
                reading(0, 5, 0), reading(0, 12.5f, 0), // 2.8 over: below the threshold
                reading(0, -12, 6),           // y below -5: not counted
                reading(0, 5, 0), reading(0, 12, 6)); // 2
        // Each repetition adds 0.54 to the total: 2 give 1.08, and 3 push-ups give 1.62.
        assertShows(pullUp, R.id.numberSwitcher, R.id.distanceText, "2", "1.08");
        pullUp.findViewById(R.id.actionButton).performClick();
        assertEquals("训练", pullUp.actionButton.getText().toString());
        // While paused, a re-arm followed by a peak that would count changes neither figure.
        feed(pullUp, Sensor.TYPE_ACCELEROMETER, reading(0, 5, 0), reading(0, 12, 6));
        assertShows(pullUp, R.id.numberSwitcher, R.id.distanceText, "2", "1.08");
    }

    @Test
    public void pushUpsCountEachNearReadingWhileStarted() {
        PushUpActivity pushUp = Robolectric.buildActivity(PushUpActivity.class).setup().get();
        pushUp.findViewById(R.id.startButton).performClick();
        // Every near reading (0) counts, even two in a row. Only the 5 is skipped, so 3 are
        // counted.
        feed(pushUp, Sensor.TYPE_PROXIMITY, reading(0), reading(5), reading(0), reading(0));
        // An accelerometer reading adds nothing to the push-up count.
        feed(pushUp, Sensor.TYPE_ACCELEROMETER, reading(0, 0, 0));
        assertShows(pushUp, R.id.countView, R.id.totalView, "3", "1.62");
        pushUp.findViewById(R.id.startButton).performClick();
        assertEquals("训练", pushUp.startButton.getText().toString());
        feed(pushUp, Sensor.TYPE_PROXIMITY, reading(0));
        assertShows(pushUp, R.id.countView, R.id.totalView, "3", "1.62");
    }

    @Test
    public void sitUpsCountPitchBetween30And55ReArmedBeyond55() {
        SitUpActivity sitUp = Robolectric.buildActivity(SitUpActivity.class).setup().get();
        sitUp.findViewById(R.id.btn_action_situp).performClick();
        assertEquals("暂停", sitUp.actionButton.getText().toString());
        // The pitch is the second value. Once armed beyond ±55°, a reading between 30° and 55°
        // either way counts once.
        feed(sitUp, Sensor.TYPE_ORIENTATION,
                reading(0, 40, 0),           // not armed yet
                reading(0, 80, 0), reading(0, 40, 0), // 1
                reading(0, 45, 0), reading(0, 20, 0), reading(0, -40, 0), // no re-arm inside ±55
                reading(0, -70, 0), reading(0, -50, 0), // 2
                reading(0, 80, 0), reading(0, 25, 0)); // 25° is below 30: not counted
        assertShows(sitUp, R.id.textSwitcher1, R.id.tv_situp_caloriescount_content, "2", "1.08");
        sitUp.findViewById(R.id.btn_action_situp).performClick();
        assertEquals("训练", sitUp.actionButton.getText().toString());
        feed(sitUp, Sensor.TYPE_ORIENTATION, reading(0, 80, 0), reading(0, 40, 0));
        assertShows(sitUp, R.id.textSwitcher1, R.id.tv_situp_caloriescount_content, "2", "1.08");
    }

    @Test
    public void countersLetGoOfTheirSensorOnPauseAndWhenClosed() {
        ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        Object[][] counters = { { PullUpActivity.class, R.id.actionButton, Sensor.TYPE_ACCELEROMETER },
                { PushUpActivity.class, R.id.startButton, Sensor.TYPE_PROXIMITY },
                { SitUpActivity.class, R.id.btn_action_situp, Sensor.TYPE_ORIENTATION } };
        for (Object[] c : counters) {
            // Each counter gets its own sensor of its type, so the activity has one to register
            // with.
            sensors.addSensor(ShadowSensor.newInstance((Integer) c[2]));
            // The class comes out of an Object array, so this cast is unchecked.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity((Class<? extends Activity>) c[0]).setup();
            View button = controller.get().findViewById((Integer) c[1]);
            // The first click starts and registers, and the second pauses and unregisters. The
            // third restarts it, so the lifecycle alone must let go at the end.
            button.performClick();
            assertTrue(sensors.hasListener((SensorEventListener) controller.get()));
            button.performClick();
            assertFalse(sensors.hasListener((SensorEventListener) controller.get()));
            button.performClick();
            controller.pause().stop().destroy();
            assertFalse(sensors.hasListener((SensorEventListener) controller.get()));
        }
    }
}
