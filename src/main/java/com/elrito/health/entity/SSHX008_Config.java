package com.elrito.health.entity;

import java.io.Serializable;

public class SSHX008_Config implements Serializable
{
	private static final long serialVersionUID = 1L;

	public short getAlarmType()
	{
		return AlarmType;
	}

	public int getIsEle()
	{
		return IsEle;
	}

	public int getIsEleOpen()
	{
		return IsEleOpen;
	}

	public int getMaxNum()
	{
		return MaxNum;
	}

	public String getSOSNum1()
	{
		return SOSNum1;
	}

	public String getSOSNum2()
	{
		return SOSNum2;
	}

	public String getSOSNum3()
	{
		return SOSNum3;
	}

	public String getSOSNum4()
	{
		return SOSNum4;
	}

	public String getSerialnumber()
	{
		return Serialnumber;
	}

	public boolean isAcc()
	{
		return Acc;
	}

	public boolean isIsFang()
	{
		return IsFang;
	}

	public boolean isIsGPS()
	{
		return IsGPS;
	}

	public void setAcc(boolean acc)
	{
		Acc = acc;
	}

	public void setAlarmType(short alarmType)
	{
		AlarmType = alarmType;
	}

	public void setIsEle(int isEle)
	{
		IsEle = isEle;
	}

	public void setIsEleOpen(int isEleOpen)
	{
		IsEleOpen = isEleOpen;
	}

	public void setIsFang(boolean isFang)
	{
		IsFang = isFang;
	}

	public void setIsGPS(boolean isGPS)
	{
		IsGPS = isGPS;
	}

	public void setMaxNum(int maxNum)
	{
		MaxNum = maxNum;
	}

	public void setSOSNum1(String sOSNum1)
	{
		SOSNum1 = sOSNum1;
	}

	public void setSOSNum2(String sOSNum2)
	{
		SOSNum2 = sOSNum2;
	}

	public void setSOSNum3(String sOSNum3)
	{
		SOSNum3 = sOSNum3;
	}

	public void setSOSNum4(String sOSNum4)
	{
		SOSNum4 = sOSNum4;
	}

	public void setSerialnumber(String serialnumber)
	{
		Serialnumber = serialnumber;
	}
	/**
	 * No range check is done; keeping MaxNum within 200 is left to callers.
	 */
	private int MaxNum;// 告警点最大存贮数 rge 200
	/**
	 * Java's int default of 0 matches the documented default for both power-protection flags.
	 */
	private int IsEleOpen;// 是否电保护开启 key 否 string rgex 0|1 默认值 0
	private int IsEle;// 是否电保护截电 key 否 string rgex 0|1 默认值 0
	/**
	 * The pattern allows letters, digits, '_' and '-', but not a leading '_' or '-' nor the pair
	 * "_-". So "ab_c-1" passes, while "_ab" and "a_-b" fail.
	 */
	private String Serialnumber;// 设备编码 key 是 string rgex ^(?![_-])(?!.*?_-)[a-zA-Z0-9_-]+
	private String SOSNum1;// SOS 电话 1号码 key否 string rgex ^1d{10}
	private String SOSNum2;// SOS 电话 2号码 key 否 string rgex ^1d{10}
	private String SOSNum3;// SOS 电话 3号码 key 否 string rgex ^1d{10}
	private String SOSNum4;// SOS 电话 4号码 key 否 string rgex ^1d{10}
	/**
	 * Java's boolean default of false matches the documented default for IsGPS, Acc and IsFang.
	 */
	private boolean IsGPS;// 是否开启 GPS key 否 boolean true：是／false：否 string 默认值
							// false
	private boolean Acc;// 是否开启 Acc key 否 boolean true：是／false：否 string 默认值 false
	private short AlarmType;// 告警类型 key 是 string rgex 0：短信 ／ 1：电话 默认值 0或者
							// 多个以|分割
	private boolean IsFang;// 是否布防 key 否 boolean true：是／false：否 string 默认值 false
}
