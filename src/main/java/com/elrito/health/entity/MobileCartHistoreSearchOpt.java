package com.elrito.health.entity;

import com.elrito.health.common.JsonUtil;

import java.io.Serializable;

/**
 * 流量卡历史查询条件
 */
public class MobileCartHistoreSearchOpt implements Serializable {

	/**
	 * Fields that are not set stay 0 or null and are still written out.
	 */
	private static final long serialVersionUID = 1L;

	/** 卡号 */
	public String PhoneNum;
	/** 页码 */
	public int PageIndex;
	/** 页数量 */
	public int PageSize;

	public void setPhoneNum(String phoneNum) {
		PhoneNum = phoneNum;
	}

	public void setPageIndex(int pageIndex) {
		PageIndex = pageIndex;
	}

	public void setPageSize(int pageSize) {
		PageSize = pageSize;
	}

	/**
	 * The keys are PhoneNum, PageIndex and PageSize.
	 */
	@Override
	public String toString() {
		return JsonUtil.toJson(this);
	}

}
