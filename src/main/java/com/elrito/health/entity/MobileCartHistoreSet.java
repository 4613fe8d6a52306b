package com.elrito.health.entity;

import java.util.Map;

/**
 * SearchEUnicomHistory 的结果: total 与 rows, 每行保留服务器给出的字段.
 */
public class MobileCartHistoreSet extends EasyUIDataGrid<Map<String, Object>> {

	/**
	 * Rows stay untyped maps, so each value is read by key.
	 */
	private static final long serialVersionUID = 1L;

}
