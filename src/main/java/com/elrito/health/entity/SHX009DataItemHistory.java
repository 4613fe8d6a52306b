/*
 * Has the same fields as SHX009DataItem plus a starting file index and a fileindexhistory string.
 * The accessors only copy values, so callers decide what the index fields mean.
 * SHX009DataItemHistorySet groups instances of this class into pages.
 */
package com.elrito.health.entity;

import java.io.Serializable;
import java.util.Date;

public class SHX009DataItemHistory implements Serializable {

	/**
	 * A fixed version ID, as in SHX009DataItem, keeps the serialized form readable while the
	 * fields are unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 数据存储时间
	 */
	public Date Datetime;

	/**
	 * 文件开始索引
	 */
	public int FileIndex;

	/**
	 * 数据长度
	 */
	public int FileLength;

	/**
	 * 文件名
	 */
	public String FileName;
	/**
	 * Stored as a raw String: nothing in this class parses it or checks it against FileIndex.
	 */
	public String fileindexhistory;

	/**
	 * 序列号
	 */
	public String Serialnumber;

	public String _id;

	public Date getDatetime() {
		return Datetime;
	}

	public int getFileIndex() {
		return FileIndex;
	}

	public int getFileLength() {
		return FileLength;
	}

	public String getFileName() {
		return FileName;
	}

	public String getFileindexhistory() {
		return fileindexhistory;
	}

	public String getSerialnumber() {
		return Serialnumber;
	}

	public String get_id() {
		return _id;
	}

	public void setDatetime(Date datetime) {
		Datetime = datetime;
	}

	public void setFileIndex(int fileIndex) {
		FileIndex = fileIndex;
	}

	public void setFileLength(int fileLength) {
		FileLength = fileLength;
	}

	public void setFileName(String fileName) {
		FileName = fileName;
	}

	public void setFileindexhistory(String fileindexhistory) {
		this.fileindexhistory = fileindexhistory;
	}

	public void setSerialnumber(String serialnumber) {
		Serialnumber = serialnumber;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

}
