/*
 * Robolectric tests that drive ApiClient's post helpers and message popping against a stub server,
 * then check a log file helper. Each test sends a request and asserts on the converted reply:
 * dates, paged lists, plain text, null for unknown devices, and text that must survive escaping.
 * The message test queues one extra message on StubServer and pops until it appears. The last test
 * prepares fake external storage before asking LogFiles for a logger.
 */
package com.elrito.health.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;

import com.elrito.health.Host;
import com.elrito.health.entity.Device;
import com.elrito.health.entity.DeviceSearchOpt;
import com.elrito.health.entity.MG_UserMsgM;
import com.elrito.health.entity.MobileDevicAndLocationSet;
import com.elrito.health.entity.SHX520Device_Config;
import com.elrito.health.util.LogFiles;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * Host.server() runs before every test, so each test starts from that setup rather than
     * depending on test order.
     */
    @Before
    public void setUp() {
        Host.server();
    }

    /**
     * Builds the single-key request body that most endpoints here take; callers add extra keys to
     * the returned mutable map.
     */
    private static Map<String, Object> serialBody(String serialnumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("Serialnumber", serialnumber);
        return map;
    }

    @Test
    public void datesInRepliesBecomeDates() {
        Device device = ApiClient.postMapForObject("GetDeviceDetial", serialBody("35080000000006"), Device.class);
        assertEquals("35080000000006", device.getSerialNumber());
        // The 24L forces long arithmetic, so the bound is 86,400,000 ms, one day; a GPS time that
        // is not converted to a recent Date fails this check.
        long age = System.currentTimeMillis() - device.getLastLocation().getGpsTime().getTime();
        assertTrue("seeded a few minutes ago: " + age, age >= 0 && age < 24L * 3600 * 1000);
    }

    @Test
    public void listRepliesCarryTotalAndRows() {
        DeviceSearchOpt opt = new DeviceSearchOpt();
        opt.setLoginName("demo");
        opt.setIncludLow(true);
        opt.setPageIndex(1);
        opt.setPageSize(2);
        // The options object is sent under the "Opt" key; with page size 2 and three matching
        // devices, the reply should report a total of 3 but carry only 2 rows.
        MobileDevicAndLocationSet set = ApiClient.postForRawObject("GetDeviceList", "Opt", opt, MobileDevicAndLocationSet.class);
        assertEquals(3, set.getTotal());
        assertEquals(2, set.getRows().size());
        assertEquals(37, set.getRows().get(0).getDeviceTypeID());
    }

    @Test
    public void stringRepliesComeBackAsText() {
        Map<String, Object> body = serialBody("35080000000006");
        body.put("IsOpen", true);
        assertEquals("命令已经加入队列", ApiClient.postMapForString("SHX007SetGPSOpen", body));
        // A serial number the server does not know yields null rather than an exception.
        assertNull(ApiClient.postMapForObject("GetDeviceDetial", serialBody("none"), Device.class));
    }

    @Test
    public void poppedMessagesComeBackWithOrWithoutText() {
        StubServer.queueMessage("{\"Desc\":\"[SHX520_434B_Voice]\",\"To\":\"35080000000037\",\"Url\":\"v.amr\"}");
        MG_UserMsgM message = ApiClient.getInstance().popMessage();
        assertEquals("设备位置已更新\n北京市朝阳区建国路88号", message.getContext());
        // Other seeded messages may come first, so pop until the queued one (matched by its Url)
        // is reached.
        while (message != null && !"v.amr".equals(message.getUrl())) {
            message = ApiClient.getInstance().popMessage();
        }
        assertEquals("[SHX520_434B_Voice]", message.getDesc());
        // The queued JSON has no context field, so the popped message's context stays null.
        assertNull(message.getContext());
    }

    @Test
    public void slashesAndQuotesInReplyTextsStay() {
        Map<String, Object> body = serialBody("35080000000037");
        // The slash and embedded quotes check that the value survives escaping both when it is
        // sent and when it is read back.
        body.put("ListenNo", "010/5555 \"home\"");
        ApiClient.postMapForString("SHX520SetListenNo", body);
        SHX520Device_Config config = ApiClient.postMapForObject("GetSHX520_Config", serialBody("35080000000037"), SHX520Device_Config.class);
        assertEquals("010/5555 \"home\"", config.getListenNo());
    }

    @Test
    public void logFilesAreNamedByDayAndOnlyThoseOverAWeekOldGo() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // Registers block counts for the storage root so StatFs queries on it report free space.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        File logs = new File(Environment.getExternalStorageDirectory(), "logs");
        logs.mkdirs();
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        // Subtracting 86,400,000 ms gives yesterday's name; the year-2000 file is far older than a
        // week.
        File old = new File(logs, "20000101.log"), yesterday = new File(logs, day.format(new Date(System.currentTimeMillis() - 86400000L)) + ".log");
        old.createNewFile();
        yesterday.createNewFile();
        String path = LogFiles.loggerFor(this).logWarn("test", "text");
        // The path returned by logWarn should be today's file, named yyyyMMdd plus ".log".
        assertEquals(new File(logs, day.format(new Date()) + ".log").getPath(), new File(path).getPath());
        assertFalse(old.exists());
        assertTrue(yesterday.exists());
    }
}
