package com.elrito.health.entity;

import java.util.List;

/**
 * Pairs a list of User rows with a separate int total that nothing here ties to the list size.
 */
public class UserSet   {

 
	 List<User> rows;
	 int total;

	public List<User> getRows() {
		return rows;
	}
	public int getTotal() {
		return total;
	}
	public void setRows(List<User> rows) {
		this.rows = rows;
	}
	public void setTotal(int total) {
		this.total = total;
	}
   
}
