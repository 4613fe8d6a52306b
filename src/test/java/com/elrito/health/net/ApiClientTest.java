package com.elrito.health.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elrito.health.Host;
import com.elrito.health.entity.Device;
import com.elrito.health.entity.DeviceSearchOpt;
import com.elrito.health.entity.MobileDevicAndLocationSet;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Before
    public void setUp() {
        Host.server();
    }

    private static Map<String, Object> serial(String serialnumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("Serialnumber", serialnumber);
        return map;
    }

    @Test
    public void datesInRepliesBecomeDates() {
        Device device = ApiClient.postMapForObject("GetDeviceDetial", serial("35080000000006"), Device.class);
        assertEquals("35080000000006", device.getSerialNumber());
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
        MobileDevicAndLocationSet set = ApiClient.postForRawObject("GetDeviceList", "Opt", opt, MobileDevicAndLocationSet.class);
        assertEquals(3, set.getTotal());
        assertEquals(2, set.getRows().size());
        assertEquals(37, set.getRows().get(0).getDeviceTypeID());
    }

    @Test
    public void stringRepliesComeBackAsText() {
        Map<String, Object> body = serial("35080000000006");
        body.put("IsOpen", true);
        assertEquals("命令已经加入队列", ApiClient.postMapForString("SHX007SetGPSOpen", body));
        assertNull(ApiClient.postMapForObject("GetDeviceDetial", serial("none"), Device.class));
    }
}
