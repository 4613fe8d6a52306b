/*
 * Holds one setting reported back by a device as five public String fields with accessors,
 * including the time. Unlike its neighbours it does not implement Serializable, and although it
 * has get_id and set_id it does not declare SqliteEntity.
 */
package com.elrito.health.entity;

/**
 * 接受设备返回来的设置信息
 * 
 */
public class SHX913Response
{
	public String getDanwei()
	{
		return Danwei;
	}

	public String getName()
	{
		return Name;
	}

	public String getUpdateTime()
	{
		return UpdateTime;
	}

	public String getValue()
	{
		return Value;
	}

	public String get_id()
	{
		return _id;
	}

	public void setDanwei(String danwei)
	{
		Danwei = danwei;
	}

	public void setName(String name)
	{
		Name = name;
	}

	public void setUpdateTime(String updateTime)
	{
		UpdateTime = updateTime;
	}

	public void setValue(String value)
	{
		Value = value;
	}

	public void set_id(String _id)
	{
		this._id = _id;
	}

	/** 设备序列号 */
	public String _id;
	public String Name;
	public String Value;
	public String UpdateTime;
	public String Danwei;
}
