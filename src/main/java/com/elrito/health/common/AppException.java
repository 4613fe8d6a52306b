/*
 * Unchecked exception that carries an optional message for app-level errors.
 */
package com.elrito.health.common;

public class AppException  extends RuntimeException {
	public AppException() {
		super();
	}

	public AppException(String msg) {
		super(msg);
	}
}
