package com.elrito.health.entity;

import com.elrito.health.common.JsonUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * 设备详情(GetDeviceDetial)
 */
public class Device implements Serializable {

	/**
	 * Instances are Serializable, and changing this value makes earlier serialized copies
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/** 设备号 */
	public String SerialNumber;
	/** 设备名称 */
	public String DeviceName;
	/** 设备类型 */
	public int DeviceTypeID;
	/** 出厂日期 */
	public Date OutDate;
	/** 设备电话号码 */
	public String TelPhoneNum;
	/** 围栏半径(米), 0为未设置 */
	public int GF_Width;
	/** 最后位置 */
	public LastLocation LastLocation;
	/** SHX007配置 */
	public SHX007Device_Config SHX007Device_Config;
	/** SHX520配置 */
	public SHX520Device_Config SHX520Device_Config;
	/** SHX008配置 */
	public SSHX008_Config SHX008_DeviceConfig;

	public String getSerialNumber() {
		return SerialNumber;
	}

	public String getDeviceName() {
		return DeviceName;
	}

	/**
	 * 37 and 27 select the SHX520 config when the listen number is loaded.
	 */
	public int getDeviceTypeID() {
		return DeviceTypeID;
	}

	public Date getOutDate() {
		return OutDate;
	}

	public String getTelPhoneNum() {
		return TelPhoneNum;
	}

	public int getGF_Width() {
		return GF_Width;
	}

	public LastLocation getLastLocation() {
		return LastLocation;
	}

	public SHX007Device_Config getSHX007Device_Config() {
		return SHX007Device_Config;
	}

	public SHX520Device_Config getSHX520Device_Config() {
		return SHX520Device_Config;
	}

	public SSHX008_Config getSHX008_DeviceConfig() {
		return SHX008_DeviceConfig;
	}

	/**
	 * The JSON uses the field names as keys, so renaming a field changes them.
	 */
	@Override
	public String toString() {
		return JsonUtil.toJson(this);
	}

}
