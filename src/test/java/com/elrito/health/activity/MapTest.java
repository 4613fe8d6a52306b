package com.elrito.health.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.elrito.health.Host;
import com.elrito.health.R;
import com.elrito.health.common.AppConfig;
import com.elrito.health.dialog.DeviceInfoDialog;
import com.elrito.health.entity.DeviceSearchOpt;
import com.elrito.health.entity.MobileDevicAndLocation;
import com.elrito.health.net.ApiClient;

import stubs.server.StubServer;

/** Live map, trace playback, fence and route on the map, web map. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

    /**
     * Serial of the seeded device. setUp, moveDevice and deviceJson all address it.
     */
    static final String SERIAL = "35080000000006";
    /**
     * Last known position of the device. It is also the last TRACE point and the centre of its
     * fence.
     */
    static final LatLng AT = new LatLng(39.9139, 116.4103);
    /** The seeded trace of the device, oldest first. */
    static final List<LatLng> TRACE = Arrays.asList(new LatLng(39.9042, 116.4074), new LatLng(39.9061, 116.4080),
            new LatLng(39.9083, 116.4089), new LatLng(39.9102, 116.4095), new LatLng(39.9124, 116.4099), AT);

    /**
     * Controllers from open(), kept so tearDown can destroy them. Screens left running would keep
     * their polling timers going into the next test.
     */
    static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    @Before
    public void setUp() {
        Host.server();
        AppConfig.setUserAccount("demo");
        DeviceSearchOpt opt = new DeviceSearchOpt();
        opt.setSerialnumber(SERIAL);
        opt.setLoginName("demo");
        opt.setPageIndex(1);
        // Page 1 of size 1 takes only the first row. An empty list fails setUp.
        opt.setPageSize(1);
        AppConfig.mobileDeviceLocation = ApiClient.getInstance().getDeviceList(opt).getRows().get(0);
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /** Ends the screens a test opened (their timers stop) and the stand-in's phone position. */
    static void closeAll() {
        // Cleared so a phone position set by one test does not reach the next.
        System.clearProperty("amap.location");
        for (ActivityController<? extends Activity> c : OPENED) {
            // Steps through pause, stop, destroy in lifecycle order.
            c.pause().stop().destroy();
        }
        OPENED.clear();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(c);
        return c.get();
    }

    /** Opens the activity that the given one started last. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so a second follow for the same start finds
        // nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    static void until(Callable<Boolean> done, long millis) throws Exception {
        // The deadline is measured on the system clock, so a condition gets at least millis of
        // real time, checked every 50 ms pump.
        long end = System.currentTimeMillis() + millis;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Host.pump(50);
        }
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        for (TextView t : all(view, TextView.class)) {
            out.add(t.getText().toString());
        }
        return out;
    }

    /**
     * Depth-first with the parent before its children, so get(0) is the first match in layout
     * order.
     */
    static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return out;
    }

    /** Clicks the view that shows the text (or has it as its description). */
    static void click(Activity activity, String text) {
        for (View v : all(activity.getWindow().getDecorView(), View.class)) {
            // && binds tighter than ||, so the text check applies only to TextViews, while the
            // description check applies to any view.
            if (text.equals(v.getContentDescription()) || v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no view " + text);
    }

    static int backgroundResId(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    private static void pickMapMenuItem(GaodeMapActivity map, int item) {
        click(map, map.getString(R.string.maps_map_type));
        // The map type popup must be opened first so that its content view exists.
        map.mapTypePopup.getContentView().findViewById(item).performClick();
    }

    @Test
    public void liveDeviceIsFollowedOnTheMapWithItsInfoWindow() throws Exception {
        GaodeMapActivity map = open(GaodeMapActivity.class, null);
        AMap amap = map.map;
        // The fence circle appearing shows the device has been loaded and drawn.
        until(() -> !amap.getCircles().isEmpty(), 5000);
        Marker marker = amap.getMapScreenMarkers().get(0);
        assertEquals(AT, marker.getPosition());
        assertEquals(AT, amap.getCameraPosition().target);
        assertEquals(1000, amap.getCircles().get(0).getRadius(), 0);

        MobileDevicAndLocation device = AppConfig.mobileDeviceLocation;
        amap.clickMarker(marker);
        assertEquals(Arrays.asList("Device: " + SERIAL, "GPS time: " + device.getGpsTime(),
                "Address: " + device.getAddress()), texts(marker.getInfoWindow()));
        // Without an address the info window asks the geocoder.
        device.Address = null;
        amap.clickMarker(marker);
        Host.pump(200);
        assertEquals("Current address: 北京市东城区王府井大街王府井大街附近",
                ((TextView) marker.getInfoWindow().findViewById(R.id.tv_device_imin_address)).getText().toString());
        marker.getInfoWindow().findViewById(R.id.iv_close).performClick();
        // Closing the info window opens the DeviceInfoDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DeviceInfoDialog);

        // Live track: each 10 s poll moves the marker and extends the blue line.
        LatLng a = new LatLng(39.9150, 116.4110), b = new LatLng(39.9160, 116.4120);
        StubServer.moveDevice(SERIAL, a.latitude, a.longitude, 5);
        map.findViewById(R.id.tab_btn_one).performClick();
        // The null check comes first because the marker field may not be set yet.
        until(() -> map.deviceMarker != null && a.equals(map.deviceMarker.getPosition()), 3000);
        assertEquals(2, map.trackMode);
        StubServer.moveDevice(SERIAL, b.latitude, b.longitude, 5);
        // The 12 s wait covers one 10 s poll.
        until(() -> !amap.getPolylines().isEmpty(), 12000);
        // The line starts at a, the first live point, not at AT.
        assertEquals(Arrays.asList(a, b), amap.getPolylines().get(0).getPoints());
        assertEquals(b, map.deviceMarker.getPosition());
        assertEquals(b, amap.getCameraPosition().target);
    }

    private static void pickDateTime(View popup, int button, int year, int month, int day, int hour) {
        popup.findViewById(button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View content = dialog.getWindow().getDecorView();
        // DatePicker months are zero-based, so month - 1.
        all(content, DatePicker.class).get(0).updateDate(year, month - 1, day);
        all(content, TimePicker.class).get(0).setCurrentHour(hour);
        // The minute is fixed at 30, which the ":30:00" texts below expect.
        all(content, TimePicker.class).get(0).setCurrentMinute(30);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.pump(50);
    }

    @Test
    public void tracePlaybackPlaysPausesReplaysAndStops() throws Exception {
        GaodeMapActivity map = open(GaodeMapActivity.class, null);
        AMap amap = map.map;
        Host.pump(500);
        map.findViewById(R.id.tab_btn_three).performClick();
        View popup = map.playbackPopup.getContentView();
        String end = AppConfig.mobileDeviceLocation.getGpsTime();
        assertEquals(end, ((EditText) popup.findViewById(R.id.tv_end_time)).getText().toString());
        String start = ((EditText) popup.findViewById(R.id.tv_start_time)).getText().toString();
        // The default range ends at the device's GPS time and starts 5 hours earlier: 5 * 3600 *
        // 1000 = 18,000,000 ms.
        assertEquals(5 * 3600 * 1000L, java.sql.Timestamp.valueOf(end).getTime() - java.sql.Timestamp.valueOf(start).getTime());
        map.playbackSeekBar.setProgress(60); // 600 ms a step
        popup.findViewById(R.id.btn_ok).performClick();
        until(() -> map.playbackLayout.getVisibility() == View.VISIBLE, 5000);

        // The records' fields 2 and 3 are the points; the first step shows 1 of 6 as 16%.
        assertEquals(TRACE, map.pathPoints);
        // The first step shows point 1 of 6 as 16%, the fraction cut down from 16.7.
        map.findViewById(R.id.btnPlay).performClick();
        String completed = "Completed: ";
        assertEquals(completed + "16%", map.distanceText.getText().toString());
        assertEquals(TRACE.get(0), map.deviceMarker.getPosition());
        // 800 ms is longer than one 600 ms step, so an unchanged 16% shows playback is not
        // advancing.
        Host.pump(800);
        assertEquals("paused", completed + "16%", map.distanceText.getText().toString());
        map.findViewById(R.id.btnPlay).performClick();
        // 3 of 6 points is 50%.
        until(() -> map.playbackCount == 3, 3000);
        assertEquals(completed + "50%", map.distanceText.getText().toString());
        map.playbackSeekBar.setProgress(100);
        map.findViewById(R.id.btnPause).performClick(); // replay
        assertEquals(completed + "16%", map.distanceText.getText().toString());
        // Replay starts again from the first point and clears the line drawn so far.
        assertTrue(amap.getPolylines().isEmpty());
        until(() -> map.playbackLayout.getVisibility() == View.GONE, 5000);
        assertEquals(completed + "100%", map.distanceText.getText().toString());
        // When playback ends, the whole trace is drawn in opaque red (ARGB 0xffff0000) and the
        // marker rests on the last point.
        assertEquals(0xffff0000, amap.getPolylines().get(0).getColor());
        assertEquals(TRACE, amap.getPolylines().get(0).getPoints());
        assertEquals(AT, map.deviceMarker.getPosition());

        // Stop ends a playback and shows the device again.
        map.findViewById(R.id.tab_btn_three).performClick();
        map.playbackPopup.getContentView().findViewById(R.id.btn_ok).performClick();
        until(() -> map.playbackLayout.getVisibility() == View.VISIBLE, 5000);
        map.findViewById(R.id.btn_stop).performClick();
        // Stop hides the controls at once, without waiting for the server.
        assertEquals(View.GONE, map.playbackLayout.getVisibility());
        Host.pump(500);
        assertEquals(1, amap.getMapScreenMarkers().size());
        assertEquals(AT, amap.getMapScreenMarkers().get(0).getPosition());
        assertTrue(amap.getPolylines().isEmpty());

        // A range picked on the wheels with no records gives the no-data toast.
        map.findViewById(R.id.tab_btn_three).performClick();
        popup = map.playbackPopup.getContentView();
        // No records exist in this range in the year 2000.
        pickDateTime(popup, R.id.popup_start_time_set, 2000, 1, 1, 8);
        pickDateTime(popup, R.id.popup_end_time_set, 2000, 1, 2, 9);
        assertEquals("2000-01-01 08:30:00", ((EditText) popup.findViewById(R.id.tv_start_time)).getText().toString());
        assertEquals("2000-01-02 09:30:00", ((EditText) popup.findViewById(R.id.tv_end_time)).getText().toString());
        popup.findViewById(R.id.btn_ok).performClick();
        until(() -> map.getString(R.string.no_data_current_time).equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(View.GONE, map.playbackLayout.getVisibility());
    }

    @Test
    public void fenceArmsAndDisarmsMapTypeTogglesAndRouteLeadsToTheDevice() throws Exception {
        GaodeMapActivity map = open(GaodeMapActivity.class, null);
        AMap amap = map.map;
        until(() -> !amap.getCircles().isEmpty(), 5000);

        pickMapMenuItem(map, R.id.map_menu_third); // disarm
        assertTrue(amap.getCircles().isEmpty());
        // Disarming writes a fence width of 0 to the server. Arming writes 1000, the same radius
        // as the drawn circle.
        until(() -> StubServer.deviceJson(SERIAL).contains("\"GF_Width\":0"), 3000);
        assertEquals(AT, amap.getMapScreenMarkers().get(0).getPosition());
        pickMapMenuItem(map, R.id.map_menu_second); // arm
        until(() -> amap.getCircles().size() == 1, 3000);
        CircleOptions fence = amap.getCircles().get(0);
        assertEquals(AT, fence.getCenter());
        assertEquals(1000, fence.getRadius(), 0);
        assertTrue(StubServer.deviceJson(SERIAL).contains("\"GF_Width\":1000"));

        // The first item toggles between satellite and normal on each pick.
        pickMapMenuItem(map, R.id.map_menu_first);
        assertEquals(AMap.MAP_TYPE_SATELLITE, amap.getMapType());
        pickMapMenuItem(map, R.id.map_menu_first);
        assertEquals(AMap.MAP_TYPE_NORMAL, amap.getMapType());

        // Route from the phone (the stand-in's position in Beijing) to the device, step by step.
        pickMapMenuItem(map, R.id.map_menu_fourth);
        until(() -> map.mapControlLayout.getVisibility() == View.VISIBLE, 5000);
        List<LatLng> route = amap.getPolylines().get(0).getPoints();
        // The route begins at the phone position, which equals TRACE's first point, and ends at
        // the device.
        assertEquals(new LatLng(39.9042, 116.4074), route.get(0));
        assertEquals(AT, route.get(route.size() - 1));
        // On the first step the previous button shows its disabled icon.
        assertEquals(R.drawable.prev_disable, backgroundResId(map.prevStepButton));
        map.nextStepButton.performClick(); // next: the route's last step
        assertEquals(R.drawable.pick_bus_mode_selected, backgroundResId(map.nextStepButton));
        map.prevStepButton.performClick(); // previous: back at the first
        assertEquals(R.drawable.pick_walk_mode_selected, backgroundResId(map.prevStepButton));
        assertEquals(route.get(0), amap.getCameraPosition().target);
    }

    @Test
    public void routeToADeviceInAnotherCityFails() throws Exception {
        // Puts the phone in another city. closeAll clears this property after the test.
        System.setProperty("amap.location", "22.5431,114.0579");
        GaodeMapActivity map = open(GaodeMapActivity.class, null);
        Host.pump(500);
        pickMapMenuItem(map, R.id.map_menu_fourth);
        until(() -> "获取路线失败，暂不支持跨市路线获取".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(View.GONE, map.mapControlLayout.getVisibility());
    }

    @Test
    public void webMapFollowsTheDeviceAndLoadsATrace() throws Exception {
        WebGoogleMapActivity web = open(WebGoogleMapActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebGoogleMapActivity.class));
        WebView page = web.findViewById(R.id.google_map_webview);
        // On open the page gets latitude and longitude as two separate quoted arguments.
        assertEquals("javascript:getLastLocation('39.9139','116.4103')", shadowOf(page).getLastLoadedUrl());

        web.findViewById(R.id.map_type_first).performClick();
        until(() -> shadowOf(page).getLastLoadedUrl().startsWith("javascript:drawListenerLocation"), 3000);
        // Follow mode sends the track as one argument of "lat,lng" pairs.
        assertEquals("javascript:drawListenerLocation('39.9139,116.4103')", shadowOf(page).getLastLoadedUrl());
        assertEquals(web.getString(R.string.device_location_updating), ShadowToast.getTextOfLatestToast());
        // The device moved: the next refresh hands the page its track so far.
        StubServer.moveDevice(SERIAL, 39.9150, 116.4110, 5);
        web.findViewById(R.id.map_type_second).performClick();
        until(() -> shadowOf(page).getLastLoadedUrl().contains(";"), 3000);
        // Pairs are joined by ';'. 39.9150 prints as 39.915 through Double's string form.
        assertEquals("javascript:drawListenerLocation('39.9139,116.4103;39.915,116.411')", shadowOf(page).getLastLoadedUrl());

        // Mode 3: the trace of the time range goes to the page's script.
        web.findViewById(R.id.map_type_third).performClick();
        View popup = web.popupWindow.getContentView();
        popup.findViewById(R.id.popup_all_close).performClick();
        // Closing the popup loads the trace for the default range.
        until(() -> shadowOf(page).getLastLoadedUrl().startsWith("javascript:startTrace"), 3000);
        String trace = shadowOf(page).getLastLoadedUrl();
        // Each point appears as ",lat,lng;", so another field comes before every pair.
        assertTrue(trace.contains(",39.9042,116.4074;") && trace.contains(",39.9124,116.4099;"));
        // The progress dialog is gone once the trace has been handed to the page.
        assertFalse(web.progressDialog.isShowing());

        web.findViewById(R.id.map_type_third).performClick();
        popup = web.popupWindow.getContentView();
        ((TextView) popup.findViewById(R.id.popup_start_time)).setText("2000-01-01 00:00:00");
        ((TextView) popup.findViewById(R.id.popup_end_time)).setText("2000-01-02 00:00:00");
        // Text set directly on the fields is what the query uses. This range has no records, so a
        // toast follows.
        popup.findViewById(R.id.popup_all_close).performClick();
        until(() -> web.getString(R.string.no_route_info).equals(ShadowToast.getTextOfLatestToast()), 3000);
    }
}
