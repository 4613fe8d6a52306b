/*
 * Holds one page of grid rows plus a total count; setValue fills both from a JSONObject with
 * "total" and "rows" keys.
 */
package com.elrito.health.entity;

import com.elrito.health.util.ReflectUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * EasyUIDataGrid数据实体
 * 
 */
public class EasyUIDataGrid<T> implements Serializable {
	public List<T> rows;
	public int total;

	public List<T> getRows() {
		return rows;
	}

	public int getTotal() {
		return total;
	}

	public void setRows(List<T> rows) {
		this.rows = rows;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setValue(JSONObject json, Class<T> classOfT) {
		setTotal(json.optInt("total"));
		// A missing "total" gives 0, but a missing or non-array "rows" throws, and the catch
		// leaves rows unchanged after total is already set.
		try {
			setRows((List) ReflectUtils.parseList(json.getJSONArray("rows"), ArrayList.class, classOfT));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
