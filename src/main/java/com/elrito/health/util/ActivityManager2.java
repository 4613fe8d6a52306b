/*
 * Keeps a process-wide list of activities, created on the first getInstance call, so that
 * finishAll can finish each registered one and then end the process with System.exit(0). Nothing
 * here removes entries from the list.
 */
package com.elrito.health.util;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

public class ActivityManager2 {
	private List<Activity> activities = new LinkedList<Activity>();
	private static ActivityManager2 instance;
	private ActivityManager2(){}
	public static ActivityManager2 getInstance(){
		if(null==instance){
			instance = new ActivityManager2();
		}
		return instance;
	}
	
	public void add (Activity activity){
		activities.add(activity);
	}
	
	public void finishAll(){
		for(Activity activity : activities){
			if(null!=activity){
				activity.finish();
			}
		}
		System.exit(0);
	}
	public List<Activity> getActivities() {
		return activities;
	}
}
