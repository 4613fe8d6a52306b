package com.elrito.health.entity;

/**
 * GetDeviceList 的结果: total 与 rows.
 */
public class MobileDevicAndLocationSet extends EasyUIDataGrid<MobileDevicAndLocation> {

	/**
	 * Rows are typed, so each is built as MobileDevicAndLocation.
	 */
	private static final long serialVersionUID = 1L;

}
