package com.elrito.health.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;

import com.elrito.health.entity.MG_UserMsgM;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The message table: MG_UserMsgM mapped onto it by reflection, both ways. */
@RunWith(RobolectricTestRunner.class)
public class EntityDaoTest {

    /**
     * Every one of the 18 mapped fields gets a non-default value, so a field lost on the way in or
     * out shows up in the JSON comparison below.
     */
    private static MG_UserMsgM fullMessage() {
        MG_UserMsgM m = new MG_UserMsgM();
        m.set_id("id-1");
        m.setIsRead(0);
        m.setUserId("35080000000037");
        m.setSendState(3);
        m.setFrom("35080000000037");
        m.setTo("demo");
        m.setMsgType(5);
        m.setUrl("/sdcard/recored/a.amr");
        m.setCreateTime(new Date(1797000000000L));
        m.setTitle("语音");
        m.setContext("hello");
        m.setContextData("data");
        m.setDesc("[SHX520_434B_Voice]");
        m.setFrom_Id(7);
        m.setFrom_U_Image("face.png");
        m.setFromName("Watch");
        m.setIsTODevice("true");
        m.setIIsSender(true);
        return m;
    }

    @Test
    public void messageFieldsMapOntoTheirColumnsAndBack() {
        EntityDao dao = new EntityDao(RuntimeEnvironment.getApplication(), DatabaseHelper.dbName, null, DatabaseHelper.dbVersion, 1);
        MG_UserMsgM m = fullMessage();
        ContentValues values = dao.toContentValues(m);
        // There is one entry per field, so 18 means no field is skipped and nothing extra is
        // written.
        assertEquals(18, values.size());
        assertEquals("id-1", values.getAsString("_id"));
        assertEquals("[SHX520_434B_Voice]", values.getAsString("S520WATCH_Desc"));
        // The flag goes in as a Boolean, but the raw query below reads it back from the table as
        // the integer 1.
        assertEquals(Boolean.TRUE, values.getAsBoolean("S520WATCH_IIsSender"));
        dao.insert(m);

        try (Cursor c = dao.getDatabase().rawQuery("select S520WATCH_IIsSender, S520WATCH_CreateTime, S520WATCH_MsgType from MG_UserMsgM", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(1, c.getInt(0));
            // The time is stored as "yyyy-MM-dd HH:mm:ss" text, so milliseconds are lost.
            // 1797000000000 is a whole second, which lets the JSON comparison below still match.
            assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(m.getCreateTime()), c.getString(1));
            assertEquals(5, c.getInt(2));
        }

        MG_UserMsgM back = dao.query(MG_UserMsgM.class, false, null, "_id=?", new String[] { "id-1" }, null, null, null, null).get(0);
        // Comparing the Gson output checks every field at once, the Date included.
        assertEquals(new com.google.gson.Gson().toJson(m), new com.google.gson.Gson().toJson(back));

        back.setIsRead(1);
        back.setIIsSender(false);
        // The IsRead=1 query finds the row only if the update actually stored the new value.
        dao.update(back, "_id=?", new String[] { "id-1" });
        List<MG_UserMsgM> read = dao.query(MG_UserMsgM.class, false, null, "S520WATCH_IsRead=?", new String[] { "1" }, null, null, null, null);
        assertEquals(1, read.size());
        assertFalse(read.get(0).getIIsSender());
    }

    @Test
    public void savedPushGoesToTheMessageTableAndTheAlarmList() {
        DeviceMessageDao dao = new DeviceMessageDao(RuntimeEnvironment.getApplication()).open();
        MG_UserMsgM m = fullMessage();
        // With no user id, save must take the owner from the message, as checked below.
        m.setUserId(null);
        long before = System.currentTimeMillis();
        assertTrue(dao.save(m) > 0);
        try (Cursor c = dao.queryAll()) {
            assertEquals(1, c.getCount());
            // serial_number holds 35080000000037 even though the user id was cleared before
            // saving.
            assertEquals("35080000000037", c.getString(c.getColumnIndexOrThrow("serial_number")));
            assertEquals("语音", c.getString(c.getColumnIndexOrThrow("title")));
            assertEquals("hello", c.getString(c.getColumnIndexOrThrow("context")));
        }
        dao.close();
        EntityDao entities = new EntityDao(RuntimeEnvironment.getApplication(), DatabaseHelper.dbName, null, DatabaseHelper.dbVersion, 1);
        MG_UserMsgM stored = entities.query(MG_UserMsgM.class, false, null, null, null, null, null, null, null).get(0);
        // The owner is the sender; the time is ten seconds ahead, so it sorts after what is shown.
        assertEquals("35080000000037", stored.getUserId());
        // before is cut to whole seconds because stored times drop milliseconds. For example,
        // 12345678 ms becomes 12345000, so the stored time must be at least 12354000.
        assertTrue(stored.getCreateTime().getTime() >= before / 1000 * 1000 + 9000);
    }
}
