/*
 * Multipart request body that reports upload progress: writeTo wraps the target stream in a
 * ProgressOutputStream, so the listener gets the running byte count as parts are written.
 */
package com.elrito.health.util;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 带上传进度回调的实体
 */
public class ProgressHttpEntity extends org.apache.http.entity.mime.MultipartEntity {

	private final ProgressListener listener;

	public ProgressHttpEntity(final ProgressListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void writeTo(OutputStream outstream) throws IOException {
		super.writeTo(new ProgressOutputStream(outstream, listener));
	}
}
