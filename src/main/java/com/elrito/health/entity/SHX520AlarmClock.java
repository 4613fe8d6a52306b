/*
 * Works like SHX007AlarmClock but with private fields and two more values per entry, Index and a
 * weekly repeat Mode. Only the entries override toString with JsonUtil. The outer holder keeps
 * Object's default toString, so printing it shows a class name and hash, not the alarm list.
 */
package com.elrito.health.entity;

import com.elrito.health.common.JsonUtil;

import java.io.Serializable;
import java.util.List;

public class SHX520AlarmClock implements Serializable {

	/**
	 * Unlike SHX007AlarmClock, the outer fields are private, so callers must use the accessors.
	 */
	private String _id;
	private List<SHX520AlarmClockEntity> SHX520AlarmClockEntity;

	public List<SHX520AlarmClockEntity> getSHX520AlarmClockEntity() {
		return SHX520AlarmClockEntity;
	}

	public String get_id() {
		return _id;
	}

	public void setSHX520AlarmClockEntity(
			List<SHX520AlarmClockEntity> sHX520AlarmClockEntity) {
		SHX520AlarmClockEntity = sHX520AlarmClockEntity;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	/**
	 * Every field of an entry is private, so code outside the class reads and writes them only
	 * through the accessors below.
	 */
	public static class SHX520AlarmClockEntity implements Serializable {
		private int H;
		private int Index;
		private int Mode;// 每周重复模式
		private int S;
		private int Type;

		public int getH() {
			return H;
		}

		public int getIndex() {
			return Index;
		}

		public int getMode() {
			return Mode;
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

		public void setIndex(int index) {
			Index = index;
		}

		public void setMode(int mode) {
			Mode = mode;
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
