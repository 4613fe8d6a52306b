/*
 * Holds one stored snapshot of a device's OBD data with its creation time, serial number and a
 * separate SerialNumber_Time string. Each field is public with plain accessors, and this class
 * derives none of them from the others, so SerialNumber_Time is whatever the caller sets.
 */
package com.elrito.health.entity;

import com.elrito.health.common.JsonUtil;

import java.io.Serializable;
import java.util.Date;

public class SHX913DeviceStateHistory implements Serializable
{
	private static final long serialVersionUID = 1L;

	public ObdInfo getObdInfo()
	{
		return ObdInfo;
	}

	public Date getSTime()
	{
		return STime;
	}

	public String getSerialNumber()
	{
		return SerialNumber;
	}

	public String getSerialNumber_Time()
	{
		return SerialNumber_Time;
	}

	public void setObdInfo(ObdInfo obdInfo)
	{
		ObdInfo = obdInfo;
	}

	public void setSTime(Date sTime)
	{
		STime = sTime;
	}

	public void setSerialNumber(String serialNumber)
	{
		SerialNumber = serialNumber;
	}

	public void setSerialNumber_Time(String serialNumber_Time)
	{
		SerialNumber_Time = serialNumber_Time;
	}

	/** OBD状态数据 */
	public ObdInfo ObdInfo;
	/** 生成时间 */
	public Date STime;
	/** serialnumber */
	public String SerialNumber;
	/** serialnumber_Time */
	public String SerialNumber_Time;
	@Override
	public String toString()
	{
		return JsonUtil.toJson(this);
	}

}
