/*
 * Holds one account's profile: login name, password, role, contact details, renewal length, login
 * history, low-voltage alarm counts and content counters. Every field is public and also has a
 * JavaBean accessor, so code may change values either way with no checks in between. Boolean
 * properties use is-prefixed getters, which gives the bean names publicself and acceptLowMessage.
 * toString delegates to JsonUtil.toJson with the whole object.
 */
package com.elrito.health.entity;

import com.elrito.health.common.JsonUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户信息
 * 
 */
public class User implements Serializable
{
	/**
	 * Explicit serialization version; changing this number makes previously serialized User
	 * objects fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 7470350688405466953L;

	public int getRoleId()
	{
		return RoleId;
	}

	public String getUsername()
	{
		return Username;
	}

	public String getPath()
	{
		return Path;
	}

	public String getPhone()
	{
		return Phone;
	}

	public String getEmail()
	{
		return Email;
	}

	public String getParLoginName()
	{
		return ParLoginName;
	}

	public String getLoginName()
	{
		return LoginName;
	}

	/**
	 * Returns the stored string exactly as set through setPassWord or the public field; this class
	 * applies no transformation.
	 */
	public String getPassWord()
	{
		return PassWord;
	}

	/**
	 * Because this is a double, fractional lengths such as 1.5 months can be held; any rounding to
	 * whole months is up to the caller.
	 */
	public double getMo()
	{
		return Mo;
	}

	public boolean isPublicself()
	{
		return Publicself;
	}

	public String getContactPerson()
	{
		return ContactPerson;
	}

	public String getAddress()
	{
		return Address;
	}

	/**
	 * Stored value only; this class does not count devices, so the value is whatever the caller
	 * last set.
	 */
	public int getLowDeviceCount()
	{
		return LowDeviceCount;
	}

	public int getLowAlUsCou()
	{
		return LowAlUsCou;
	}

	/**
	 * Held separately from LowDeviceCount; neither value is computed from the other here.
	 */
	public int getLowUserCount()
	{
		return LowUserCount;
	}

	public int getLowAlDeviceCount()
	{
		return LowAlDeviceCount;
	}

	/**
	 * Returns the Date reference itself, so mutating the result also changes this User's
	 * CreateTime.
	 */
	public Date getCreateTime()
	{
		return CreateTime;
	}

	public String getLastLoginIp()
	{
		return LastLoginIp;
	}

	public Date getLastLoginTime()
	{
		return LastLoginTime;
	}

	/**
	 * Plain stored count; nothing in this class increments it, so whatever records a login must
	 * call setLastLoginCount.
	 */
	public int getLastLoginCount()
	{
		return LastLoginCount;
	}

	public boolean isAcceptLowMessage()
	{
		return AcceptLowMessage;
	}

	public String getMapType()
	{
		return MapType;
	}

	public int getPhttsCount()
	{
		return PhttsCount;
	}

	public int getBlogCount()
	{
		return BlogCount;
	}

	public int getLinesCount()
	{
		return LinesCount;
	}

	public void setRoleId(int roleId)
	{
		RoleId = roleId;
	}

	public void setUsername(String username)
	{
		Username = username;
	}

	public void setPath(String path)
	{
		Path = path;
	}

	public void setPhone(String phone)
	{
		Phone = phone;
	}

	public void setEmail(String email)
	{
		Email = email;
	}

	public void setParLoginName(String parLoginName)
	{
		ParLoginName = parLoginName;
	}

	public void setLoginName(String loginName)
	{
		LoginName = loginName;
	}

	public void setPassWord(String passWord)
	{
		PassWord = passWord;
	}

	public void setMo(double mo)
	{
		Mo = mo;
	}

	public void setPublicself(boolean publicself)
	{
		Publicself = publicself;
	}

	public void setContactPerson(String contactPerson)
	{
		ContactPerson = contactPerson;
	}

	public void setAddress(String address)
	{
		Address = address;
	}

	public void setLowDeviceCount(int lowDeviceCount)
	{
		LowDeviceCount = lowDeviceCount;
	}

	public void setLowAlUsCou(int lowAlUsCou)
	{
		LowAlUsCou = lowAlUsCou;
	}

	public void setLowUserCount(int lowUserCount)
	{
		LowUserCount = lowUserCount;
	}

	public void setLowAlDeviceCount(int lowAlDeviceCount)
	{
		LowAlDeviceCount = lowAlDeviceCount;
	}

	public void setCreateTime(Date createTime)
	{
		CreateTime = createTime;
	}

	public void setLastLoginIp(String lastLoginIp)
	{
		LastLoginIp = lastLoginIp;
	}

	/**
	 * Stores the caller's Date reference, not a copy, so later edits to that Date alter
	 * LastLoginTime.
	 */
	public void setLastLoginTime(Date lastLoginTime)
	{
		LastLoginTime = lastLoginTime;
	}

	public void setLastLoginCount(int lastLoginCount)
	{
		LastLoginCount = lastLoginCount;
	}

	public void setAcceptLowMessage(boolean acceptLowMessage)
	{
		AcceptLowMessage = acceptLowMessage;
	}

	public void setMapType(String mapType)
	{
		MapType = mapType;
	}

	public void setPhttsCount(int phttsCount)
	{
		PhttsCount = phttsCount;
	}

	public void setBlogCount(int blogCount)
	{
		BlogCount = blogCount;
	}

	public void setLinesCount(int linesCount)
	{
		LinesCount = linesCount;
	}

	/** 权限ID */
	public int RoleId;
	/** 昵称 */
	public String Username;
	/** 头像地址 */
	public String Path;
	/** 电话 */
	public String Phone;
	/** 邮箱 */
	public String Email;
	/** 上级经销商帐号 */
	public String ParLoginName;
	/** 登录名/账户名 */
	public String LoginName;
	/** 密码 */
	public String PassWord;
	/** 续费时长(月) */
	public double Mo;
	/** 公有私有 */
	public boolean Publicself;
	/** 联系人 */
	public String ContactPerson;
	/** 联系地址 */
	public String Address;
	/** 用户设备低电压数量 */
	public int LowDeviceCount;
	/** 用户预设报警条数 */
	public int LowAlUsCou;
	/** 低电压用户数量 */
	public int LowUserCount;
	/** 低电压预设报警条数 */
	public int LowAlDeviceCount;
	/** 用户添加日期 */
	public Date CreateTime;
	/** 最后一次登录IP */
	public String LastLoginIp;
	/** 最后一次登录时间 */
	public Date LastLoginTime;
	/** 登录次数 */
	public int LastLoginCount;
	/** 是否接受电压预报警的短信提醒 */
	public boolean AcceptLowMessage;
	/** 地图选择 */
	public String MapType;
	/** 资讯数量 */
	public int PhttsCount;
	/** 头条数量 */
	public int BlogCount;
	/** 线路数量 */
	public int LinesCount;

	/**
	 * The output depends on how JsonUtil.toJson reads this object, so adding or renaming fields
	 * may change the text.
	 */
	@Override
	public String toString()
	{
		return JsonUtil.toJson(this);
	}

}
