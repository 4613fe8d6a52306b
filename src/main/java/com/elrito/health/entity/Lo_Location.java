/*
 * Plain serializable holder for a serial number, latitude/longitude plus an offset pair, a GPS
 * time, an address and further numeric and string fields. It exposes these as public fields
 * mirrored by getter/setter pairs and adds only a static accessor for its serial version.
 */
package com.elrito.health.entity;

import java.io.Serializable;
import java.util.Date;

public class Lo_Location implements Serializable {
	/**
	 * Fixed serial version keeps serialized copies readable after recompiles.
	 */
	private static final long serialVersionUID = -5596752197215610946L;

	public String Address;
	public double Altit;
	/**
	 * The short fields cap at 32767, and callers holding an int must cast before calling their
	 * setters, which silently truncates larger values.
	 */
	public short Aty;
	public String CLID;
	public short Elect;
	public java.util.Date GpsTime;
	public double HDOP;
	public int LTy;
	/**
	 * When unset, Lat and Lng read as 0.0, the same as a real zero coordinate.
	 */
	public double Lat;
	public double Lng;
	public int MCC;
	public int MNC;
	public double Mil;
	public double OffsetLat;
	public double OffsetLng;
	public String Par1;
	public String Par2;
	public String Serialnumber;
	public short Signal;
	public double Spd;
	public double Srce;
	public short State;

	public String getAddress() {
		return Address;
	}

	public double getAltit() {
		return Altit;
	}

	public short getAty() {
		return Aty;
	}

	public String getCLID() {
		return CLID;
	}

	public short getElect() {
		return Elect;
	}

	/**
	 * The getter and setter pass the same Date instance through, so mutating it changes this
	 * object.
	 */
	public java.util.Date getGpsTime() {
		return GpsTime;
	}

	/**
	 * With two leading capitals after "get", bean introspection keeps the property name as HDOP
	 * rather than lowering it; LTy, MCC, MNC and CLID behave the same way.
	 */
	public double getHDOP() {
		return HDOP;
	}

	public int getLTy() {
		return LTy;
	}

	public double getLat() {
		return Lat;
	}

	public double getLng() {
		return Lng;
	}

	public int getMCC() {
		return MCC;
	}

	public int getMNC() {
		return MNC;
	}

	public double getMil() {
		return Mil;
	}

	public double getOffsetLat() {
		return OffsetLat;
	}

	public double getOffsetLng() {
		return OffsetLng;
	}

	public String getPar1() {
		return Par1;
	}

	public String getPar2() {
		return Par2;
	}

	public String getSerialnumber() {
		return Serialnumber;
	}

	public short getSignal() {
		return Signal;
	}

	public double getSpd() {
		return Spd;
	}

	public double getSrce() {
		return Srce;
	}

	public short getState() {
		return State;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public void setAltit(double altit) {
		Altit = altit;
	}

	public void setAty(short aty) {
		Aty = aty;
	}

	public void setCLID(String cLID) {
		CLID = cLID;
	}

	public void setElect(short elect) {
		Elect = elect;
	}

	public void setGpsTime(java.util.Date gpsTime) {
		GpsTime = gpsTime;
	}

	public void setHDOP(double hDOP) {
		HDOP = hDOP;
	}

	public void setLTy(int lTy) {
		LTy = lTy;
	}

	public void setLat(double lat) {
		Lat = lat;
	}

	public void setLng(double lng) {
		Lng = lng;
	}

	public void setMCC(int mCC) {
		MCC = mCC;
	}

	public void setMNC(int mNC) {
		MNC = mNC;
	}

	public void setMil(double mil) {
		Mil = mil;
	}

	public void setOffsetLat(double offsetLat) {
		OffsetLat = offsetLat;
	}

	public void setOffsetLng(double offsetLng) {
		OffsetLng = offsetLng;
	}

	public void setPar1(String par1) {
		Par1 = par1;
	}

	public void setPar2(String par2) {
		Par2 = par2;
	}

	public void setSerialnumber(String serialnumber) {
		Serialnumber = serialnumber;
	}

	public void setSignal(short signal) {
		Signal = signal;
	}

	public void setSpd(double spd) {
		Spd = spd;
	}

	public void setSrce(double srce) {
		Srce = srce;
	}

	public void setState(short state) {
		State = state;
	}

	/**
	 * Static, so bean introspection of instances does not list it as a property.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
