/*
 * Robolectric tests cover the user list, user info and phone history screens against the server
 * that Host.server sets up, logged in as "demo". rows() lays a list out at a fixed size so its
 * rows exist as child views, then reads their text1 labels. drag() makes a vertical pull: downward
 * reloads the pages loaded so far, upward asks for one more page. What a list requests depends on
 * the current account, so a test that switches accounts sets "demo" back before going on.
 */
package com.elrito.health.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elrito.health.Host;
import com.elrito.health.R;
import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.MobileDevicAndLocation;
import com.elrito.health.entity.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** User list, user info and phone history, against the stand-in web service. */
@RunWith(RobolectricTestRunner.class)
public class UserTest {

    @Before
    public void setUp() {
        Host.server();
        AppConfig.setUserAccount("demo");
    }

    /** The texts of the list's rows, the header and footer rows left out. */
    static List<String> rows(ListView list) {
        // Measuring and laying out at 480×1600 makes the ListView create its child views; without
        // it getChildCount is 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        List<String> rows = new ArrayList<>();
        // Starts at 1 to skip the header at child 0; children without text1, like the footer, are
        // skipped.
        for (int i = 1; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(android.R.id.text1);
            if (row != null) {
                rows.add(((TextView) row).getText().toString());
            }
        }
        return rows;
    }

    static void drag(ListView list, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // One move from fromY to toY: down when toY is larger, up when it is smaller.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, toY, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, toY, 0));
        // 3500 ms lets the request and the list refresh finish before the test reads rows.
        Host.pump(3500);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void userListTabsPagingFilterAndOpeningAUser() {
        UserListActivity users = Robolectric.buildActivity(UserListActivity.class).setup().get();
        Host.pump(1500);
        assertFalse(users.loadingDialog.isShowing());
        // The three users under demo, with the load success toast.
        assertEquals(Arrays.asList("Agent One", "Agent Two", "Family One"), rows(users.listView));
        assertEquals(users.getString(R.string.load_success), ShadowToast.getTextOfLatestToast());

        // Tabs two to four ask for that user type only.
        users.findViewById(R.id.ll_myschedules_four).performClick();
        Host.pump(1500);
        assertEquals(Arrays.asList("Family One"), rows(users.listView));
        // A tab without users (agent2 has none below it) empties the list.
        AppConfig.setUserAccount("agent2");
        users.findViewById(R.id.ll_myschedules_three).performClick();
        Host.pump(1500);
        assertEquals(Arrays.asList(), rows(users.listView));
        // demo is set back before tab one, so the paging below sees demo's users.
        AppConfig.setUserAccount("demo");
        users.findViewById(R.id.ll_myschedules_one).performClick();
        Host.pump(1500);

        // One user a page: pulling down reloads the pages so far, pulling up asks for one more.
        users.pageSize = 1;
        // After the pull down the list shows one user, because the page size is now 1.
        drag(users.listView, 10, 300);
        assertEquals(Arrays.asList("Agent One"), rows(users.listView));
        drag(users.listView, 300, 10);
        // The pull up moves to page 2 and adds the second user.
        assertEquals(2, users.startPage);
        assertEquals(Arrays.asList("Agent One", "Agent Two"), rows(users.listView));

        // The filter dialog narrows the loaded users by name; a tap opens the user shown.
        users.findViewById(R.id.btn_right_in_common_banner).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).setText("Two");
        // The dialog's btn_cancel_pwd button applies the typed name.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel_pwd).performClick();
        assertEquals(Arrays.asList("Agent Two"), rows(users.listView));
        // Position 1, because the header takes position 0.
        users.listView.performItemClick(null, 1, 1);
        Activity info = Host.next(users, 2000);
        assertTrue(info instanceof UserInfoActivity);
        assertEquals("agent2", text(info, R.id.tv_user_loginname_value_in_user_xml));
        assertEquals("Agent Two", text(info, R.id.tv_user_username_value_in_user_xml));
    }

    @Test
    public void userInfoShowsTheLoggedInUserFromTheService() {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        Host.pump(1500);
        // The logged-in user is fetched with a loading dialog that is closed afterwards.
        assertFalse(info.loadingDialog.isShowing());
        assertEquals("My account", text(info, R.id.tv_head_common_banner));
        assertEquals("demo", text(info, R.id.tv_user_loginname_value_in_user_xml));
        assertEquals("Demo User", text(info, R.id.tv_user_username_value_in_user_xml));
        assertEquals("Li Ming", text(info, R.id.tv_user_contactname_value_in_user_xml));
        assertEquals("13800000000", text(info, R.id.tv_user_phone_value_in_user_xml));
        assertEquals("demo@example.com", text(info, R.id.tv_user_email_value_in_user_xml));
        assertEquals("北京市东城区王府井大街1号", text(info, R.id.tv_user_address_value_in_user_xml));
        assertEquals("127.0.0.1", text(info, R.id.tv_user_lastloginip_value_in_user_xml));

        // A user handed over shows without a request; the service's "null" phone shows empty.
        User user = new User();
        user.LoginName = "someone";
        user.Phone = "null";
        info = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("user", user)).setup().get();
        // A user passed in the intent skips the request, so no loading dialog is ever made.
        assertEquals(null, info.loadingDialog);
        assertEquals("someone", text(info, R.id.tv_user_loginname_value_in_user_xml));
        // The string "null" from the service shows as an empty phone.
        assertEquals("", text(info, R.id.tv_user_phone_value_in_user_xml));
    }

    @Test
    public void phoneHistoryPagesTheDevicePhoneRecords() {
        MobileDevicAndLocation device = new MobileDevicAndLocation();
        device.Serialnumber = "35080000000006";
        device.TelPhoneNum = "13800000006";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                UnicomHistoryListActivity.class).putExtra("DEVICE", device);
        UnicomHistoryListActivity history = Robolectric.buildActivity(UnicomHistoryListActivity.class, intent).setup().get();
        Host.pump(1500);
        assertFalse(history.loadingDialog.isShowing());
        List<String> rows = rows(history.listView);
        // Three records at the default page size.
        assertEquals(3, rows.size());
        assertTrue(rows.get(0).contains("OtherNum: 13900000021"));
        assertTrue(rows.get(2).contains("OtherNum: 13900000023"));

        // One record a page: pulling down reloads, each pull up asks for one page more, and a pull
        // that brings nothing new says all is loaded.
        history.pageSize = 1;
        drag(history.listView, 10, 300);
        assertEquals(1, rows(history.listView).size());
        drag(history.listView, 300, 10);
        assertEquals(2, rows(history.listView).size());
        drag(history.listView, 300, 10);
        assertEquals(3, rows(history.listView).size());
        // Two pulls up bring the list to three records without the all-loaded toast.
        assertFalse(ShadowToast.showedToast(history.getString(R.string.loadAllCompleted)));
        drag(history.listView, 300, 10);
        assertEquals(3, rows(history.listView).size());
        // The fourth pull brings nothing new and shows the all-loaded toast.
        assertTrue(ShadowToast.showedToast(history.getString(R.string.loadAllCompleted)));

        // With the service down the request fails, and the loading dialog still closes.
        Host.serviceDown(() -> {
            UnicomHistoryListActivity down = Robolectric.buildActivity(UnicomHistoryListActivity.class, intent).setup().get();
            Host.pump(1500);
            assertFalse(down.loadingDialog.isShowing());
        });
    }
}
