/*
 * Reruns the activity's loadTask on a new thread with the current startPage, which reloads the
 * list's rows.
 */
package com.elrito.health.activity;

class UserListRefreshRunnable implements Runnable {

	final UserListRefreshListener parent;
	
	UserListRefreshRunnable(UserListRefreshListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		new Thread(this.parent.activity.loadTask).start();
	}

}
