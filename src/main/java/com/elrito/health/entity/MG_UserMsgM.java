package com.elrito.health.entity;

import com.elrito.health.common.JsonUtil;

import java.util.Date;

/**
 * 用户消息. EntityDao maps the table MG_UserMsgM onto it by reflection: each field with a setter is a
 * column named "S520WATCH_" + field (the key stays "_id").
 */
public class MG_UserMsgM implements SqliteEntity {

	/**
	 * Changing this value makes earlier serialized copies unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/** 主键(GUID) */
	public String _id;
	/** 所属用户 */
	public String UserId;
	/** 发送者 */
	public String From;
	/** 接收者 */
	public String To;
	/** 语音/图片地址 */
	public String Url;
	/** 标题 */
	public String Title;
	/** 内容 */
	public String Context;
	/** 内容数据 */
	public String ContextData;
	/** 描述, 如 [SHX520_434B_Voice] */
	public String Desc;
	/** 发送者头像 */
	public String From_U_Image;
	/** 发送者名称 */
	public String FromName;
	/** 是否发给设备, "true"/"false" */
	public String IsTODevice;
	/** 是否已读, 0为未读 */
	public int IsRead;
	/** 发送状态 */
	public int SendState;
	/** 消息类型, 4为图片, 5为语音 */
	public int MsgType;
	/** 发送者ID */
	public int From_Id;
	/** 创建时间 */
	public Date CreateTime;
	/** 是否本人发送 */
	public boolean IIsSender;

	/**
	 * The field names are also the JSON keys that toString writes, so renaming one changes both.
	 */
	public String get_id() {
		return _id;
	}

	public void set_id(String id) {
		_id = id;
	}

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}

	public String getFrom() {
		return From;
	}

	public void setFrom(String from) {
		From = from;
	}

	public String getTo() {
		return To;
	}

	public void setTo(String to) {
		To = to;
	}

	public String getUrl() {
		return Url;
	}

	public void setUrl(String url) {
		Url = url;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getContext() {
		return Context;
	}

	public void setContext(String context) {
		Context = context;
	}

	public String getContextData() {
		return ContextData;
	}

	public void setContextData(String contextData) {
		ContextData = contextData;
	}

	public String getDesc() {
		return Desc;
	}

	public void setDesc(String desc) {
		Desc = desc;
	}

	public String getFrom_U_Image() {
		return From_U_Image;
	}

	public void setFrom_U_Image(String from_U_Image) {
		From_U_Image = from_U_Image;
	}

	public String getFromName() {
		return FromName;
	}

	public void setFromName(String fromName) {
		FromName = fromName;
	}

	/**
	 * A text flag, not a boolean, so compare with "true".
	 */
	public String getIsTODevice() {
		return IsTODevice;
	}

	public void setIsTODevice(String isTODevice) {
		IsTODevice = isTODevice;
	}

	public int getIsRead() {
		return IsRead;
	}

	public void setIsRead(int isRead) {
		IsRead = isRead;
	}

	public int getSendState() {
		return SendState;
	}

	public void setSendState(int sendState) {
		SendState = sendState;
	}

	/**
	 * Values other than 4 and 5 fall through to whatever the readers treat as plain text.
	 */
	public int getMsgType() {
		return MsgType;
	}

	public void setMsgType(int msgType) {
		MsgType = msgType;
	}

	public int getFrom_Id() {
		return From_Id;
	}

	public void setFrom_Id(int from_Id) {
		From_Id = from_Id;
	}

	public Date getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(Date createTime) {
		CreateTime = createTime;
	}

	/**
	 * A boolean field with a get-prefixed getter. When it is absent from the JSON it stays false.
	 */
	public boolean getIIsSender() {
		return IIsSender;
	}

	public void setIIsSender(boolean iIsSender) {
		IIsSender = iIsSender;
	}

	/**
	 * CreateTime is written as "/Date(ms)/".
	 */
	@Override
	public String toString() {
		return JsonUtil.toJson(this);
	}

}
