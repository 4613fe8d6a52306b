/*
 * Passes each write straight to the wrapped stream and, after it returns, adds the written length
 * to a running total and hands that total to the listener. With setTotal(2000), a total of 500
 * gives getPercent 25; a write that throws is not counted.
 */
package com.elrito.health.util;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ProgressOutputStream extends FilterOutputStream {
	private final ProgressListener listener;
	private long bytesWritten;

	public ProgressOutputStream(final OutputStream out, ProgressListener listener) {
		super(out);
		this.listener = listener;
		this.bytesWritten = 0;
	}

	@Override
	public void write(int b) throws IOException {
		out.write(b);
		bytesWritten++;
		listener.onProgress(bytesWritten);
	}

	@Override
	public void write(byte[] b) throws IOException {
		out.write(b);
		bytesWritten += b.length;
		listener.onProgress(bytesWritten);
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		out.write(b, off, len);
		bytesWritten += len;
		listener.onProgress(bytesWritten);
	}
}
