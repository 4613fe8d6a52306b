package com.elrito.health.entity;

import com.elrito.health.common.JsonUtil;

import java.io.Serializable;

/**
 * SHX007设备配置
 */
public class SHX007Device_Config implements Serializable {

	/**
	 * Changing this value makes earlier serialized copies unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/** GPS是否打开 */
	public boolean GPSState;
	/** 防火墙, "true"/"True"为开 */
	public String Fanghuoqiang;
	/** 连续定位间隔 */
	public String IntervalTime;
	/** 按键1号码 */
	public String Key1CallNo;
	/** 按键2号码 */
	public String Key2CallNo;
	/** 按键3号码 */
	public String Key3CallNo;
	/** SOS号码 */
	public String KeySOSCallNo;
	/** 监听号码 */
	public String ListenNum;

	/**
	 * Primitive, so it is false when the server leaves it out.
	 */
	public boolean getGPSState() {
		return GPSState;
	}

	public String getFanghuoqiang() {
		return Fanghuoqiang;
	}

	/**
	 * A string, so any number in it must be parsed by the reader.
	 */
	public String getIntervalTime() {
		return IntervalTime;
	}

	public String getKey1CallNo() {
		return Key1CallNo;
	}

	public String getKey2CallNo() {
		return Key2CallNo;
	}

	public String getKey3CallNo() {
		return Key3CallNo;
	}

	public String getKeySOSCallNo() {
		return KeySOSCallNo;
	}

	public String getListenNum() {
		return ListenNum;
	}

	@Override
	public String toString() {
		return JsonUtil.toJson(this);
	}

}
