// Stand-in for xUtils' RequestCallBack (com.lidroid.xutils.http.callback): progress, success and
// failure of a request, called on the main thread.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * onLoading is abstract here; xUtils gives it an empty default.
 */
public abstract class RequestCallBack<T> {

	/** Loading: total bytes (-1 if unknown), bytes so far, whether it is an upload. */
	public abstract void onLoading(long total, long current, boolean isUploading);

	/** Success. */
	public abstract void onSuccess(ResponseInfo<T> responseInfo);

	/** Failure. */
	public abstract void onFailure(HttpException error, String msg);
}
