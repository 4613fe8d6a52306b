package com.elrito.health.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrito.health.Host;
import com.elrito.health.R;
import com.elrito.health.common.AppConfig;
import com.elrito.health.common.TimeUtil;
import com.elrito.health.entity.MobileDevicAndLocation;
import com.elrito.health.entity.SHX009DataItemHistory;
import com.elrito.health.entity.SHX009ResultDataRow;
import com.elrito.health.util.FileCache;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.achartengine.GraphicalView;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** Heart rate, ECG and stress screens and the camera pulse meter. */
@RunWith(RobolectricTestRunner.class)
public class HealthTest {

    static final String BAND = "35080000000006";
    // HeartRate and Raw of the band's newest and older file (stubs/server/seed.json).
    static final List<Double> RATES_NEW = list(74, 76, 78, 77, 79, 80, 78, 76, 75, 74, 76, 78, 80, 81, 79, 77, 76, 75, 74, 75);
    static final List<Double> RATES_OLD = list(70, 71, 73, 72, 74, 75, 73, 71, 70, 69, 70, 72, 74, 76, 75, 73, 72, 71, 70, 71);
    static final List<Double> RAW_NEW = list(508, 525, 640, 850, 575, 498, 488, 502, 512, 519, 530, 630, 840, 580, 500, 490, 498, 510, 516, 522);
    static final List<Double> RAW_OLD = list(512, 530, 610, 820, 560, 500, 490, 505, 515, 520, 528, 600, 810, 570, 505, 492, 500, 512, 518, 525);

    FileCache cache;

    @Before
    public void setUp() {
        Host.server();
        device(BAND, 20);
        // Cleared so that each test loads the history list for the current device again.
        AppConfig.historyItems = null;
        cache = new FileCache(RuntimeEnvironment.getApplication());
        // Emptied so that files come from the service, not from another test's cache.
        cache.clear();
        // Toast checks then see only this test's toasts.
        ShadowToast.reset();
    }

    static List<Double> list(double... values) {
        List<Double> list = new ArrayList<>();
        for (double v : values) {
            list.add(v);
        }
        return list;
    }

    static void device(String serial, int type) {
        MobileDevicAndLocation device = new MobileDevicAndLocation();
        device.Serialnumber = serial;
        device.DeviceTypeID = type;
        AppConfig.mobileDeviceLocation = device;
    }

    static <T extends Activity> T open(Class<T> type) {
        T activity = type.cast(Host.start(new Intent(RuntimeEnvironment.getApplication(), type)));
        Host.pump(2000);
        return activity;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Host.pump(2000);
    }

    static GraphicalView chart(View view) {
        if (view instanceof GraphicalView) {
            return (GraphicalView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GraphicalView chart = chart(((ViewGroup) view).getChildAt(i));
                if (chart != null) {
                    return chart;
                }
            }
        }
        return null;
    }

    /** The y values of the screen's chart series, read while no tick is rebuilding it. */
    static List<Double> plotted(Activity activity) {
        // The chart is found depth-first from the decor view, and its last series holds the
        // plotted values.
        XYMultipleSeriesDataset dataset = chart(activity.getWindow().getDecorView()).getDataset();
        // Ticks rebuild the dataset, so it is read under its lock.
        synchronized (dataset) {
            XYSeries series = dataset.getSeriesAt(dataset.getSeriesCount() - 1);
            List<Double> ys = new ArrayList<>();
            for (int i = 0; i < series.getItemCount(); i++) {
                // Each x must equal its index: points sit at 0, 1, 2, ….
                assertEquals(i, series.getX(i), 0);
                ys.add(series.getY(i));
            }
            return ys;
        }
    }

