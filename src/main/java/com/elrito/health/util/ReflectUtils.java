package com.elrito.health.util;

import com.elrito.health.common.JsonUtil;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ReflectUtils {

	/** 属性名加前缀, 如 ("name","set") 得 "setName" */
	public static String prefixed(String name, String prefix) {
		// Only the first character is upper-cased; an empty name throws
		// StringIndexOutOfBoundsException from substring(0, 1).
		return prefix + name.substring(0, 1).toUpperCase() + name.substring(1);
	}

	/**
	 * Matches by name only, so any overload counts; an empty array gives false.
	 */
	public static boolean hasMethod(Method[] methods, String name) {
		for (Method method : methods) {
			if (method.getName().equals(name))
				return true;
		}
		return false;
	}

	/** 把JSON数组逐项转成 classOfT 实体, 放进新建的 listClass 列表 */
	@SuppressWarnings("unchecked")
	public static <T> List<T> parseList(JSONArray array, Class<? extends List> listClass, Class<T> classOfT)
			throws JSONException {
		List<T> list;
		try {
			// listClass needs an accessible no-argument constructor; any failure to build it is
			// rethrown as IllegalArgumentException.
			list = listClass.newInstance();
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
		for (int i = 0; i < array.length(); i++) {
			// Throws JSONException if an element is not a JSON object; the array's order is kept.
			list.add(JsonUtil.fromJson(array.getJSONObject(i), classOfT));
		}
		return list;
	}
}
