/*
 * Stores each incoming device message twice: once in MG_UserMsgM through a reflection-based
 * EntityDao, and once as a notification row in DeviceMessage, which can then be listed and
 * deleted. open() must run before save, deleteById or isOpen can work, because they use the
 * writable handle it sets. queryAll reads through the helper on its own.
 */
package com.elrito.health.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.elrito.health.entity.MG_UserMsgM;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 表设备消息表，用来本地保存message信息
 * */

public class DeviceMessageDao {
    
	private static final String TAG = DeviceMessageDao.class.getName();
	
	private final Context context;
	// 数据库操作对象
	private SQLiteDatabase db;
	// 数据库操作对象
	private DatabaseHelper helper;
	
	public static final String[] columns = new String[] {
		"_id",//主键id id
		"serial_number",//消息的编号
		"receive_date",//接收时间
		"title",//消息的标题 
		"context"//消息的内容
	};

	public DeviceMessageDao(Context context){
		this.context = context;
		helper = new DatabaseHelper(context);
	}
	
	
	/**
	 * Returns null when the query finds no rows; otherwise the cursor already sits on its first
	 * row, so callers read it before moving, and they must close it.
	 */
	private Cursor queryTable(String table,String selection,String[] selectionArgs,
			String[] columns,String sortOrder){
		Cursor cursor = null;
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
		builder.setTables(table);
		cursor = builder.query(helper.getReadableDatabase(),columns, selection, selectionArgs, null, null, sortOrder);
		if(cursor != null){
			if(!cursor.moveToFirst()){
				cursor.close();
				cursor = null;
			}	
		}
		return cursor;
	}
	
	/**
	 * 保存设备消息
	 * @param mg_user
	 * @return long
	 */
	public long save(MG_UserMsgM mg_user){
		EntityDao dao = new EntityDao(this.context, DatabaseHelper.dbName, 
				null, DatabaseHelper.dbVersion, 1);
	     ContentValues cv = new ContentValues();
	     String receive_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
	     long mms = System.currentTimeMillis();
		 // The creation time is set ten seconds ahead of now, so 12:00:00 becomes 12:00:10.
		 mg_user.setCreateTime(new Date(mms+10000));
		 String title = mg_user.getDesc();
		 int type = mg_user.getMsgType();
		//插入到用户消息表
		mg_user.setUserId(mg_user.getFrom());
	    dao.insert(mg_user);
		//插入到通知表当中 
		cv.put(DeviceMessageDao.columns[2], receive_date);
		cv.put(DeviceMessageDao.columns[3], mg_user.getTitle());
		cv.put(DeviceMessageDao.columns[4], mg_user.getContext());
		cv.put(DeviceMessageDao.columns[1], mg_user.getFrom());
		// _id is left out so SQLite assigns it; the result is the new row id, or -1 if the insert
		// fails.
		return db.insert("DeviceMessage", null, cv);
	}
	
	// 判断连接是否关闭
	public boolean isOpen(){
		if(db != null)
		    return db.isOpen();
		
		return false;
	}
	
	/**
	 * 根据Id删除
	 * @param id
	 * @return boolean
	 */
	public boolean deleteById(Integer id){
		// Returns false when no row has that id.
		return db.delete("DeviceMessage","_id=" + id,null) > 0;
	}
	
	
	
	// 打开数据库连接
	public DeviceMessageDao open(){
		db = helper.getWritableDatabase();
		return this;
	}
	
	// 关闭数据库连接
	public void close(){
		helper.close();
	}
	
	
	/**
	 * 查询所有设备消息
	 */
	public Cursor queryAll(){
		return queryTable("DeviceMessage", null, null, DeviceMessageDao.columns, null);
	}
	
}
