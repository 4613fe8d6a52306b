/*
 * Carries device search criteria (name, type, a low-level inclusion flag, login name, paging
 * values and serial number) in public fields with bean accessors, and renders itself as JSON
 * through JsonUtil.
 */
package com.elrito.health.entity;

import com.elrito.health.common.JsonUtil;

import java.io.Serializable;

/**
 * 设备查询实体
 * 
 */
public class DeviceSearchOpt implements Serializable {
	/**
	 * Explicit serial version keeps serialized copies compatible across recompiles.
	 */
	private static final long serialVersionUID = 3246756100754245416L;

	public String DeviceName; // #设备名称
	public int DeviceType;	//#设备类型 
	public boolean IncludLow; // #是否包含低级
	public String LoginName; // #用户名
	/**
	 * Both paging ints default to 0 when never set, and nothing here checks that they are
	 * positive.
	 */
	public int PageIndex; // #页码
	public int PageSize; // #页数量
	public String Serialnumber; // #设备号

	public String getDeviceName() {
		return DeviceName;
	}

	public int getDeviceType() {
		return DeviceType;
	}

	/**
	 * A get-prefixed boolean getter is still a valid bean read method, so introspection pairs it
	 * with setIncludLow as property includLow.
	 */
	public boolean getIncludLow() {
		return IncludLow;
	}

	public String getLoginName() {
		return LoginName;
	}

	public int getPageIndex() {
		return PageIndex;
	}

	public int getPageSize() {
		return PageSize;
	}

	public String getSerialnumber() {
		return Serialnumber;
	}

	public void setDeviceName(String deviceName) {
		DeviceName = deviceName;
	}

	public void setDeviceType(int deviceType) {
		DeviceType = deviceType;
	}



	public void setIncludLow(boolean includLow) {
		IncludLow = includLow;
	}

	public void setLoginName(String loginName) {
		LoginName = loginName;
	}

	public void setPageIndex(int pageIndex) {
		PageIndex = pageIndex;
	}

	public void setPageSize(int pageSize) {
		PageSize = pageSize;
	}



	public void setSerialnumber(String serialnumber) {
		Serialnumber = serialnumber;
	}

	@Override
	public String toString() {
		// The JSON form depends on JsonUtil and includes no custom field handling here.
		return JsonUtil.toJson(this);
	}

}
