package com.elrito.health.util;

import java.io.OutputStream;

/**
 * 带上传进度回调的实体
 */
public class ProgressHttpEntity extends org.a.a.a.a.h {

	private final ProgressListener entity;

	public ProgressHttpEntity(final ProgressListener entity) {
		super();
		this.entity = entity;
	}

	@Override
	public void writeTo(OutputStream outstream) {
		super.writeTo(new ProgressOutputStream(outstream, entity));
	}
}
