package com.elrito.health.common;

/**
 * Callback that receives a single string result from an operation.
 */
public interface StringListener {

	void onResult(String result);

}
