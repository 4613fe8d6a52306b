// Stand-in for the com.a.a download helper's RequestCallBack (obfuscated d.a.d): progress, success
// and failure of a request, called on the main thread.
package com.a.a.d.a;

import com.a.a.c.b;
import com.a.a.d.h;

public abstract class d<T> {

	/** Loading: total bytes (-1 if unknown), bytes so far, whether it is an upload. */
	public abstract void a(long total, long current, boolean isUploading);

	/** Success. */
	public abstract void a(h<T> responseInfo);

	/** Failure. */
	public abstract void a(b error, String msg);
}
