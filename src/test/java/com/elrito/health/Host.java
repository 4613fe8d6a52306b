package com.elrito.health;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.elrito.health.common.AppConfig;

import stubs.server.StubServer;

/**
 * Drives the app as its host would under Robolectric: runs the main looper while the app's
 * threads and tasks work, follows each activity that the app starts, and reads what a screen shows.
 */
public final class Host {

    private static int port;

    private Host() {
    }

    /**
     * Starts the stand-in web service once, with its seed data fresh, and points the app at it.
     * ApiClient builds a URL from the host when it first loads, so the port stays for the run.
     */
    public static synchronized void server() {
        // The port is kept for the whole run; later calls only reset the data, since the app's URL
        // keeps the first port.
        if (port == 0) {
            port = StubServer.start(0);
        } else {
            StubServer.reset();
        }
        AppConfig.serverHost = "127.0.0.1:" + port;
        AppConfig.serverScheme = "http://"; // the stand-in serves plain HTTP on loopback
        AppConfig.firmwareDownloadUrl = "http://" + AppConfig.serverHost + "/Tools/SHX520Dow.ashx?FileName=";
    }

    /** Runs the steps with the web service stopped, so that its requests fail, then starts it again on its port. */
    public static void serviceDown(Runnable steps) {
        StubServer.stop();
        try {
            steps.run();
        } finally {
            // Restarted on the same port even if the steps throw, so later requests reach it
            // again.
            StubServer.start(port);
        }
    }

    /**
     * Runs the main looper for about the given time, its clock moving with real time, so that
     * threads and tasks can post back and animations and delayed messages run.
     */
    public static void pump(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            // Moves the looper's clock 20 ms, then sleeps 20 ms so background threads make
            // progress. Runs at least once, even for 0.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                // Keeps the interrupt flag and skips the final idle.
                return;
            }
        } while (System.currentTimeMillis() < end);
        // Runs whatever has come due since the last step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pumps until the activity starts another one (up to the given time); returns the new one, or null. */
    public static Activity next(Activity from, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            // Checked before any pump, so a time of 0 checks once; only the first pending intent
            // is used, the rest stay queued.
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null) {
                return start(intent);
            }
            if (System.currentTimeMillis() > end) {
                return null;
            }
            pump(50);
        }
    }

    /** Starts the activity that an intent names, through its whole start-up. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            // The intent needs an explicit component.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup takes it through create, start and resume, and makes it visible.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Does the host's part of bindService that Robolectric leaves out: creates the service and hands
     * its own binder to the activities that bind it.
     */
    public static <T extends Service> T bind(Class<T> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Created but not started; the binder comes from onBind with this intent.
        T service = Robolectric.buildService(type, intent).create().get();
        // From here on, bindService for this component gets that binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(intent.getComponent(), service.onBind(intent));
        return service;
    }

    /** The texts that the activity's window shows, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** The texts of the dialog shown last, or an empty list. */
    public static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Skips invisible and gone views with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                texts.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
