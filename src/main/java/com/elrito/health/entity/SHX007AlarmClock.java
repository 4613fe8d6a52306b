/*
 * Holds a record identified by _id together with a list of alarm entries, each holding two ints,
 * an on/off flag and a type. Both the outer record and each entry produce their text form through
 * JsonUtil in toString, so printing either gives a JSON string.
 */
package com.elrito.health.entity;

import com.elrito.health.common.JsonUtil;

import java.io.Serializable;
import java.util.List;

public class SHX007AlarmClock implements Serializable {

	public String _id;
	/**
	 * The field has the same name as the nested type; in the setter's assignment the bare name
	 * refers to the field, while in type positions it refers to the nested class.
	 */
	public List<SHX007AlarmClockEntity> SHX007AlarmClockEntity;

	public List<SHX007AlarmClockEntity> getSHX007AlarmClockEntity() {
		return SHX007AlarmClockEntity;
	}

	public String get_id() {
		return _id;
	}

	public void setSHX007AlarmClockEntity(
			List<SHX007AlarmClockEntity> sHX007AlarmClockEntity) {
		SHX007AlarmClockEntity = sHX007AlarmClockEntity;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	@Override
	public String toString() {
		return JsonUtil.toJson(this);
	}

	public static class SHX007AlarmClockEntity implements Serializable {
		public int H;
		/** 是否开启 */
		public boolean Isopen;
		public int S;
		/**
		 * Type is private while the other entry fields are public, so outside code can reach it
		 * only through getType and setType.
		 */
		private int Type;

		public int getH() {
			return H;
		}

		public boolean getIsopen() {
			return Isopen;
		}

		public int getS() {
			return S;
		}

		public int getType() {
			return Type;
		}

		public void setH(int h) {
			H = h;
		}

		public void setIsopen(boolean isopen) {
			Isopen = isopen;
		}

		public void setS(int s) {
			S = s;
		}

		public void setType(int type) {
			Type = type;
		}

		@Override
		public String toString() {
			return JsonUtil.toJson(this);
		}
	}

}
