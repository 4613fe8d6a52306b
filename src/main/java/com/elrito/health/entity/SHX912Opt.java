/*
 * Carries one device's arming and alarm-routing settings as seven String fields with plain getters
 * and setters and no checks. Every value stays text, including the numeric status codes, so
 * comparisons must use string values such as "1" rather than ints. AlarmType may hold several
 * codes joined by |, which callers split themselves.
 */
package com.elrito.health.entity;

import java.io.Serializable;

/**
 * 设备布防和拆防表
 * 
 */
public class SHX912Opt implements Serializable
{
	private static final long serialVersionUID = 1L;

	public String getAdminstrator1()
	{
		return Adminstrator1;
	}

	public String getAdminstrator2()
	{
		return Adminstrator2;
	}

	public String getAlarmType()
	{
		return AlarmType;
	}

	public String getDisarmStatus()
	{
		return DisarmStatus;
	}

	public String getId()
	{
		return Id;
	}

	public String getPhoneNumber()
	{
		return PhoneNumber;
	}

	public String getTrigerType()
	{
		return TrigerType;
	}

	public void setAdminstrator1(String adminstrator1)
	{
		Adminstrator1 = adminstrator1;
	}

	public void setAdminstrator2(String adminstrator2)
	{
		Adminstrator2 = adminstrator2;
	}

	/**
	 * Stored whole; a value like "0|2" is kept as one string and is not parsed here.
	 */
	public void setAlarmType(String alarmType)
	{
		AlarmType = alarmType;
	}

	public void setDisarmStatus(String disarmStatus)
	{
		DisarmStatus = disarmStatus;
	}

	public void setId(String id)
	{
		Id = id;
	}

	public void setPhoneNumber(String phoneNumber)
	{
		PhoneNumber = phoneNumber;
	}

	public void setTrigerType(String trigerType)
	{
		TrigerType = trigerType;
	}

	/** 触发方式 0小、中报警 1小、中、大报警 */
	private String TrigerType;
	/** 布撤防状态 0撤防 1布防 */
	private String DisarmStatus;
	/** 报警方式 0电话 1短信，2平台 多个以|分割 */
	private String AlarmType;
	/** 管理员一 平台UserID或11位手机号 */
	private String Adminstrator1;
	/** 管理员二 平台UserID或11位手机号 */
	private String Adminstrator2;
	/** id */
	private String Id;
	/** 设备手机号 */
	private String PhoneNumber;
}
