/*
 * Carries the filter for a pedometer report: device serial number, start and end times and an
 * HourCount interval. Fields are public with plain accessors and no checks, and HourCount starts
 * at 0.
 */
package com.elrito.health.entity;

import com.elrito.health.common.JsonUtil;

import java.io.Serializable;
import java.util.Date;

public class SearchBox_SHX009PedometerReport implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Static accessor for the serialization constant; it always returns 1L and has no effect on
	 * instances.
	 */
	public static long getSerialversionuid()
	{
		return serialVersionUID;
	}

	public Date getEndTime()
	{
		return EndTime;
	}

	public int getHourCount()
	{
		return HourCount;
	}

	public String getSerialnumber()
	{
		return Serialnumber;
	}

	public Date getStartTime()
	{
		return StartTime;
	}

	public void setEndTime(Date endTime)
	{
		EndTime = endTime;
	}

	public void setHourCount(int hourCount)
	{
		HourCount = hourCount;
	}

	public void setSerialnumber(String serialnumber)
	{
		Serialnumber = serialnumber;
	}

	public void setStartTime(Date startTime)
	{
		StartTime = startTime;
	}

	/** 设备Serialnumber */
	public String Serialnumber;
	/** 开始时间 */
	public Date StartTime;
	/** 结束时间 */
	public Date EndTime;
	/** 间隔 */
	public int HourCount;

	@Override
	public String toString()
	{
		return JsonUtil.toJson(this);
	}

}
