package com.elrito.health.entity;

import java.io.Serializable;

/**
 * OBD信息, SHX913 设备状态中的一项; no member of it is read.
 */
public class ObdInfo implements Serializable {

	/**
	 * Has no fields, so anything sent for it is dropped.
	 */
	private static final long serialVersionUID = 1L;

}
