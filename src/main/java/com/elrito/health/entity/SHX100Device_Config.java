/*
 * Holds a device configuration: a continuous-motion window given as hour, minute and span, minimum
 * and maximum speeds, two flags, two Acc send intervals, a total mileage, the serial number and a
 * Vision string. Every field is private and has a getter and setter that copy the value without
 * range checks. Rules such as minimum speed not exceeding maximum speed, or hour and minute being
 * valid clock values, are left to callers.
 */
package com.elrito.health.entity;

import java.io.Serializable;

public class SHX100Device_Config implements Serializable {

	/**
	 * The fixed version ID keeps serialized configurations readable while the field layout is
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 连续运动 时
	 */
	private int Co_ContinTimeHour;
	/**
	 * 连续运动 分
	 */
	private int Co_ContinTimeMin;
	/**
	 * 连续运动 持续时间
	 */
	private int Co_ContinTimeSpan;

	/**
	 * ContinuityElectric
	 */
	private boolean Co_Electric;
	/**
	 * 监测油电
	 */
	private boolean Co_Gasoline;
	/**
	 * 连续运动 最高车速
	 */
	private int Co_MaxSpeed;
	/**
	 * 连续运动 最低车速
	 */
	private int Co_MinSpeed;
	/**
	 * 熄火间隔
	 */
	private int Con_AccCloseSendTimeSpan;
	/**
	 * 点火间隔
	 */
	private int Con_AccOpenSendTimeSpan;
	/**
	 * 车辆总里程
	 */
	private int Dev_Mileage;
	/**
	 * 序列号
	 */
	private String Serialnumber;
	/**
	 * A free-form String; no format is enforced here.
	 */
	private String Vision;

	/**
	 * Hour, minute and span are stored separately, so callers build any time value from the three
	 * fields themselves.
	 */
	public int getCo_ContinTimeHour() {
		return Co_ContinTimeHour;
	}

	public int getCo_ContinTimeMin() {
		return Co_ContinTimeMin;
	}

	public int getCo_ContinTimeSpan() {
		return Co_ContinTimeSpan;
	}

	/**
	 * The maximum and minimum speed are set independently, so the object can hold a minimum
	 * greater than the maximum.
	 */
	public int getCo_MaxSpeed() {
		return Co_MaxSpeed;
	}

	public int getCo_MinSpeed() {
		return Co_MinSpeed;
	}

	public int getCon_AccCloseSendTimeSpan() {
		return Con_AccCloseSendTimeSpan;
	}

	public int getCon_AccOpenSendTimeSpan() {
		return Con_AccOpenSendTimeSpan;
	}

	/**
	 * Mileage is an int, so a value above Integer.MAX_VALUE can't be stored.
	 */
	public int getDev_Mileage() {
		return Dev_Mileage;
	}

	public String getSerialnumber() {
		return Serialnumber;
	}

	public String getVision() {
		return Vision;
	}

	/**
	 * The boolean flags use is-prefixed getters, while the int and String fields use get-prefixed
	 * ones.
	 */
	public boolean isCo_Electric() {
		return Co_Electric;
	}

	public boolean isCo_Gasoline() {
		return Co_Gasoline;
	}

	public void setCo_ContinTimeHour(int co_ContinTimeHour) {
		Co_ContinTimeHour = co_ContinTimeHour;
	}

	public void setCo_ContinTimeMin(int co_ContinTimeMin) {
		Co_ContinTimeMin = co_ContinTimeMin;
	}

	public void setCo_ContinTimeSpan(int co_ContinTimeSpan) {
		Co_ContinTimeSpan = co_ContinTimeSpan;
	}

	public void setCo_Electric(boolean co_Electric) {
		Co_Electric = co_Electric;
	}

	public void setCo_Gasoline(boolean co_Gasoline) {
		Co_Gasoline = co_Gasoline;
	}

	public void setCo_MaxSpeed(int co_MaxSpeed) {
		Co_MaxSpeed = co_MaxSpeed;
	}

	public void setCo_MinSpeed(int co_MinSpeed) {
		Co_MinSpeed = co_MinSpeed;
	}

	public void setCon_AccCloseSendTimeSpan(int con_AccCloseSendTimeSpan) {
		Con_AccCloseSendTimeSpan = con_AccCloseSendTimeSpan;
	}

	public void setCon_AccOpenSendTimeSpan(int con_AccOpenSendTimeSpan) {
		Con_AccOpenSendTimeSpan = con_AccOpenSendTimeSpan;
	}

	public void setDev_Mileage(int dev_Mileage) {
		Dev_Mileage = dev_Mileage;
	}

	public void setSerialnumber(String serialnumber) {
		Serialnumber = serialnumber;
	}

	public void setVision(String vision) {
		Vision = vision;
	}

}
