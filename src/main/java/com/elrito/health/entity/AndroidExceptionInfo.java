/*
 * Serializable holder for a UUID, user name, password, free text and two version strings, kept in
 * public fields with matching getters and setters; toString hands the whole object to
 * JsonUtil.toJson.
 */
package com.elrito.health.entity;

import com.elrito.health.common.JsonUtil;

import java.io.Serializable;
import java.util.UUID;

public class AndroidExceptionInfo implements Serializable {
	/**
	 * A fixed serial version lets stored instances deserialize after edits; changing it makes old
	 * streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	public UUID Id;
	public String UserName;
	public String Password;
	public String Text;
	public String versionCode;
	public String versionName;

	public UUID getId() {
		return Id;
	}

	public String getPassword() {
		return Password;
	}

	public String getText() {
		return Text;
	}

	public String getUserName() {
		return UserName;
	}

	public String getVersionCode() {
		return versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setId(UUID id) {
		Id = id;
	}

	public void setPassword(String password) {
		Password = password;
	}

	public void setText(String text) {
		Text = text;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	@Override
	public String toString() {
		// The text form is whatever JsonUtil produces for this object, and no field is excluded
		// here.
		return JsonUtil.toJson(this);
	}

}
