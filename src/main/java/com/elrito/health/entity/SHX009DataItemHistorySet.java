/*
 * Wraps one page of SHX009DataItemHistory rows with a separate total. Nothing ties total to
 * rows.size(), so total may count more records than the page holds.
 */
package com.elrito.health.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class SHX009DataItemHistorySet implements Serializable {

	private static final long serialVersionUID = 1L;

	private ArrayList<SHX009DataItemHistory> rows;
	private int total;

	public ArrayList<SHX009DataItemHistory> getRows() {
		return rows;
	}

	public int getTotal() {
		return total;
	}

	public void setRows(ArrayList<SHX009DataItemHistory> rows) {
		this.rows = rows;
	}

	public void setTotal(int total) {
		this.total = total;
	}

}
