package com.elrito.health.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON与实体之间的转换. Keys are the entities' field names. Dates are written as "/Date(ms)/" and
 * read from that form, from "Date(ms+zzzz)" or from bare milliseconds (what fixDateJson leaves).
 */
public class JsonUtil {

	/**
	 * Group 1 is the signed milliseconds, and any offset is ignored. "/Date(1400000000000)/",
	 * "Date(1400000000000+0800)" and "1400000000000" all give 1400000000000.
	 */
	private static final Pattern DATE = Pattern.compile("/?(?:Date\\()?(-?\\d+)(?:[+-]\\d{4})?\\)?/?");

	private static final Gson gson = new GsonBuilder()
			.registerTypeAdapter(Date.class, new JsonSerializer<Date>() {
				@Override
				public JsonElement serialize(Date src, Type type, JsonSerializationContext context) {
					return new JsonPrimitive("/Date(" + src.getTime() + ")/");
				}
			})
			.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
				@Override
				public Date deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
					Matcher m = DATE.matcher(json.getAsString().trim());
					// A string that does not match gives a null Date rather than an error.
					return m.matches() ? new Date(Long.parseLong(m.group(1))) : null;
				}
			}).create();

	public static String toJson(Object obj) {
		return gson.toJson(obj);
	}

	public static <T> T fromJson(JSONObject json, Class<T> clazz) {
		return gson.fromJson(json.toString(), clazz);
	}

	@SuppressWarnings("unchecked")
	public static <T> T[] fromJsonArray(JSONArray array, Class<T> clazz) {
		if (array == null)
			return null;
		// Asks Gson for a T[] class so that the array has the requested component type.
		return (T[]) gson.fromJson(array.toString(), Array.newInstance(clazz, 0).getClass());
	}

	/** 值可直接取出的类型(String、数字、布尔) */
	public static boolean isSimpleType(Class<?> clazz) {
		// Any Number subclass counts, not only the boxed primitives.
		return isPrimitiveType(clazz) || Number.class.isAssignableFrom(clazz);
	}

	/** 基本类型、其包装类与String, 即SharedPreferences可直接保存的类型 */
	public static boolean isPrimitiveType(Class<?> clazz) {
		return clazz.isPrimitive() || clazz == String.class || clazz == Boolean.class
				|| clazz == Integer.class || clazz == Long.class || clazz == Float.class
				|| clazz == Double.class || clazz == Short.class || clazz == Byte.class
				|| clazz == Character.class;
	}

	/** 由 [{name,value,domain,path}] 形式的JSON还原cookie */
	public static BasicCookieStore toCookieStore(String json) {
		// Null input gives a null store, not an empty one.
		if (json == null)
			return null;
		BasicCookieStore store = new BasicCookieStore();
		try {
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				// A missing "name" throws. A missing "value" becomes "", and a missing domain or
				// path is left null.
				BasicClientCookie cookie = new BasicClientCookie(item.getString("name"), item.optString("value"));
				cookie.setDomain(item.optString("domain", null));
				cookie.setPath(item.optString("path", null));
				store.addCookie(cookie);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return store;
	}
}
