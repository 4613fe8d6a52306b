// Stand-in for xUtils' HttpException (com.lidroid.xutils.exception): why a download failed.
package com.lidroid.xutils.exception;

/**
 * xUtils' HttpException also keeps the status code (getExceptionCode).
 */
public class HttpException extends Exception {

	public HttpException(String message) {
		super(message);
	}

	public HttpException(Throwable cause) {
		super(cause.getMessage(), cause);
	}
}
