/*
 * Key/value pair whose Value string can hold a bracketed, comma-separated list of numbers, which
 * getListValue turns into doubles when asked.
 */
package com.elrito.health.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class SHX009ResultDataRow implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 返回对象
	 */
	public String Key;

	/**
	 * Value 解析后的数值列表
	 */
	public ArrayList<Double> ListValue;

	/**
	 * 返回对象值
	 */
	public String Value;

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getKey() {
		return Key;
	}

	/**
	 * Builds the list once and caches it. It removes the brackets, splits on commas and parses
	 * each piece, so "[1.5,2]" gives [1.5, 2.0]. It also rewrites Value without the brackets. A
	 * parse failure keeps the numbers parsed so far. Later setValue calls don't change the cached
	 * list.
	 */
	public ArrayList<Double> getListValue() {
		if (ListValue != null) {
			return ListValue;
		} else {
			ListValue = new ArrayList<Double>();
			if (!TextUtils.isEmpty(Value))
				try {
					Value = Value.replace("[", "");
					Value = Value.replace("]", "");

					String[] vList = Value.split(",");

					for (String item : vList) {
						double result = Double.parseDouble(item);
						ListValue.add(result);
					}
				} catch (Exception ex) {
					System.out.println(ex.getMessage());
				}
			return ListValue;
		}

	}

	public String getValue() {
		return Value;
	}

	public void setKey(String key) {
		Key = key;
	}

	public void setValue(String value) {
		Value = value;
	}

}
