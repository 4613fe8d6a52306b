package com.elrito.health.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.elrito.health.Host;
import com.elrito.health.R;
import com.elrito.health.common.AppConfig;
import com.elrito.health.net.ApiClient;
import com.elrito.health.net.PopMessageServer;
import com.elrito.health.util.FileCache;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Settings, about, more apps, product pages, web report and the test screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private Application app;

    @Before
    public void setUp() {
        Host.server();
        app = RuntimeEnvironment.getApplication();
        // The main screen has started the message service before Settings opens.
        AppConfig.stopPopMessageService(app);
        AppConfig.startPopMessageService(app);
        // Forgetting the starts made in setUp leaves only the starts and stops the tests cause.
        shadowOf(app).clearStartedServices();
    }

    /** Clicks the view that shows the text. */
    static void click(Activity activity, String label) {
        // Throws a NullPointerException when no view shows the label.
        find(activity.getWindow().getDecorView(), label).performClick();
    }

    /**
     * Depth-first: returns the first TextView whose text equals the label exactly, or null.
     */
    private static View find(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The ViewGroup check is part of the loop condition, so a plain view ends the loop at
        // once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String opened(Activity from) {
        // Robolectric removes the intent it returns, so each call reads the next started activity.
        // With none left, it throws.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private static String cacheText(Activity settings) {
        return ((TextView) settings.findViewById(R.id.tv_setting_cacheSzie_content)).getText().toString();
    }

    private static boolean pushPref() {
        // A missing preference reads as off.
        return RuntimeEnvironment.getApplication().getSharedPreferences("push_msg", Context.MODE_PRIVATE).getBoolean("push", false);
    }

    @Test
    public void settingsShowCacheSizeAndClearTheCacheOnlyWhenConfirmed() {
        // The cache stays in the app's own folder, also with shared storage mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FileCache cache = new FileCache(app);
        cache.write("cached heart rate data", "ecg1");
        assertTrue(cache.getFile("ecg1").getPath().startsWith(app.getCacheDir().getPath()));
        long size = cache.getCacheSize();
        assertTrue(size > 0);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The cache size shows in bytes with two decimals; for example, 22 bytes shows as
        // "22.00B".
        assertEquals(size + ".00B", cacheText(settings));
        assertEquals("0.00B", ((TextView) settings.findViewById(R.id.tv_setting_trafficSize_content)).getText().toString());

        // "No" keeps the cache; clear data confirms but leaves the file cache alone.
        settings.findViewById(R.id.ll_setting_clearbuffer).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(settings.getString(R.string.confirm_clear), shadowOf(dialog).getMessage().toString());
        // "No" must leave the file in place; this is checked together with the next step below.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Host.pump(100);
        settings.findViewById(R.id.ll_setting_clearmyschedules).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.pump(100);
        assertTrue(cache.exists("ecg1"));

        settings.findViewById(R.id.ll_setting_clearbuffer).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.pump(100);
        assertFalse(cache.exists("ecg1"));
        assertEquals("0.00B", cacheText(settings));
        assertEquals(settings.getString(R.string.fileCacheCleared), ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.ll_setting_checknewversion).performClick();
        // Checking for a new version only shows a toast.
        assertEquals(settings.getString(R.string.donot_support), ShadowToast.getTextOfLatestToast());
        click(settings, settings.getString(R.string.misc_about));
        assertEquals(AboutActivity.class.getName(), opened(settings));
    }

    @Test
    public void pushSwitchStopsAndStartsTheMessageServiceAndIsKept() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ToggleButton push = settings.findViewById(R.id.push_toggle);
        // The switch starts on because setUp left the message service running.
        assertTrue(push.isChecked());

        push.performClick();
        assertFalse(pushPref());
        assertFalse(AppConfig.serviceRunning);
        // Turning push off both stores the choice and stops the service.
        assertEquals(PopMessageServer.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Opened again while the service is off, the switch shows off.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(((ToggleButton) again.findViewById(R.id.push_toggle)).isChecked());

        push.performClick();
        assertTrue(pushPref());
        assertTrue(AppConfig.serviceRunning);
        assertEquals(PopMessageServer.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The banner's log-out button keeps push on for the next login, stops the service and asks.
        settings.findViewById(R.id.btn_right_in_common_banner).performClick();
        assertTrue(pushPref());
        assertFalse(AppConfig.serviceRunning);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(settings.getString(R.string.logout_message), shadowOf(dialog).getMessage().toString());
        // "No" closes the dialog and keeps Settings open.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Host.pump(100);
        assertFalse(dialog.isShowing());
        assertFalse(settings.isFinishing());
    }

    @Test
    public void aboutShowsTheAppInformation() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTrue(Host.texts(about).contains(about.getString(R.string.misc_about_text)));
        click(about, about.getString(R.string.misc_back));
        assertTrue(about.isFinishing());
    }

    @Test
    public void moreAppsOpenSearchRoutesAndManualsWhoseItemsOpenTheirPages() {
        MoreAppActivity more = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        assertEquals(more.getString(R.string.more_app), ((TextView) more.findViewById(R.id.title_text)).getText().toString());
        more.findViewById(R.id.more_app_second).performClick();
        assertEquals(GaoDePOISearchActivity.class.getName(), opened(more));
        more.findViewById(R.id.more_app_first).performClick();
        assertEquals(GaoDeNavigationActivity.class.getName(), opened(more));
        more.findViewById(R.id.more_app_third).performClick();
        Activity manuals = Host.next(more, 1000);
        assertTrue(manuals instanceof ProductManualsActivity);

        int[] items = { R.id.useGuide, R.id.laserGuide, R.id.IOSGuide, R.id.AndroidGuide };
        // Items and pages pair by index: useGuide opens product, laserGuide android_client,
        // IOSGuide ios_client, and AndroidGuide platform.
        String[] pages = { "product", "android_client", "ios_client", "platform" };
        for (int i = 0; i < items.length; i++) {
            manuals.findViewById(items[i]).performClick();
            ProductIntroduceActivity page = (ProductIntroduceActivity) Host.next(manuals, 1000);
            String url = "file:///android_asset/" + pages[i] + "/index.html";
            assertEquals(url, shadowOf(page.webView).getLastLoadedUrl());
            assertTrue(page.webView.getSettings().getJavaScriptEnabled());
            // The loaded address must point at an asset that ships with the app.
            assertTrue(exists(page, pages[i] + "/index.html"));
            // A link inside the page opens in the same WebView.
            assertTrue(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "file:///android_asset/product/index.html"));
        }
        manuals.findViewById(R.id.hrInformationGuide).performClick();
        // This item only shows a toast.
        assertEquals("该功能尚未实现，敬请期待", ShadowToast.getTextOfLatestToast());
    }

    private static boolean exists(Activity a, String asset) {
        try {
            // Opening and closing the asset is enough; an IOException means the asset is missing.
            a.getAssets().open(asset).close();
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }

    @Test
    public void webReportLoadsTheServicePageWithTheSessionAndTheUser() throws Exception {
        app.getSharedPreferences("LoginOpt", Context.MODE_PRIVATE).edit().putString("LoginName", "demo")
                .putString("PassWord", "demo123").commit();
        assertTrue(ApiClient.getInstance().login("demo", "demo123"));
        // The store then holds the session cookie first and lang second, and the WebView's cookie
        // string keeps that order.
        ApiClient.cookieStore.addCookie(new org.apache.http.impl.cookie.BasicClientCookie("lang", "en"));
        WebViewReportActivity report = Robolectric.buildActivity(WebViewReportActivity.class).setup().get();
        WebView web = report.findViewById(R.id.report_webview);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("http://" + AppConfig.serverHost + "/Server/mobileweb/report.aspx?language=en-us&UserName=demo&Key=", url);
        String cookie = CookieManager.getInstance().getCookie(AppConfig.serverHost);
        assertEquals("ASP.NET_SessionId=" + ApiClient.cookieStore.getCookies().get(0).getValue() + "; lang=en", cookie);
        assertTrue(Host.texts(report).contains(report.getString(R.string.report_list)));
        // The progress dialog stays up until the page reports 100.
        assertTrue(report.progressDialog.isShowing());
        // What the page at that address shows for that session: the user's devices.
        assertTrue(fetch(url, cookie).contains("<h1>Demo User</h1>"));
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertFalse(report.progressDialog.isShowing());
        // A volume key leaves the report open; back closes it.
        report.onKeyDown(android.view.KeyEvent.KEYCODE_VOLUME_UP, null);
        assertFalse(report.isFinishing());
        report.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertTrue(report.isFinishing());
    }

    private static String fetch(String url, String cookie) throws java.io.IOException {
        // Fetches the address outside the WebView with the same cookie, so the check covers what
        // the server returns for that session. readAllBytes needs Java 9 or later.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        c.setRequestProperty("Cookie", cookie);
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    @Test
    public void testScreenShowsItsTextAndRequestsThePedometerReport() {
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        assertEquals(Arrays.asList("心率图心率图"), Host.texts(test));
        Host.pump(1500);
        // The progress dialog showed while the request ran and closed with its reply.
        assertTrue(ShadowDialog.getShownDialogs().contains(test.progressDialog));
        assertFalse(test.progressDialog.isShowing());
    }
}
