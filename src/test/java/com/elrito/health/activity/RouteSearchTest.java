package com.elrito.health.activity;

import static com.elrito.health.activity.MapTest.all;
import static com.elrito.health.activity.MapTest.backgroundResId;
import static com.elrito.health.activity.MapTest.click;
import static com.elrito.health.activity.MapTest.follow;
import static com.elrito.health.activity.MapTest.open;
import static com.elrito.health.activity.MapTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.elrito.health.Host;
import com.elrito.health.R;
import com.elrito.health.amap.AmapConfig;
import com.elrito.health.amap.PoiSelectDialog;

/** POI search, route planning with POI picking, route input to the location map, search on it. */
@RunWith(RobolectricTestRunner.class)
public class RouteSearchTest {

    @Before
    public void setUp() {
        // cityCode is static and outlives a test. Clearing it lets the route input test show that
        // opening that screen sets it to "010".
        AmapConfig.cityCode = null;
    }

    @After
    public void tearDown() {
        MapTest.closeAll();
    }

    private static AMap map(FragmentActivity activity, int id) {
        // The id must name a SupportMapFragment in the activity's layout. Any other fragment fails
        // the cast, and a missing one fails with a NullPointerException.
        return ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(id)).getMap();
    }

    /**
     * Reaches the screen through its more-apps item, the way a user does, instead of starting it
     * directly.
     */
    private static <T extends FragmentActivity> T fromMoreApps(int item, Class<T> type) {
        MoreAppActivity more = open(MoreAppActivity.class, null);
        more.findViewById(item).performClick();
        T screen = follow(more, type);
        Host.pump(200);
        return screen;
    }

    private static List<String> markers(AMap map) {
        List<String> out = new java.util.ArrayList<>();
        for (Marker m : map.getMapScreenMarkers()) {
            // Each marker reads as "title/snippet". A missing part prints as "null", so a marker
            // without a snippet reads "起点/null".
            out.add(m.getTitle() + "/" + m.getSnippet());
        }
        return out;
    }

    private static Object firstTip(AutoCompleteTextView input, String text) {
        input.setText(text);
        Host.pump(100);
        // Only the first suggestion is checked. With no adapter set, getAdapter() is null and the
        // call throws.
        return input.getAdapter().getItem(0);
    }

    /** Waits for the POI list dialog, checks its title and first entry, and picks that entry. */
    private static void pickFirst(String title, String first) throws Exception {
        // Both pickers are PoiSelectDialogs, so the title is what tells the end picker from the
        // start picker. Without it, the end pick could match the start dialog while it is still
        // the latest one.
        until(() -> ShadowDialog.getLatestDialog() instanceof PoiSelectDialog && ShadowDialog.getLatestDialog().isShowing()
                && title.equals(String.valueOf(shadowOf(ShadowDialog.getLatestDialog()).getTitle())), 3000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Takes the first ListView anywhere in the dialog's window.
        ListView list = all(dialog.getWindow().getDecorView(), ListView.class).get(0);
        // Entries read as name, a line break, then more. Matching on name plus "\n" keeps a longer
        // name that begins with the same text from passing.
        assertTrue(list.getAdapter().getItem(0).toString().startsWith(first + "\n"));
        shadowOf(list).performItemClick(0);
        Host.pump(50);
    }

    private static void awaitToast(String text) throws Exception {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()), 3000);
    }

    @Test
    public void poiSearchMarksTheHitsOfThePhonesCity() throws Exception {
        GaoDePOISearchActivity poi = fromMoreApps(R.id.more_app_second, GaoDePOISearchActivity.class);
        AMap map = map(poi, R.id.map);
        poi.searchInput.setText("王府井");
        poi.findViewById(R.id.searchButton).performClick();
        // The search answers asynchronously, so the test waits for markers before reading them.
        until(() -> !map.getMapScreenMarkers().isEmpty(), 3000);
        assertEquals(Arrays.asList("王府井大街/北京市东城区王府井大街"), markers(map));
        assertEquals(new LatLng(39.9146, 116.4108), map.getCameraPosition().target);
        assertNotNull("my-location dot", map.getMyLocation());

        // The phone is in Beijing, so a Shenzhen place is not found.
        poi.searchInput.setText("世界之窗");
        poi.findViewById(R.id.searchButton).performClick();
        awaitToast(poi.getString(R.string.toast_no_search_result));
        // The failed search leaves the earlier hit's marker on the map.
        assertEquals(1, map.getMapScreenMarkers().size());
    }

    @Test
    public void poiSearchShowsTheFirstPageOfTen() throws Exception {
        // Places the phone in Shenzhen so the search runs in that city.
        System.setProperty("amap.location", "22.5431,114.0579");
        GaoDePOISearchActivity poi = fromMoreApps(R.id.more_app_second, GaoDePOISearchActivity.class);
        AMap map = map(poi, R.id.map);
        poi.searchInput.setText("深圳");
        poi.findViewById(R.id.searchButton).performClick();
        until(() -> !map.getMapScreenMarkers().isEmpty(), 3000);
        assertEquals(10, map.getMapScreenMarkers().size()); // 12 hits
        // Ten of the 12 hits show. poiCount is expected to be 2, the page count for 12 hits at ten
        // a page: ceil(12 / 10).
        assertEquals(2, poi.poiCount);
    }

    @Test
    public void routePlanningPicksStartAndEndAndStepsThroughTheRoute() throws Exception {
        GaoDeNavigationActivity nav = fromMoreApps(R.id.more_app_first, GaoDeNavigationActivity.class);
        assertEquals("深圳湾公园", firstTip(nav.startAddressInput, "深圳湾"));
        assertEquals("深圳会展中心", firstTip(nav.endAddressInput, "会展"));
        nav.searchButton.performClick();
        // The start picker comes first, and its pick fills the start input before the end picker
        // opens.
        pickFirst("您要找的起点是:", "深圳湾公园");
        assertEquals("深圳湾公园", nav.startAddressInput.getText().toString());
        pickFirst("您要找的终点是:", "深圳会展中心");
        // The bottom panel shows only once a route has been drawn.
        until(() -> nav.bottomPanel.getVisibility() == View.VISIBLE, 3000);
        List<LatLng> route = nav.map.getPolylines().get(0).getPoints();
        LatLng start = new LatLng(22.5180, 113.9450);
        assertEquals(start, route.get(0));
        assertEquals(new LatLng(22.5327, 114.0551), route.get(route.size() - 1));
        // The start and end markers carry no snippet.
        assertEquals(Arrays.asList("起点/null", "终点/null"), markers(nav.map));

        // Three steps: the buttons light up at either end and stay there.
        View prev = nav.walkModeButton, next = nav.busModeButton;
        assertEquals(R.drawable.pick_walk_mode_selected, backgroundResId(prev));
        next.performClick();
        assertEquals(Arrays.asList(R.drawable.pick_walk_mode, R.drawable.pick_bus_mode), Arrays.asList(backgroundResId(prev), backgroundResId(next)));
        next.performClick();
        next.performClick();
        assertEquals(R.drawable.pick_bus_mode_selected, backgroundResId(next));
        prev.performClick();
        prev.performClick();
        prev.performClick();
        assertEquals(Arrays.asList(R.drawable.pick_walk_mode_selected, R.drawable.pick_bus_mode), Arrays.asList(backgroundResId(prev), backgroundResId(next)));
        // Back at the first step, the camera is on the route's start point again.
        assertEquals(start, nav.map.getCameraPosition().target);
    }

    @Test
    public void routePlanningReportsNoHitsAndRoutesAcrossCities() throws Exception {
        GaoDeNavigationActivity nav = fromMoreApps(R.id.more_app_first, GaoDeNavigationActivity.class);
        nav.startAddressInput.setText("火星");
        nav.endAddressInput.setText("国贸");
        nav.searchButton.performClick();
        // A start with no hits stops before any picker opens.
        awaitToast("无搜索起点结果,建议重新设定...");

        nav.startAddressInput.setText("天安门");
        nav.endAddressInput.setText("深圳北站");
        nav.searchButton.performClick();
        pickFirst("您要找的起点是:", "天安门");
        pickFirst("您要找的终点是:", "深圳北站");
        awaitToast("未找到路线，暂不支持跨市路线");
        // The cross-city case draws no polyline.
        assertTrue(nav.map.getPolylines().isEmpty());
    }

    @Test
    public void routeInputPicksStartThenEndAndOpensTheLocationMapWithTheRoute() throws Exception {
        ActivityAmapNavigationInput input = open(ActivityAmapNavigationInput.class, null);
        Host.pump(200);
        // setUp cleared the city code, so this value can only come from opening this screen.
        assertEquals("010", AmapConfig.cityCode);
        assertEquals("天安门", firstTip(input.startInput, "天安"));
        assertEquals("国贸商城", firstTip(input.endInput, "国贸"));
        click(input, input.getString(R.string.maps_route_search));
        pickFirst("您要找的起点是:", "天安门");
        assertEquals("天安门", input.startInput.getText().toString());
        pickFirst("您要找的终点是:", "国贸商城");
        // The picked points are kept in static fields and compared exactly, with delta 0.
        assertEquals(39.9087, ActivityAmapNavigationInput.startPoint.getLatitude(), 0);
        assertEquals(116.4597, ActivityAmapNavigationInput.endPoint.getLongitude(), 0);
        // After the end pick, the input screen finishes and hands over to the location map.
        assertTrue(input.isFinishing());

        GaodeMapLocationActivity location = follow(input, GaodeMapLocationActivity.class);
        assertTrue(location.getIntent().getBooleanExtra("route", false));
        until(() -> location.buttonBar.getVisibility() == View.VISIBLE, 3000);
        List<LatLng> route = location.aMap.getPolylines().get(0).getPoints();
        assertEquals(new LatLng(39.9087, 116.3975), route.get(0));
        assertEquals(new LatLng(39.9092, 116.4597), route.get(route.size() - 1));
        assertNotNull("my-location dot", location.aMap.getMyLocation());
        // Two steps: next reaches the end, previous the start.
        assertEquals(R.drawable.prev_disable, backgroundResId(location.previousButton));
        location.nextButton.performClick();
        assertEquals(Arrays.asList(R.drawable.btn_route_pre, R.drawable.next_disable),
                Arrays.asList(backgroundResId(location.previousButton), backgroundResId(location.nextButton)));
        location.previousButton.performClick();
        assertEquals(Arrays.asList(R.drawable.prev_disable, R.drawable.btn_route_next),
                Arrays.asList(backgroundResId(location.previousButton), backgroundResId(location.nextButton)));
    }

    @Test
    public void routeInputWithAnEndThatMatchesNothingSaysSo() throws Exception {
        ActivityAmapNavigationInput input = open(ActivityAmapNavigationInput.class, null);
        Host.pump(200);
        input.startInput.setText("天安门");
        input.endInput.setText("火星");
        click(input, input.getString(R.string.maps_route_search));
        pickFirst("您要找的起点是:", "天安门");
        awaitToast("无搜索终点结果,建议重新设定...");
        // When the end has no hit, the input screen stays open so it can be changed.
        assertTrue(!input.isFinishing());
    }

    /** Runs one search from the location map's search screen: text typed, or a history entry tapped. */
    private static ActivityAMapSearchInput search(GaodeMapLocationActivity location, String text, int historyEntry) {
        click(location, location.getString(R.string.maps_search));
        // Robolectric records the started search screen without running it. The test opens it with
        // the same intent and hands its result back by hand.
        ShadowActivity.IntentForResult request = shadowOf(location).getNextStartedActivityForResult();
        ActivityAMapSearchInput input = open(ActivityAMapSearchInput.class, request.intent);
        // historyEntry is used only when text is null. It is the history row to tap.
        if (text != null) {
            input.searchInput.setText(text);
            Host.pump(100);
            click(input, input.getString(R.string.maps_search));
        } else {
            shadowOf(input.listView).performItemClick(historyEntry);
        }
        // The screen must finish after a search; otherwise there is no result to hand back.
        assertTrue(input.isFinishing());
        shadowOf(location).receiveResult(request.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        return input;
    }

    @Test
    public void searchFromTheLocationMapKeepsAHistory() throws Exception {
        GaodeMapLocationActivity location = open(GaodeMapLocationActivity.class, null);
        AMap map = location.aMap;
        ActivityAMapSearchInput input = search(location, "中关村", 0);
        assertEquals("中关村广场", input.searchInput.getAdapter().getItem(0));
        until(() -> !map.getMapScreenMarkers().isEmpty(), 3000);
        assertEquals(Arrays.asList("中关村广场/北京市海淀区中关村大街"), markers(map));

        input = search(location, "火星", 0);
        // This screen's history holds the earlier searches, not the current one.
        assertEquals(Arrays.asList("中关村"), input.history);
        awaitToast("没有搜索到数据！");

        // Row 1 of the history [火星, 中关村] repeats the 中关村 search.
        input = search(location, null, 1);
        assertEquals(Arrays.asList("火星", "中关村"), input.history);
        // Clearing first means the wait below sees only markers from the repeated search.
        map.clear();
        until(() -> !map.getMapScreenMarkers().isEmpty(), 3000);
        assertEquals("中关村广场", map.getMapScreenMarkers().get(0).getTitle());
    }
}