    /** Cardiogram playback: the values padded to 25 with their own start, shown turned by some steps. */
    static void assertPlaysBack(List<Double> values, List<Double> ys) {
        List<Double> padded = new ArrayList<>(values);
        // Worked example: 20 values get their first 5 appended to reach 25. 3 values grow
        // 3→6→12→24→25, each round copying from the start at most as many as are already there.
        while (padded.size() < 25) {
            padded.addAll(new ArrayList<>(padded.subList(0, Math.min(25 - padded.size(), padded.size()))));
        }
        assertEquals(25, ys.size());
        // Any of the 25 rotations matches, since playback may have moved on by any number of
        // steps.
        for (int turn = 0; turn < 25; turn++) {
            List<Double> turned = new ArrayList<>(padded.subList(turn, 25));
            turned.addAll(padded.subList(0, turn));
            if (turned.equals(ys)) {
                return;
            }
        }
        throw new AssertionError(ys + " is no turn of " + padded);
    }

    /** The chart's values move on within a second. */
    static void assertMoves(Activity activity) {
        List<Double> before = plotted(activity);
        // At most 20 pumps of 50 ms, one second in all, waiting for a change.
        for (int i = 0; i < 20 && before.equals(plotted(activity)); i++) {
            Host.pump(50);
        }
        assertFalse("the chart moves on", before.equals(plotted(activity)));
    }

    static String date(int item) {
        return TimeUtil.formatDateOf(AppConfig.historyItems.get(item).getDatetime());
    }

    static SHX009ResultDataRow row(String key, String value) {
        SHX009ResultDataRow row = new SHX009ResultDataRow();
        row.Key = key;
        row.Value = value;
        return row;
    }

    @Test
    public void heartRatePlaysTheNewestFileAndStepsThroughTheDays() {
        ActivityCardiogram1 screen = open(ActivityCardiogram1.class);
        assertEquals(2, AppConfig.historyItems.size());
        // Average heart rate, respiratory rate and RR interval of the newest file.
        assertEquals(Arrays.asList("77", "17", "781"),
                Arrays.asList(text(screen, R.id.heart_rate), text(screen, R.id.avg), text(screen, R.id.heart_rate_unit)));
        assertEquals(date(0), text(screen, R.id.date_info));
        assertPlaysBack(RATES_NEW, plotted(screen));
        assertMoves(screen);
        assertPlaysBack(RATES_NEW, plotted(screen));

        // History index 0 is the newest. Prev from it has nothing, and next goes to the older file
        // at index 1.
        click(screen, R.id.prev);
        assertEquals(screen.getString(R.string.no_more_prev), ShadowToast.getTextOfLatestToast());
        click(screen, R.id.next);
        assertEquals(date(1), text(screen, R.id.date_info));
        assertEquals(Arrays.asList("72", "15", "830"),
                Arrays.asList(text(screen, R.id.heart_rate), text(screen, R.id.avg), text(screen, R.id.heart_rate_unit)));
        assertPlaysBack(RATES_OLD, plotted(screen));
        click(screen, R.id.next);
        assertEquals(screen.getString(R.string.no_more_next), ShadowToast.getTextOfLatestToast());
        click(screen, R.id.prev);
        assertPlaysBack(RATES_NEW, plotted(screen));

        screen.findViewById(R.id.more).performClick();
        assertTrue(Host.next(screen, 1000) instanceof ActivityCardiogramMoreInfo1);
    }

