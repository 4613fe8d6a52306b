package com.elrito.health;

import android.app.Activity;
import android.widget.EditText;

import com.elrito.health.activity.LoginActivity;
import com.elrito.health.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): runs the app under Robolectric from WelcomeActivity, follows each
 * activity that it starts and prints each screen. With -Dlogin=NAME -Dpassword=PASSWORD it logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Host.server();
        String login = System.getProperty("login");
        Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        while (screen != null) {
            Host.pump(500);
            print(screen);
            if (screen instanceof LoginActivity && login != null) {
                ((EditText) screen.findViewById(R.id.edit_userName)).setText(login);
                ((EditText) screen.findViewById(R.id.edit_passWord)).setText(System.getProperty("password", ""));
                System.out.println("-- clicks Log in as " + login);
                screen.findViewById(R.id.button_login).performClick();
                login = null;
            }
            screen = Host.next(screen, 15000);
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
