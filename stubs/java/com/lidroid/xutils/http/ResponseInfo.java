// Stand-in for xUtils' ResponseInfo (com.lidroid.xutils.http): the result of a request.
package com.lidroid.xutils.http;

/**
 * xUtils' ResponseInfo also carries the status code and headers.
 */
public class ResponseInfo<T> {

	/** The result, here the downloaded file. */
	public final T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
