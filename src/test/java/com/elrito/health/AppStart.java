package com.elrito.health;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.widget.EditText;

import com.elrito.health.activity.LoginActivity;
import com.elrito.health.activity.WelcomeActivity;
import com.elrito.health.common.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): runs the app under Robolectric from WelcomeActivity, follows each
 * activity that it starts and prints each screen. With -Dlogin=NAME -Dpassword=PASSWORD it logs in.
 * With -Dscreen=NAME (an activity's simple class name) it then starts that activity, as the
 * launcher or "am start" would, with the current device as its DEVICE extra; without a login, at once.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws PackageManager.NameNotFoundException {
        Host.server();
        String login = System.getProperty("login");
        String screenName = System.getProperty("screen");
        Activity screen;
        // Without a login the named screen replaces the welcome flow at once; with one it waits
        // until the login has led somewhere.
        if (screenName != null && login == null) {
            screen = startScreen(screenName);
            screenName = null;
        } else {
            screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        }
        while (screen != null) {
            // Runs before each pump so services the last screen started exist when their work is
            // due.
            startServices();
            Host.pump(500);
            print(screen);
            // Logs in only once; login is then null.
            if (screen instanceof LoginActivity && login != null) {
                ((EditText) screen.findViewById(R.id.edit_userName)).setText(login);
                ((EditText) screen.findViewById(R.id.edit_passWord)).setText(System.getProperty("password", ""));
                System.out.println("-- clicks Log in as " + login);
                screen.findViewById(R.id.button_login).performClick();
                login = null;
            }
            Activity from = screen;
            // Waits up to 15 s for the screen to start another; null ends the loop.
            screen = Host.next(from, 15000);
            // Only after the chain of screens stops, and not on the login screen, so a failed
            // login starts nothing.
            if (screen == null && screenName != null && login == null && !(from instanceof LoginActivity)) {
                screen = startScreen(screenName);
                screenName = null;
            }
        }
    }

    /** Starts the named activity of the manifest with an explicit intent, its services bindable. */
    private static Activity startScreen(String name) throws PackageManager.NameNotFoundException {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        for (ActivityInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(app, PackageManager.GET_ACTIVITIES).activities) {
            // Matched by simple-name suffix; the first match wins.
            if (info.name.endsWith("." + name)) {
                // Services are bound first so the activity's bindService finds a binder.
                bindServices();
                System.out.println("-- starts " + name);
                return Host.start(new Intent().setComponent(new ComponentName(app, info.name))
                        .putExtra("DEVICE", AppConfig.mobileDeviceLocation));
            }
        }
        throw new IllegalArgumentException("No activity " + name + " in the manifest");
    }

    /** Does the host's part of startService that Robolectric leaves out: creates and starts the service. */
    @SuppressWarnings("unchecked")
    private static void startServices() {
        Intent intent;
        // Drains the queue, including services started by the ones created here.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                // startCommand(0, 1): no flags, start id 1.
                Robolectric.buildService((Class<? extends Service>) Class.forName(intent.getComponent().getClassName()), intent)
                        .create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Each service of the manifest, created and bound as the host would (Host.bind). */
    @SuppressWarnings("unchecked")
    private static void bindServices() throws PackageManager.NameNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        for (ServiceInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
            try {
                Host.bind((Class<? extends Service>) Class.forName(info.name));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : Host.texts(screen)) {
            System.out.println("   " + text);
        }
        for (String text : Host.dialogTexts()) {
            System.out.println("   (dialog) " + text);
        }
    }
}
