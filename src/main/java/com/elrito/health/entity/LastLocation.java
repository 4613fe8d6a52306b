package com.elrito.health.entity;

import com.elrito.health.common.JsonUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * 设备最后位置
 */
public class LastLocation implements Serializable {

	/**
	 * Changing this value makes earlier serialized copies unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/** 报警类型 */
	public int AlarmType;
	/** 电量 */
	public int Electricity;
	/** 信号 */
	public int Signal;
	/** 最后活动时间 */
	public Date LastActivityTime;
	/** 定位时间 */
	public Date GpsTime;
	/** 纠偏纬度 */
	public double OffsetLat;
	/** 纠偏经度 */
	public double OffsetLng;
	/** 速度(km/h) */
	public double Speed;

	public int getAlarmType() {
		return AlarmType;
	}

	public int getElectricity() {
		return Electricity;
	}

	public int getSignal() {
		return Signal;
	}

	public Date getLastActivityTime() {
		return LastActivityTime;
	}

	public Date getGpsTime() {
		return GpsTime;
	}

	public double getOffsetLat() {
		return OffsetLat;
	}

	public double getOffsetLng() {
		return OffsetLng;
	}

	public double getSpeed() {
		return Speed;
	}

	/**
	 * Dates are written as "/Date(ms)/".
	 */
	@Override
	public String toString() {
		return JsonUtil.toJson(this);
	}

}
