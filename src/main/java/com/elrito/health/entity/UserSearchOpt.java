/*
 * Serializable search options for member queries: name filters, a parent login name, a flag for
 * including lower levels, paging values and a user type. Fields are package-private and set only
 * through plain setters, with no checks. Unset ints stay 0, unset strings stay null, and IncludLow
 * stays false.
 */
package com.elrito.health.entity;

import com.elrito.health.common.JsonUtil;

import java.io.Serializable;

public class UserSearchOpt implements Serializable {

	/**
	 * 会员查询对象
	 */
	private static final long serialVersionUID = -5831701826320457246L;
    String  UserName ;
    String  LoginName ;
    String  ParLoginName ;
    boolean IncludLow	;
    /**
     * The paging base is not fixed here; callers must agree on whether PageIndex starts at 0 or 1.
     */
    int PageIndex ; 
    int PageSize ;
    int UserType ;
	public String getLoginName() {
		return LoginName;
	}
	public int getPageIndex() {
		return PageIndex;
	}
	public int getPageSize() {
		return PageSize;
	}
	public String getParLoginName() {
		return ParLoginName;
	}
	public String getUserName() {
		return UserName;
	}
	public int getUserType() {
		return UserType;
	}
	public boolean isIncludLow() {
		return IncludLow;
	}
	public void setIncludLow(boolean includLow) {
		IncludLow = includLow;
	}
	public void setLoginName(String loginName) {
		LoginName = loginName;
	}
	public void setPageIndex(int pageIndex) {
		PageIndex = pageIndex;
	}
	public void setPageSize(int pageSize) {
		PageSize = pageSize;
	}
	public void setParLoginName(String parLoginName) {
		ParLoginName = parLoginName;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}
	public void setUserType(int userType) {
		UserType = userType;
	}
	
	@Override
	public String toString() {
		// Logging an instance prints whatever JSON form JsonUtil produces.
		return JsonUtil.toJson(this);
	}
}
