/*
 * Holds the latest reported state of one device: fuel remaining, total consumption, OBD fault code
 * and data, last position text and update time. Every field is public and also has accessors, and
 * none are checked or derived here. toString delegates to JsonUtil.toJson.
 */
package com.elrito.health.entity;

import com.elrito.health.common.JsonUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * 设备状态表
 * 
 */
public class SHX913DeviceState implements Serializable
{
	private static final long serialVersionUID = 1L;

	public double getALV041()
	{
		return ALV041;
	}

	public double getALV045()
	{
		return ALV045;
	}

	public String getObdErrorCode()
	{
		return ObdErrorCode;
	}

	/**
	 * The field is named ObdInfo like its type; Java reads the name as the type in declarations
	 * and as the field in expressions.
	 */
	public ObdInfo getObdInfo()
	{
		return ObdInfo;
	}

	public String getSerialNumber()
	{
		return SerialNumber;
	}

	public Date getUpdateTime()
	{
		return UpdateTime;
	}

	public void setALV041(double alV041)
	{
		ALV041 = alV041;
	}

	public void setALV045(double alV045)
	{
		ALV045 = alV045;
	}

	public void setObdErrorCode(String obdErrorCode)
	{
		ObdErrorCode = obdErrorCode;
	}

	public void setObdInfo(ObdInfo obdInfo)
	{
		ObdInfo = obdInfo;
	}

	public void setSerialNumber(String serialNumber)
	{
		SerialNumber = serialNumber;
	}

	public void setUpdateTime(Date updateTime)
	{
		UpdateTime = updateTime;
	}

	/** ALV041 燃料剩余量 */
	public double ALV041;

	/** obd故障码 */
	public String ObdErrorCode;

	/** ALV045 总油耗 */
	public double ALV045;
	/** serialnumber */
	public String SerialNumber;

	/** OBD状态数据 */
	public ObdInfo ObdInfo;
	/** 更新时间 */
	public Date UpdateTime;
	/** 最后位置 */
	public String lastDr;
	@Override
	public String toString()
	{
		return JsonUtil.toJson(this);
	}


	public String getLastDr() {
		return lastDr;
	}


	public void setLastDr(String lastDr) {
		this.lastDr = lastDr;
	}
	
}
