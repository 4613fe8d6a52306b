/*
 * Serializable record for one stored data file: its storage time, length, file name, device serial
 * number and _id. The getters and setters copy values in and out without any checks.
 */
package com.elrito.health.entity;

import java.io.Serializable;
import java.util.Date;

public class SHX009DataItem implements Serializable {

	/**
	 * A fixed serialVersionUID means serialized instances still pass the version check as long as
	 * the field layout stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 数据存储时间
	 */
	public Date Datetime;

	/**
	 * 数据长度
	 */
	public int FileLength;

	/**
	 * 文件名
	 */
	public String FileName;

	/**
	 * 序列号
	 */
	public String Serialnumber;

	public String _id;

	public Date getDatetime() {
		return Datetime;
	}

	public int getFileLength() {
		return FileLength;
	}

	public String getFileName() {
		return FileName;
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

	public void setFileLength(int fileLength) {
		FileLength = fileLength;
	}

	public void setFileName(String fileName) {
		FileName = fileName;
	}

	public void setSerialnumber(String serialnumber) {
		Serialnumber = serialnumber;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

}