    @Test
    public void heartRateDetailShowsAveragesRelaxationAndFatigue() {
        ActivityCardiogramMoreInfo1 detail = open(ActivityCardiogramMoreInfo1.class);
        // average heart rate, respiratory rate, RR interval, fatigue word of HeartAge 38, relaxation
        List<String> figures = Arrays.asList(text(detail, R.id.max), text(detail, R.id.min), text(detail, R.id.maxString),
                text(detail, R.id.unit), text(detail, R.id.value));
        assertEquals(Arrays.asList("77", "17", "781", "疲劳", "2%"), figures);
        assertPlaysBack(RATES_NEW, plotted(detail));
        // 24 and 25 fall on either side of a level boundary.
        assertEquals("旺盛", detail.describeLevel(24));
        assertEquals("正常", detail.describeLevel(25));

        click(detail, R.id.date_next);
        assertEquals(date(1), text(detail, R.id.date));
        assertEquals("72", text(detail, R.id.max));
        // Relaxation is 2% for the newest file and 3% for the older.
        assertEquals("3%", text(detail, R.id.value));
        assertPlaysBack(RATES_OLD, plotted(detail));
        click(detail, R.id.date_next);
        assertEquals(detail.getString(R.string._after_data_unavailable), ShadowToast.getTextOfLatestToast());
        click(detail, R.id.date_prev);
        assertEquals(date(0), text(detail, R.id.date));
    }

    @Test
    public void ecgScrollsTheRawSamplesAndStepsThroughTheDays() {
        ActivityElectrocarDiogram ecg = open(ActivityElectrocarDiogram.class);
        List<Double> ys = plotted(ecg);
        // 1000 points built from the 20 raw samples: every plotted value is one of them, and each
        // of them appears.
        assertEquals(1000, ys.size());
        assertTrue(RAW_NEW.containsAll(ys) && ys.containsAll(RAW_NEW));
        assertMoves(ecg);
        // The ECG starts at the newest file, so prev shows the no-earlier toast.
        click(ecg, R.id.ecg_date_prev);
        assertEquals(ecg.getString(R.string._pre_data_unavailable), ShadowToast.getTextOfLatestToast());
        click(ecg, R.id.ecg_date_next);
        assertEquals(date(1), text(ecg, R.id.ecg_date));
        ys = plotted(ecg);
        assertEquals(1000, ys.size());
        assertTrue(RAW_OLD.containsAll(ys) && ys.containsAll(RAW_OLD));
        ecg.findViewById(R.id.more).performClick();
        assertTrue(Host.next(ecg, 1000) instanceof ActivityCardiogramMoreInfo1);
    }

    @Test
    public void stressShowsTheDayFiguresAndStaysAtEitherEnd() {
        ActivityPressure stress = open(ActivityPressure.class);
        List<String> newest = Arrays.asList("77", "17", "Stress index: 2, lower means calmer");
        List<String> older = Arrays.asList("72", "15", "Stress index: 3, lower means calmer");
        assertEquals(newest, stressFigures(stress));
        // The older file is read under its own name, not from the newest one's cache.
        click(stress, R.id.next);
        assertEquals(older, stressFigures(stress));
        assertEquals(date(1), text(stress, R.id.btn_date));
        // The older file is cached under its own FileName.
        assertTrue(cache.exists(AppConfig.historyItems.get(1).FileName));
        ShadowToast.reset();
        click(stress, R.id.next);
        // At the older end, next shows one toast and leaves the figures alone. Moving back to the
        // newest shows none, and prev there shows the second.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(older, stressFigures(stress));
        click(stress, R.id.prev);
        assertEquals(newest, stressFigures(stress));
        click(stress, R.id.prev);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(newest, stressFigures(stress));
    }

    static List<String> stressFigures(ActivityPressure stress) {
        return Arrays.asList(text(stress, R.id.summary), text(stress, R.id.ekg_result), text(stress, R.id.description));
    }

    @Test
    public void heartRate519ShowsTheLastRateAndItsTime() {
        device("35080000000037", 37);
        ActivityCardiogram519 screen = open(ActivityCardiogram519.class);
        assertEquals("76", text(screen, R.id.first_value));
        // Taken 20 minutes before the seed's reference time, which the server puts at now.
        long ago = System.currentTimeMillis() - new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .parse(text(screen, R.id.oxygen), new java.text.ParsePosition(0)).getTime();
        // Parsing returns null on a mismatch, which fails the test. The 2-minute margin covers the
        // time between the server setting now and this read.
        assertTrue(ago >= 20 * 60000L && ago < 22 * 60000L);
    }

