package com.elrito.health.entity;

import com.elrito.health.common.JsonUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * SHX520设备配置
 */
public class SHX520Device_Config implements Serializable {

	/**
	 * Changing this value makes earlier serialized copies unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/** 按键1号码 */
	public String ButtonNo1;
	/** 按键2号码 */
	public String ButtonNo2;
	/** 监听号码 */
	public String ListenNo;
	/** SOS号码 */
	public String SOSNo;
	/** 上传间隔 */
	public String Interval;
	/** 防火墙, "true"为开 */
	public String Fanghuoqiang;
	/** 工作模式, -1为未设置 */
	public int WorkMode;
	/** 已完成步数 */
	public int FinishStepCount;
	/** 计步是否在运行 */
	public boolean IsPerdometerRunning;
	/** 最后心率 */
	public int LastHeartRate;
	/** 最后心率时间 */
	public Date LastHeartRateTime;

	public String getButtonNo1() {
		return ButtonNo1;
	}

	public String getButtonNo2() {
		return ButtonNo2;
	}

	public String getListenNo() {
		return ListenNo;
	}

	public String getSOSNo() {
		return SOSNo;
	}

	public String getInterval() {
		return Interval;
	}

	public String getFanghuoqiang() {
		return Fanghuoqiang;
	}

	/**
	 * When absent from the JSON this is 0, not -1.
	 */
	public int getWorkMode() {
		return WorkMode;
	}

	public int getFinishStepCount() {
		return FinishStepCount;
	}

	public boolean getIsPerdometerRunning() {
		return IsPerdometerRunning;
	}

	public int getLastHeartRate() {
		return LastHeartRate;
	}

	/**
	 * Parsed from "/Date(ms)/" or bare milliseconds, and null if neither matches.
	 */
	public Date getLastHeartRateTime() {
		return LastHeartRateTime;
	}

	@Override
	public String toString() {
		return JsonUtil.toJson(this);
	}

}
