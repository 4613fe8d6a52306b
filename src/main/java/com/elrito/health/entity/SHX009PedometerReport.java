/*
 * One row of a pedometer report: a record count, a timestamp, distance strings, a length string
 * and a step count. toString goes through JsonUtil, so printing a report shows its JSON form
 * instead of the default identity string.
 */
package com.elrito.health.entity;

import com.elrito.health.common.JsonUtil;

import java.io.Serializable;
import java.util.Date;

public class SHX009PedometerReport implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 总记录
	 */
	public int Count;

	/**
	 * 时间
	 */
	public Date Dt;

	/**
	 * 公里
	 */
	public String K;

	/**
	 * 米
	 */
	public String Mi;

	/**
	 * A String, like K and Mi, so summing several reports requires parsing these values first.
	 */
	public String StrLength;

	/**
	 * 步数
	 */
	public int value;

	public int getCount() {
		return Count;
	}

	public Date getDt() {
		return Dt;
	}

	public String getK() {
		return K;
	}

	public String getMi() {
		return Mi;
	}

	public String getStrLength() {
		return StrLength;
	}

	public int getValue() {
		return value;
	}

	public void setCount(int count) {
		Count = count;
	}

	public void setDt(Date dt) {
		Dt = dt;
	}

	public void setK(String k) {
		K = k;
	}

	public void setMi(String mi) {
		Mi = mi;
	}

	public void setStrLength(String strLength) {
		StrLength = strLength;
	}

	public void setValue(int value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return JsonUtil.toJson(this);
	}

}