    @Test
    public void plainHeartChartItsDetailAndTheSurfaceTrace() {
        ActivityCardiogram chart = open(ActivityCardiogram.class);
        // This chart plots the rates as they are, with no padding or rotation.
        assertEquals(RATES_NEW, plotted(chart));
        assertEquals("77", text(chart, R.id.heart_rate));
        chart.findViewById(R.id.more).performClick();
        Activity more = Host.next(chart, 1000);
        assertTrue(more instanceof ActivityCardiogramMoreInfo);
        Host.pump(2000);
        assertEquals(RATES_NEW, plotted(more));
        assertTrue(Host.texts(more).containsAll(Arrays.asList("77", "17")));

        // Under Robolectric the surface gives no canvas, so the trace's timer thread ends at its first
        // line; the trace is read from its samples.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // The timer thread's exception is swallowed. The handler is restored right after opening,
        // so later failures still surface.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> { });
        ActivitySurfaceViewDrawer trace = open(ActivitySurfaceViewDrawer.class);
        Thread.setDefaultUncaughtExceptionHandler(before);
        assertEquals(RATES_NEW, trace.samples);
    }

    @Test
    public void cameraPulseMeterFollowsTheFrames() {
        HeartActivity meter = Robolectric.buildActivity(HeartActivity.class).setup().get();
        Camera camera = HeartActivity.camera;
        Camera.Parameters parameters = camera.getParameters();
        // With an 8x8 preview, an NV21 frame is 64 luma bytes plus 32 chroma bytes, 96 in all.
        parameters.setPreviewSize(8, 8);
        camera.setParameters(parameters);
        meter.findViewById(R.id.heart_flash_on).performClick();
        assertEquals("torch", camera.getParameters().getFlashMode());
        assertTrue(shadowOf(camera).isPreviewing());
        // Frames of 8x8 NV21: a brightness that drops for 5 of every 10 frames of 50 ms, 120 a minute.
        for (int i = 0; i < 60; i++) {
            byte[] frame = new byte[96];
            // Luma is 220 for 5 frames and 190 for 5: a 10-frame period of 500 ms, 120 a minute.
            Arrays.fill(frame, 0, 64, (byte) (i % 10 < 5 ? 220 : 190));
            for (int k = 64; k < 96; k++) {
                // Even chroma bytes are 200 and odd ones 128.
                frame[k] = (byte) (k % 2 == 0 ? 200 : 128);
            }
            shadowOf(camera).invokePreviewCallback(frame);
            // Each frame lands 50 ms after the one before, so the 60 frames span 3 s.
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
        }
        assertEquals(60, meter.graphView.getValues().size());
        // Only the two brightness levels appear among the 60 values.
        assertEquals(2, new java.util.HashSet<>(meter.graphView.getValues()).size());
        String pulse = text(meter, R.id.heart_pulse);
        assertTrue(pulse, pulse.matches("\\d+ bpm"));
        int bpm = Integer.parseInt(pulse.split(" ")[0]);
        // 120 is expected, and the accepted range is above 100 up to 125.
        assertTrue(pulse, bpm > 100 && bpm <= 125);
        meter.findViewById(R.id.heart_flash_off).performClick();
        assertEquals("off", camera.getParameters().getFlashMode());
        // Flash off also stops the preview. Switching on again clears the pulse text.
        assertFalse(shadowOf(camera).isPreviewing());
        meter.findViewById(R.id.heart_flash_on).performClick();
        assertEquals("", text(meter, R.id.heart_pulse));
    }

