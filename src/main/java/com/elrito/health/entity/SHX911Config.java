/*
 * Holds per-device settings: three private int settings reached only through accessors, and three
 * last-update values that are public fields as well as bean properties. Nothing here converts or
 * checks values, and all six start at 0 when constructed.
 */
package com.elrito.health.entity;

import java.io.Serializable;

/**
 * 设备配置表
 * 
 */
public class SHX911Config implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int _heart_beat = 0;// 心跳频率
	private int _timing_tracking = 0;// 定时追踪
	private int _vibrate_alarm = 0;// 震动灵敏度
	/**
	 * Kept as a raw int; no conversion to decimal form happens in this class, so callers apply it
	 * themselves.
	 */
	public int LastUpdateLat;// 1 要转换成小数位后六位的格式。
	public int LastUpdateLng;// 1 要转换成小数位后六位的格式。
	public int LastUpdateVer;

	public int getLastUpdateLat()
	{
		return LastUpdateLat;
	}

	public int getLastUpdateLng()
	{
		return LastUpdateLng;
	}

	public int getLastUpdateVer()
	{
		return LastUpdateVer;
	}

	public int get_heart_beat()
	{
		return _heart_beat;
	}

	public int get_timing_tracking()
	{
		return _timing_tracking;
	}

	public int get_vibrate_alarm()
	{
		return _vibrate_alarm;
	}

	public void setLastUpdateLat(int lastUpdateLat)
	{
		LastUpdateLat = lastUpdateLat;
	}

	public void setLastUpdateLng(int lastUpdateLng)
	{
		LastUpdateLng = lastUpdateLng;
	}

	public void setLastUpdateVer(int lastUpdateVer)
	{
		LastUpdateVer = lastUpdateVer;
	}

	public void set_heart_beat(int _value)
	{
		this._heart_beat = _value;
	}

	public void set_timing_tracking(int _value)
	{
		this._timing_tracking = _value;
	}

	public void set_vibrate_alarm(int _value)
	{
		this._vibrate_alarm = _value;
	}
}
