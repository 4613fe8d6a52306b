/*
 * Serializable snapshot of a device's current pedometer state: an on/off flag, distance strings, a
 * length string, start and update times, a step count and the record _id. The fields are public
 * and also have accessors. Nothing here computes the distances from the step count or checks that
 * they agree.
 */
package com.elrito.health.entity;

import java.io.Serializable;
import java.util.Date;

public class SHX009PedometerCur implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 是否开启
	 */
	public boolean IsOpen;

	/**
	 * 公里
	 */
	public String K;

	/**
	 * 米
	 */
	public String Mi;

	/**
	 * 终端设备序列号
	 */
	public String Serialnumber;

	/**
	 * 开始时间
	 */
	public Date StartTime;

	/**
	 * Kept as a String, like K and Mi, so any arithmetic on it needs parsing by the caller first.
	 */
	public String StrLength;

	/**
	 * 更新时间
	 */
	public Date UDate;

	/**
	 * 数据ID
	 */
	public String _id;
	/**
	 * 步数
	 */
	public int value;

	public String getK() {
		return K;
	}

	public String getMi() {
		return Mi;
	}

	public String getSerialnumber() {
		return Serialnumber;
	}

	public Date getStartTime() {
		return StartTime;
	}

	public String getStrLength() {
		return StrLength;
	}

	public Date getUDate() {
		return UDate;
	}

	public int getValue() {
		return value;
	}

	public String get_id() {
		return _id;
	}

	/**
	 * Boolean getter named by the is-prefix convention on a field already called IsOpen; setIsOpen
	 * is its matching setter.
	 */
	public boolean isIsOpen() {
		return IsOpen;
	}

	public void setIsOpen(boolean isOpen) {
		IsOpen = isOpen;
	}

	public void setK(String k) {
		K = k;
	}

	public void setMi(String mi) {
		Mi = mi;
	}

	public void setSerialnumber(String serialnumber) {
		Serialnumber = serialnumber;
	}

	public void setStartTime(Date startTime) {
		StartTime = startTime;
	}

	public void setStrLength(String strLength) {
		StrLength = strLength;
	}

	public void setUDate(Date uDate) {
		UDate = uDate;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public void set_id(String _id) {
		this._id = _id;
	}
}
