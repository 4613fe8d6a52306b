// Stand-in for the com.a.a download helper's ResponseInfo (obfuscated d.h): the result of a request.
package com.a.a.d;

public class h<T> {

	/** The result, here the downloaded file. */
	public final T a;

	public h(T result) {
		this.a = result;
	}
}
