/*
 * Holds a device's vehicle settings: brand, series and model identifiers, plate and frame codes,
 * purchase time, current mileage and four voltage alarm switches. The alarm flags start true, so a
 * new instance has all four alarms on until a setter turns them off, while every other field
 * starts null or 0. All values pass through unchecked, and toString delegates to JsonUtil.toJson.
 */
package com.elrito.health.entity;

import com.elrito.health.common.JsonUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * 设备设置表
 * 
 */
public class SHX913DOpt implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * This boolean getter uses a get prefix rather than is, and the field itself is public, so
	 * AlV1 can be read either way.
	 */
	public boolean getAlV1()
	{
		return AlV1;
	}

	public boolean getAlV2()
	{
		return AlV2;
	}

	public boolean getAlV3()
	{
		return AlV3;
	}

	public boolean getAlV4()
	{
		return AlV4;
	}

	public String getBrandId()
	{
		return BrandId;
	}

	public String getBrandImg()
	{
		return BrandImg;
	}

	/**
	 * Returns the stored Date reference itself, so a caller changing it also changes this object's
	 * BuyTime.
	 */
	public Date getBuyTime()
	{
		return BuyTime;
	}

	public String getCarBodyCode()
	{
		return CarBodyCode;
	}

	public String getCarCode()
	{
		return CarCode;
	}

	public String getCartTId()
	{
		return CartTId;
	}

	public String getCartTypeName()
	{
		return CartTypeName;
	}

	/** 当前公里数 */
	public int getMil()
	{
		return Mil;
	}

	public String getSeriesId()
	{
		return SeriesId;
	}

	public String getSeriesName()
	{
		return SeriesName;
	}

	public void setAlV1(boolean alV1)
	{
		AlV1 = alV1;
	}

	public void setAlV2(boolean alV2)
	{
		AlV2 = alV2;
	}

	public void setAlV3(boolean alV3)
	{
		AlV3 = alV3;
	}

	public void setAlV4(boolean alV4)
	{
		AlV4 = alV4;
	}

	public void setBrandId(String brandId)
	{
		BrandId = brandId;
	}

	public void setBrandImg(String brandImg)
	{
		BrandImg = brandImg;
	}

	public void setBuyTime(Date buyTime)
	{
		BuyTime = buyTime;
	}

	public void setCarBodyCode(String carBodyCode)
	{
		CarBodyCode = carBodyCode;
	}

	public void setCarCode(String carCode)
	{
		CarCode = carCode;
	}

	public void setCartTId(String cartTId)
	{
		CartTId = cartTId;
	}

	public void setCartTypeName(String cartTypeName)
	{
		CartTypeName = cartTypeName;
	}

	/**
	 * Any int is accepted, including negatives; no check ties it to earlier mileage.
	 */
	public void setMil(int mil)
	{
		Mil = mil;
	}

	public void setSeriesId(String seriesId)
	{
		SeriesId = seriesId;
	}

	public void setSeriesName(String seriesName)
	{
		SeriesName = seriesName;
	}

	/** 设备品牌ID */
	private String BrandId;
	/** 品牌图片 */
	private String BrandImg;
	/** 购车时间 */
	private Date BuyTime;
	/** 车辆型号名称 */
	private String CartTypeName;
	/** 车辆型号ID */
	private String CartTId;
	/** 车架号 */
	private String CarBodyCode;
	/** 车牌号 */
	private String CarCode;
	/** 当前公里数 */
	private int Mil;

	/** 车系品牌ID */
	private String SeriesId;

	/** 车系品牌名称 */
	private String SeriesName;

	/** 电压1报警 */
	public boolean AlV1 = true;
	/** 电压2报警 */
	public boolean AlV2 = true;
	/** 电压3报警 */
	public boolean AlV3 = true;
	/** 电压4报警 */
	public boolean AlV4 = true;

	@Override
	public String toString()
	{
		return JsonUtil.toJson(this);
	}

}
