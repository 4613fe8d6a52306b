/*
 * Maps plain entity objects to SQLite rows by reflection. The table is the class's simple name,
 * and each field with a setter becomes a column with the S520WATCH_ prefix, except _id.
 * toContentValues turns an object into column values for insert and update, and cursorToList turns
 * query rows back into new objects by stripping the prefix and calling setters. Helpers are shared
 * per Context through a static cache, so every EntityDao on one Context works through one helper.
 */
package com.elrito.health.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elrito.health.common.DateUtil;
import com.elrito.health.util.LogFiles;
import com.elrito.health.util.Logger;
import com.elrito.health.util.ReflectUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class EntityDao {

	protected Logger log = LogFiles.loggerFor(this);
	/**
	 * Keyed by Context and never emptied, so the first helper made for a Context, with its name
	 * and version, is reused by every later EntityDao on it.
	 */
	public static final Map<Context, DatabaseHelper> helperCache = new HashMap<Context, DatabaseHelper>();// 缓存db,避免并发锁
	private DatabaseHelper helper;

	public static final String[] userColumns = new String[] { "username",// 帐号
			"password",// 密码
			"issaved" // 是否保存密码 1为保存 0为删除
	};

	public EntityDao(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version, int dbType) {
		// Locking on the Context keeps two threads from each creating a helper for the same
		// Context.
		synchronized (context) {
			helper = helperCache.get(context);
			if (helper == null) {
				helper = new DatabaseHelper(context, name, factory, version);
				helperCache.put(context, helper);
			}
		}
	}

	public SQLiteDatabase getDatabase() {
		return helper.getWritableDatabase();
	}


	/**
	 * Walks the cursor from its current position, builds one instance per row with the no-argument
	 * constructor, and fills it; the cursor is closed in every case. Any reflection error is
	 * logged and stops the walk, so the list then holds only the rows converted before it.
	 */
	public <T> List<T> cursorToList(Class<T> clazz, Cursor cursor) {
		List<T> resultList = new ArrayList<T>();
		int i;
		Date date;
		Object value;
		Method[] methods = clazz.getDeclaredMethods();
		String[] columns = cursor.getColumnNames();
		try {
			while (cursor.moveToNext()) {
				T obj = clazz.newInstance();
				for (i = 0; i < columns.length; i++) {
					String columnName = columns[i];// 表中各字段
					// For example, column S520WATCH_Title becomes Title, so the class needs a
					// declared field named exactly Title and a public setter taking that field's
					// type; a column with no matching setter is skipped.
					if (!columnName.equals("_id")) {// 主键id与GUID映射处理
						columnName = columnName.replace("S520WATCH_", "");
					}
					String methodName = ReflectUtils.prefixed(columnName, "set");
					if (ReflectUtils.hasMethod(methods, methodName)) {
						Field field = clazz.getDeclaredField(columnName);
						field.setAccessible(true);
						Class<?> type = field.getType();
						Method mthd = clazz.getMethod(methodName, type);
						value = null;
						if (type == String.class) {
							value = cursor.getString(i);
						} else if (type == Integer.class || type == int.class) {
							value = cursor.getInt(i);
						} else if (type == Short.class || type == short.class) {
							value = cursor.getShort(i);
						} else if (type == Long.class || type == long.class) {
							value = cursor.getLong(i);
						} else if (type == Double.class || type == double.class) {
							value = cursor.getDouble(i);
						} else if (type == Boolean.class || type == boolean.class) {
							value = (cursor.getInt(i) == 1 ? true : false);
						} else if (type == Float.class || type == float.class) {
							value = cursor.getFloat(i);
						} else if (type == Date.class) {
							date = DateUtil.parseDate("yyyy-MM-dd HH:mm:ss", cursor.getString(i));
							value = date;
						}
						mthd.invoke(obj, value);
					}
				}
				resultList.add(obj);
			}
		} catch (IllegalAccessException e) {
			log.logErrorWithTag("ContentValues()", e);
		} catch (InstantiationException e) {
			log.logErrorWithTag("ContentValues()", e);
		} catch (SecurityException e) {
			log.logErrorWithTag("ContentValues()", e);
		} catch (NoSuchMethodException e) {
			log.logErrorWithTag("ContentValues()", e);
		} catch (NoSuchFieldException e) {
			log.logErrorWithTag("ContentValues()", e);
		} catch (IllegalArgumentException e) {
			log.logErrorWithTag("ContentValues()", e);
		} catch (InvocationTargetException e) {
			log.logErrorWithTag("ContentValues()", e);
		} finally {
			cursor.close();
		}

		return resultList;
	}

	public <T> List<T> query(Class<T> clazz, boolean distinct, String[] columns,
			String selection, String[] selectionArgs, String groupBy,
			String having, String orderBy, String limit) {
		// The table name comes from the class, so clazz must match a table of the same simple
		// name, such as MG_UserMsgM.
		return cursorToList(clazz, helper.getWritableDatabase().query(distinct,
				clazz.getSimpleName(), columns, selection, selectionArgs,
				groupBy, having, orderBy, limit));
	}

	public <T> void insert(T entity) {
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = toContentValues(entity);
		// The insert result is discarded, so a failed insert is not reported to the caller.
		db.insert(entity.getClass().getSimpleName(), null, values);
	}

	public <T> void update(T entity, String whereClause, String[] whereArgs) {
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = toContentValues(entity);
		db.update(entity.getClass().getSimpleName(), values, whereClause,
				whereArgs);
	}

	/**
	 * Reads every declared field that has a setter through its public getter; a null value matches
	 * no branch, and its column is left out. A setter without a public getter throws
	 * NoSuchMethodException, which is logged and ends the loop, returning only the columns
	 * gathered so far.
	 */
	public <T> ContentValues toContentValues(T entity) {
		Object value;
		ContentValues values = new ContentValues();
		Class<?> clazz = entity.getClass();
		Method[] methods = clazz.getDeclaredMethods();
		Field[] fields = clazz.getDeclaredFields();
		int i;
		try {
			for (i = 0; i < fields.length; i++) {
				fields[i].setAccessible(true);
				String name = fields[i].getName();// 属性名称
				String methodName = ReflectUtils.prefixed(name, "set");// set方法名称
				String getMethodName = ReflectUtils.prefixed(name, "get");// get方法名称
				if (ReflectUtils.hasMethod(methods, methodName)) {
					Method mthd = clazz.getMethod(getMethodName);// 获取get方法
					value = mthd.invoke(entity);// 调用Get方法获取属性值
					if (!name.equals("_id")) {// 数据库操作实际是针对表中GUID进行操作，因此对属性名称进行映射匹配
						name = "S520WATCH_" + name;
					}
					if (value instanceof Integer) {
						values.put(name, (Integer) value);
					} else if (value instanceof Byte) {
						values.put(name, (Byte) value);
					} else if (value instanceof Short) {
						values.put(name, (Short) value);
					} else if (value instanceof byte[]) {
						values.put(name, (byte[]) value);
					} else if (value instanceof Double) {
						values.put(name, (Double) value);
					} else if (value instanceof Boolean) {
						values.put(name, (Boolean) value);
					} else if (value instanceof Float) {
						values.put(name, (Float) value);
					} else if (value instanceof Long) {
						values.put(name, (Long) value);
					} else if (value instanceof Date) {
						// Stored as text in the same pattern cursorToList parses.
						values.put(name, DateUtil.formatDate("yyyy-MM-dd HH:mm:ss",(Date) value));
					} else if (value instanceof String) {
						values.put(name, (String) value);
					} else if (value instanceof UUID) {
						// A UUID _id is narrowed to the field's declared type: its hashCode for
						// int, its upper 64 bits for long, its text for String; other UUID fields
						// are stored as text.
						if ("_id".equals(name)) {// 主键ID以数据库自增长为主，而GUID要进行转换
							Class<?> fieldType = fields[i].getType();
							if (fieldType == int.class || fieldType == Integer.class) {
								values.put(name, value.hashCode());
							} else if (fieldType == long.class || fieldType == Long.class) {
								values.put(name,((UUID) value).getMostSignificantBits());
							} else if (fieldType == String.class) {
								values.put(name, value.toString());
							}
						} else {
							values.put(name, value.toString());
						}
					}
				}
			}
		} catch (SecurityException e) {
			log.logErrorWithTag("ContentValues()", e);
		} catch (NoSuchMethodException e) {
			log.logErrorWithTag("ContentValues()", e);
		} catch (IllegalArgumentException e) {
			log.logErrorWithTag("ContentValues()", e);
		} catch (IllegalAccessException e) {
			log.logErrorWithTag("ContentValues()", e);
		} catch (InvocationTargetException e) {
			log.logErrorWithTag("ContentValues()", e);
		}
		return values;
	}

}
