/*
 * Carries the query window for one device's state history: a serial number plus start and end
 * times. No check enforces StartTime before EndTime, and a null bound is stored like any other
 * value.
 */
package com.elrito.health.entity;

import com.elrito.health.common.JsonUtil;

import java.io.Serializable;
import java.util.Date;

public class SHX913DeviceStateHistoryOpt implements Serializable
{
	private static final long serialVersionUID = 1L;

	public Date getEndTime()
	{
		return EndTime;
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

	public void setSerialnumber(String serialnumber)
	{
		Serialnumber = serialnumber;
	}

	public void setStartTime(Date startTime)
	{
		StartTime = startTime;
	}

	/** 开始时间 */
	public Date StartTime;
	/** 结束时间 */
	public Date EndTime;
	/** 设备序列号 */
	public String Serialnumber;
	@Override
	public String toString()
	{
		return JsonUtil.toJson(this);
	}

}
