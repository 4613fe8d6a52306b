/*
 * Creates and upgrades the app's SQLite database, which holds device notifications
 * (DeviceMessage), saved login accounts and user messages (MG_UserMsgM). The one-argument
 * constructor opens it under the static name and version. The four-argument one also saves the
 * version in the "systemSet" preferences and overwrites both statics, so helpers built afterwards
 * with the short form open the same file. Android runs onCreate for a new file and onUpgrade when
 * the requested version is higher than the stored one.
 */
package com.elrito.health.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {
	private static final String TAG = DatabaseHelper.class.getName();
	// 数据库名称
	public static String dbName = "citymanbu";
	// 数据库版本
	public static int dbVersion = 5;

	private SQLiteDatabase database;
	private Context context;

	// 用户信息表
	public static String userTable = "User_table";
	
	public DatabaseHelper(Context context) {
		super(context, dbName, null, dbVersion);
		this.context = context;
	}

	public DatabaseHelper(Context context, String dbName, SQLiteDatabase.CursorFactory factory,
			int dbVersion) {
		// The factory argument is ignored; null is always passed on.
		super(context, dbName, null, dbVersion);
		SharedPreferences sPre = context.getSharedPreferences("systemSet",
				Context.MODE_PRIVATE);
		sPre.edit().putInt("DataBaseVersion", dbVersion).commit();
		// Overwriting the statics changes the name and version that later one-argument helpers and
		// DeviceMessageDao.save use.
		DatabaseHelper.dbVersion = dbVersion;
		DatabaseHelper.dbName = dbName;
	}
  


	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.i("ALARM LIST CREATE", "CREATING DATABASE....");
		// 创建通知表
		db.execSQL(" CREATE TABLE DeviceMessage ( _id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "serial_number VARCHAR(60) NOT NULL,"
				+ " receive_date datetime NOT NULL,"
				+ " title VARCHAR(60) NOT NULL,"
				+ " context TEXT NOT NULL );");
		//创建用户表 
		db.execSQL("create table if not exists  "
	                + userTable+" (_id integer primary key,username text, password text, issaved INTEGER)");
		
		 // 创建用户消息表
		StringBuffer sb = new StringBuffer();
		sb.append("create table if not exists ");
		// The table name equals the entity class's simple name, and every column but _id carries
		// the S520WATCH_ prefix, because EntityDao derives both from the class by reflection.
		sb.append("MG_UserMsgM ");
		sb.append("(_id char(100) primary key,");
		sb.append("S520WATCH_IsRead integer,");
		sb.append("S520WATCH_UserId char(100),");
		sb.append("S520WATCH_SendState integer,");
		sb.append("S520WATCH_From varchar(20),");
		sb.append("S520WATCH_To varchar(20),");
		sb.append("S520WATCH_MsgType integer,");
		sb.append("S520WATCH_Url char(200),");
		sb.append("S520WATCH_CreateTime datetime,");
		sb.append("S520WATCH_Title char(30),");
		sb.append("S520WATCH_Context char(10000),");
		sb.append("S520WATCH_ContextData char(100),");
		sb.append("S520WATCH_Desc char(40),");
		sb.append("S520WATCH_From_Id integer,");
		sb.append("S520WATCH_From_U_Image char(200),");
		sb.append("S520WATCH_FromName char(100),");
		sb.append("S520WATCH_IsTODevice varchar(5),");
		sb.append("S520WATCH_IIsSender integer)");
		db.execSQL(sb.toString());
		this.database = db;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
				+ newVersion + ", which will destroy all old data");
		// Only DeviceMessage is dropped, since its CREATE has no IF NOT EXISTS and would fail
		// otherwise; the user and message tables keep their rows and existing columns.
		db.execSQL("DROP TABLE IF EXISTS DeviceMessage");
		onCreate(db);
	}

}
