// Stand-in for the com.a.a download helper's HttpException (obfuscated c.b): why a download failed.
package com.a.a.c;

public class b extends Exception {

	public b(String message) {
		super(message);
	}

	public b(Throwable cause) {
		super(cause.getMessage(), cause);
	}
}
