/*
 * Serializable holder for a device message query record: device name, type and serial number,
 * title, description, content, path, last activity time, a location and an unread count. Fields
 * are public and also reachable through plain getters and setters that neither check nor copy
 * values. Reflection-based JSON mapping such as Gson's uses field names as they stand, so renaming
 * a field changes its key.
 */
package com.elrito.health.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

public class UserMessageQuery implements Serializable {

	/**
	 * 设备消息查询对象
	 */
	private static final long serialVersionUID = -575190961585590473L;
	public UUID _id ;
	public String Context ;
	public String ContextData ;
	public String Desc;//描述
	public String DeviceName;
	public int DeviceType;
	/**
	 * The setter stores the caller's Date object itself, so later changes to that object show up
	 * here.
	 */
	public Date LastActivityTime;
	public Lo_Location local;
	public String Num ;
	public String Path;
	public String SerialNumber;
	public String Title;
	/**
	 * A plain int; no setter keeps it non-negative.
	 */
	public int UnReadMessage;
	public String getContext() {
		return Context;
	}
	public String getContextData() {
		return ContextData;
	}
	public String getDesc() {
		return Desc;
	}
	public String getDeviceName() {
		return DeviceName;
	}
	public int getDeviceType() {
		return DeviceType;
	}
	public Date getLastActivityTime() {
		return LastActivityTime;
	}
	public Lo_Location getLocal() {
		return local;
	}
	public String getNum() {
		return Num;
	}
	public String getPath() {
		return Path;
	}
	public String getSerialNumber() {
		return SerialNumber;
	}
	public String getTitle() {
		return Title;
	}
	public int getUnReadMessage() {
		return UnReadMessage;
	}
	public UUID get_id() {
		return _id;
	}
	public void setContext(String context) {
		Context = context;
	}
	public void setContextData(String contextData) {
		ContextData = contextData;
	}
	public void setDesc(String desc) {
		Desc = desc;
	}
	public void setDeviceName(String deviceName) {
		DeviceName = deviceName;
	}
	public void setDeviceType(int deviceType) {
		DeviceType = deviceType;
	}
	public void setLastActivityTime(Date lastActivityTime) {
		LastActivityTime = lastActivityTime;
	}
	public void setLocal(Lo_Location local) {
		this.local = local;
	}
	public void setNum(String num) {
		Num = num;
	}
	public void setPath(String path) {
		Path = path;
	}
	public void setSerialNumber(String serialNumber) {
		SerialNumber = serialNumber;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public void setUnReadMessage(int unReadMessage) {
		UnReadMessage = unReadMessage;
	}
	public void set_id(UUID _id) {
		this._id = _id;
	}


}
