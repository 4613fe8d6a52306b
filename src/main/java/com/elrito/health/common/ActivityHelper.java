/*
 * Finds which of the app's tracked activities is currently on screen. getTopActivity takes the
 * activity list from ActivityManager2, uses its first entry as a Context to check with
 * isAppInForeground that the app's process is foreground or visible, and then matches the system's
 * top task activity class name against the list.
 */
package com.elrito.health.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.util.Log;

import com.elrito.health.util.ActivityManager2;

import java.util.List;

public class ActivityHelper {

	/**
	 * 获取上下文信息.
	 * @return Activity
	 */
	public static Activity getTopActivity() {
		// Returns null when the list is empty, the app is in the background, or no tracked
		// activity has the class name of the top task's top activity.
		List<Activity> activityList = ActivityManager2.getInstance()
				.getActivities();
		Log.d("getCurrentRunningActivity()", "MyApplication:activityList="
				+ activityList.toString());
		if (activityList != null && activityList.size() != 0)
		{
			Activity currActivity = activityList.get(0);
			// 判断应用是运行在前台还是后台
			boolean inForeground = ActivityHelper
					.isAppInForeground(currActivity);
			if (inForeground) {
				// 得到当前运行的topActivity
				ActivityManager am = (ActivityManager) currActivity
						.getSystemService(Context.ACTIVITY_SERVICE);
				// Asking for one task returns only the front task, whose topActivity is the
				// activity shown on screen.
				List<RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1) ;
				String activityName = runningTaskInfos.get(0).topActivity.getClassName() ;

				// Searching from the end means that when several instances of the same class are
				// tracked, the one nearest the end of the list is returned.
				for (int i = activityList.size() - 1; i >= 0; i--) {
					if (activityName.equals(activityList.get(i).getClass()
							.getName())) {
						return activityList.get(i);
					}
				}
				return null;
			}
		}
		return null;
	}

	/**
	 * 判断应用是否运行于前台.
	 * @param context
	 * @return Boolean
	 */
	public static boolean isAppInForeground(Context context) {
		// The app's process is the one whose process name equals the package name. Both FOREGROUND
		// and VISIBLE importance count as in the foreground. If no such process is listed, the
		// result is false.
		boolean inForeground = false;
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> list = am.getRunningAppProcesses();
		for (RunningAppProcessInfo ap : list) {
			if (ap.processName.equals(context.getPackageName())) {
				inForeground = ap.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND
						|| ap.importance == RunningAppProcessInfo.IMPORTANCE_VISIBLE;
				return inForeground;
			}
		}
		return inForeground;
	}
}