    @Test
    public void cachedFileIsReadWithValuesCutToWholeNumbers() {
        // The newest file is cached with other figures than the server's: the screen shows the cache.
        open(ActivityCardiogram1.class).finish();
        String name = AppConfig.historyItems.get(0).FileName;
        cache.write(new SHX009ResultDataRow[] { row("HeartRate", "[60,61.5,62]"), row("AverageHeartRate", "[66.9]"),
                row("AverageRespiratoryRate", "[12.2]"), row("AverageRrInt", "[900]") }, name);
        ActivityCardiogram1 screen = open(ActivityCardiogram1.class);
        // 66.9 becomes 66 and 12.2 becomes 12, cut rather than rounded. The chart keeps 61.5.
        assertEquals(Arrays.asList("66", "12", "900"),
                Arrays.asList(text(screen, R.id.heart_rate), text(screen, R.id.avg), text(screen, R.id.heart_rate_unit)));
        assertPlaysBack(list(60, 61.5, 62), plotted(screen));
    }

    @Test
    public void fileWithoutHeartRateIsFetchedAgainOnceAndTheLoadEnds() {
        // A cached file without heart rates: the server's copy replaces it and is shown.
        open(ActivityCardiogram1.class).finish();
        String name = AppConfig.historyItems.get(0).FileName;
        cache.write(new SHX009ResultDataRow[] { row("AverageHeartRate", "[50.0]") }, name);
        ActivityCardiogram1 screen = open(ActivityCardiogram1.class);
        assertPlaysBack(RATES_NEW, plotted(screen));
        // Nine rows is the server's copy, replacing the one-row cache.
        assertEquals(9, ((SHX009ResultDataRow[]) cache.read(name)).length);

        // A file the server has no rows for: the loaders try once more, then stop with an empty chart.
        SHX009DataItemHistory gone = new SHX009DataItemHistory();
        gone.FileName = BAND + "_gone";
        // The Datetime is copied so that the date label has a time to format.
        gone.Datetime = AppConfig.historyItems.get(1).Datetime;
        AppConfig.historyItems.set(1, gone);
        click(screen, R.id.next);
        // A dialog no longer showing means the load ended.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, screen.heartRates.size());
        ActivityCardiogramMoreInfo1 detail = open(ActivityCardiogramMoreInfo1.class);
        click(detail, R.id.date_next);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ActivityElectrocarDiogram ecg = open(ActivityElectrocarDiogram.class);
        click(ecg, R.id.ecg_date_next);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pickingAnotherDeviceDropsTheFormerDevicesHistoryAndItsArrowsStopAtTheEnd() {
        // Loads the band's history first, so switching devices has something to drop.
        assertEquals("77", text(open(ActivityCardiogram1.class), R.id.heart_rate));
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        Host.pump(1500);
        list.listView.performItemClick(null, 2, 2); // Tracker 25: no heart files
        assertEquals("35080000000025", AppConfig.mobileDeviceLocation.getSerialnumber());
        ActivityCardiogram1 screen = open(ActivityCardiogram1.class);
        // The new device has an empty history list, so the band's figures are gone.
        assertEquals(0, AppConfig.historyItems.size());
        assertFalse(Host.texts(screen).contains("77"));
        click(screen, R.id.next);
        assertEquals(screen.getString(R.string.no_more_next), ShadowToast.getTextOfLatestToast());
        ActivityCardiogramMoreInfo1 detail = open(ActivityCardiogramMoreInfo1.class);
        click(detail, R.id.date_next);
        assertEquals(detail.getString(R.string._after_data_unavailable), ShadowToast.getTextOfLatestToast());
        ActivityElectrocarDiogram ecg = open(ActivityElectrocarDiogram.class);
        click(ecg, R.id.ecg_date_next);
        assertEquals(ecg.getString(R.string._after_data_unavailable), ShadowToast.getTextOfLatestToast());
        ActivityPressure stress = open(ActivityPressure.class);
        click(stress, R.id.next);
        // The stress screen uses its own end-of-data texts.
        assertEquals("No later data", ShadowToast.getTextOfLatestToast());
        click(stress, R.id.prev);
        assertEquals("No earlier data", ShadowToast.getTextOfLatestToast());
    }
}
