package com.elrito.health.entity;

import com.elrito.health.common.JsonUtil;

import java.io.Serializable;

/**
 * 设备与其最新位置(GetDeviceList 的行). The spellings DeviecName and LastAcitivtyTime are the server's.
 */
public class MobileDevicAndLocation implements Serializable {

	/**
	 * Changing this value makes earlier serialized copies unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/** 设备号 */
	public String Serialnumber;
	/** 设备名称 */
	public String DeviecName;
	/** 设备类型 */
	public int DeviceTypeID;
	/** 地址 */
	public String Address;
	/** 电量(%) */
	public int Electricity;
	/** 速度 */
	public double Speed;
	/** 设备电话号码 */
	public String TelPhoneNum;
	/** 定位时间 yyyy-MM-dd HH:mm:ss */
	public String GpsTime;
	/** 最后活动时间 */
	public String LastAcitivtyTime;
	/** 到期时间 */
	public String OutTime;
	/** 定位类型, 1为GPS, 其他为LBS */
	public int Lty;
	/** 纠偏纬度 */
	public Double OffsetLat;
	/** 纠偏经度 */
	public Double OffsetLng;

	public String getSerialnumber() {
		return Serialnumber;
	}

	public String getDeviecName() {
		return DeviecName;
	}

	public int getDeviceTypeID() {
		return DeviceTypeID;
	}

	public String getAddress() {
		return Address;
	}

	public int getElectricity() {
		return Electricity;
	}

	public double getSpeed() {
		return Speed;
	}

	public String getTelPhoneNum() {
		return TelPhoneNum;
	}

	public String getGpsTime() {
		return GpsTime;
	}

	public String getLastAcitivtyTime() {
		return LastAcitivtyTime;
	}

	public String getOutTime() {
		return OutTime;
	}

	/**
	 * For example, 1 means a GPS fix, and 0 or 2 means LBS.
	 */
	public int getLty() {
		return Lty;
	}

	/**
	 * Boxed, so it is null when absent. Unboxing it to double then throws.
	 */
	public Double getOffsetLat() {
		return OffsetLat;
	}

	public Double getOffsetLng() {
		return OffsetLng;
	}

	@Override
	public String toString() {
		return JsonUtil.toJson(this);
	}

}
