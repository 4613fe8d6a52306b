/*
 * Advances startPage and reruns the activity's loadTask on a new thread, so the next query asks
 * for one more page of rows.
 */
package com.elrito.health.activity;

class UserListLoadMoreRunnable implements Runnable {

	final UserListRefreshListener parent;
	
	UserListLoadMoreRunnable(UserListRefreshListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		this.parent.activity.startPage += 1;
		new Thread(this.parent.activity.loadTask).start();
	}
}
