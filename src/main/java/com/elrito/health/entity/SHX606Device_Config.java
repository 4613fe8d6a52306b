/*
 * A Serializable type with a fixed version ID and no fields or methods.
 */
package com.elrito.health.entity;

import java.io.Serializable;

public class SHX606Device_Config implements Serializable {

	private static final long serialVersionUID = 1L;

}
