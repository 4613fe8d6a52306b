package com.elrito.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.elrito.health.activity.LoginActivity;
import com.elrito.health.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void welcomeOpensTheLoginScreenOnceWithItsFields() {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Waits up to 5 s for the welcome screen to open the next one.
        Activity login = Host.next(welcome, 5000);
        assertTrue(login instanceof LoginActivity);
        assertTrue(welcome.isFinishing());
        // A time of 0 checks once more without waiting, so a second start of the login screen
        // would show up here.
        assertEquals(null, Host.next(welcome, 0));
        assertNotNull(login.findViewById(R.id.edit_userName));
        assertNotNull(login.findViewById(R.id.edit_passWord));
        assertTrue(Host.texts(login).contains("Log in"));
    }
}
