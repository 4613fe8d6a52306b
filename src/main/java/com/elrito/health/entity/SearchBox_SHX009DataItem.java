/*
 * Carries the filter for a paged data search: device serial number, time window, page index and
 * page size. Both page numbers default to 0, and no setter limits them.
 */
package com.elrito.health.entity;

import com.elrito.health.common.JsonUtil;

import java.io.Serializable;
import java.util.Date;

public class SearchBox_SHX009DataItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	public Date getEndTime()
	{
		return EndTime;
	}

	public int getPageIndex()
	{
		return PageIndex;
	}

	public int getPageSize()
	{
		return PageSize;
	}

	public String getSerialnumber()
	{
		return Serialnumber;
	}

	public Date getStartTime()
	{
		return StartTime;
	}

	public void setEndTime(Date endTime)
	{
		EndTime = endTime;
	}

	public void setPageIndex(int pageIndex)
	{
		PageIndex = pageIndex;
	}

	public void setPageSize(int pageSize)
	{
		PageSize = pageSize;
	}

	public void setSerialnumber(String serialnumber)
	{
		Serialnumber = serialnumber;
	}

	public void setStartTime(Date startTime)
	{
		StartTime = startTime;
	}

	/** IMEI号码 */
	public String Serialnumber;
	/** 开始时间 */
	public Date StartTime;
	/** 结束时间 */
	public Date EndTime;
	/** 当前页 */
	public int PageIndex;
	/** 每页见的个数 */
	public int PageSize;

	/**
	 * Delegates to JsonUtil.toJson with the whole object, so the time window and paging values all
	 * go to that helper.
	 */
	@Override
	public String toString()
	{
		return JsonUtil.toJson(this);
	}

}
