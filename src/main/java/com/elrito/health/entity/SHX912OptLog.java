/*
 * Records one arming, disarming or alarm change for a device, keyed by Id and SerialNumber and
 * stamped with OptTime. Each of the three log strings is stored exactly as given, so building the
 * before and after text joined by | is the caller's job.
 */
package com.elrito.health.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 设备布防、撤防、报警操作日志表
 * 
 */
public class SHX912OptLog implements Serializable
{
	private static final long serialVersionUID = 1L;

	public String getAlarmOptLog()
	{
		return AlarmOptLog;
	}

	public String getDisarmOptLog()
	{
		return DisarmOptLog;
	}

	public String getId()
	{
		return Id;
	}

	public Date getOptTime()
	{
		return OptTime;
	}

	public String getSerialNumber()
	{
		return SerialNumber;
	}

	public String getTrigerOptLog()
	{
		return TrigerOptLog;
	}

	public void setAlarmOptLog(String alarmOptLog)
	{
		AlarmOptLog = alarmOptLog;
	}

	public void setDisarmOptLog(String disarmOptLog)
	{
		DisarmOptLog = disarmOptLog;
	}

	public void setId(String id)
	{
		Id = id;
	}

	/**
	 * Stores the passed Date reference itself, so later changes to that Date object show through
	 * getOptTime.
	 */
	public void setOptTime(Date optTime)
	{
		OptTime = optTime;
	}

	public void setSerialNumber(String serialNumber)
	{
		SerialNumber = serialNumber;
	}

	public void setTrigerOptLog(String trigerOptLog)
	{
		TrigerOptLog = trigerOptLog;
	}

	/** 触发方式操作记录 记录设置前和设置后的内容 分割符 | */
	private String TrigerOptLog;
	/** 布撤防状态操作记录 记录设置前和设置后的内容 分割符 | */
	private String DisarmOptLog;
	/** 报警方式操作记录 记录设置前和设置后的内容 分割符| */
	private String AlarmOptLog;
	/** udid序列号 */
	private String SerialNumber;
	/** 记录操作生成日期 */
	private Date OptTime;
	/** id */
	private String Id;
}
