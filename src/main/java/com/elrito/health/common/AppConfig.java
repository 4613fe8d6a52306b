/*
 * Holds the app's global state as static fields: the logged-in user, the device and location
 * record, the credentials, server addresses and service flags. It also provides helpers built on
 * that state. readPreference loads stored preference values. registerDeviceToken logs in with
 * userAccount and userPassword, so those must be set first. startPopMessageService and
 * stopPopMessageService keep popMessageIntent and serviceRunning in step with each other.
 */
package com.elrito.health.common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.elrito.health.entity.MobileDevicAndLocation;
import com.elrito.health.entity.SHX009DataItemHistory;
import com.elrito.health.entity.User;
import com.elrito.health.net.ApiClient;
import com.elrito.health.net.PopMessageServer;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.impl.client.BasicCookieStore;

/**
 * 配置应用程序(APP)功能模块.
 */
public class AppConfig {


	/**
	 * 当前系统对象.
	 */
	public static User currentUser;

	/**
	 * 当前设备与位置信息.
	 */
	public static MobileDevicAndLocation mobileDeviceLocation;

	/**
	 * 当前用户登录账号.
	 */
	public static String userAccount;

	/**
	 * 当前用户登录密码.
	 */
	public static String userPassword;
	

	public static int pendingCount = 0;

	public static int retryCount = 0;

	public static boolean debugEnabled = false;

	public static boolean serviceRunning = true;
	/**
	 * 应用软件文件夹.
	 */
	public static String appFolderName = "";

	/**
	 * 车辆品牌LOGO图片基本URL.
	 */
	public static String carBrandImageUrl = "http://www.health-server.example/images/CarBrand/";

	/**
	 * 服务器地址.
	 */
	public static String serverHost = "www.health-server.example";
	/**
	 * Scheme of the service calls, which carry the login, the password and the session cookie.
	 */
	public static String serverScheme = "https://";
	public static String extraInfo ="";

	public static String versionCheckUrl = "http://" + serverHost + "/Server/mobileweb/version.xml";

	
	public static String extraToken = "";
	/**
	 * A non-null value means the pop message service has been started and not yet stopped.
	 */
	private static Intent popMessageIntent;
	
	/**
	 * Built once when the class loads, from appFolderName's value at that moment. Later changes to
	 * appFolderName do not update it, and the same holds for the URLs built from serverHost.
	 */
	public static String recordDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() +
	File.separator + appFolderName + File.separator + "recored" + File.separator;

	public static String firmwareDownloadUrl = "http://" + serverHost + "/Tools/SHX520Dow.ashx?FileName=";
	
	public static List<SHX009DataItemHistory> historyItems;
	
	public static long lastActivityTime = 0L;
	public static boolean tokenSaved = false;
	

	/**
	 * How the value is read depends on the key and type. Under the key "cookies", a
	 * BasicCookieStore is rebuilt from its stored string. Primitive types are taken from the raw
	 * preference map. Any other type is parsed from a stored JSON string with Gson. A missing key
	 * gives null.
	 */
	public static <T> T readPreference(Context context, String key,
			Class<T> type) {
		T t = null;
		SharedPreferences shp = null;
		try {
			// With a null context, the application instance is used instead.
			if (context == null)
				context = ManbuApplication.getInstance();
			// The preferences are opened through the package context named by appFolderName. On
			// SDK 11 and later, MODE_MULTI_PROCESS is added, so values written by another process
			// of the app are seen.
			shp = context.createPackageContext(appFolderName,
					Context.CONTEXT_IGNORE_SECURITY).getSharedPreferences("",
					Build.VERSION.SDK_INT >= 11 ? Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE);
		} catch (PackageManager.NameNotFoundException pe) {
			pe.printStackTrace();
			// Without the package there are no preferences to read.
			return t;
		}

		if (("cookies".equals(key))
				&& (type == BasicCookieStore.class)) {
			t = (T) JsonUtil.toCookieStore(shp.getString("cookies", null));
		} else if (JsonUtil.isPrimitiveType(type)) {
			t = (T) shp.getAll().get(key);
		} else {
			String jsonString = shp.getString(key, null);
			if (jsonString != null)
				t = new Gson().fromJson(jsonString, type);
		}
		return t;
	}
	
	public static void setPendingCount(int count) {
		pendingCount = count;
	}

	/**
	 * The null check keeps a second call from starting the service again until
	 * stopPopMessageService has cleared the intent.
	 */
	public static void startPopMessageService(Context context) {
		if (popMessageIntent == null)
		{
			popMessageIntent = new Intent(context, PopMessageServer.class);
			context.startService(popMessageIntent);
			serviceRunning = true;
		}
	}
	
	public static void setUserAccount(String account)
	{
		userAccount = account;
	}
	/**
	 * Returns true only when login succeeds and the server replies with exactly "True". A failed
	 * login, any other reply, or any exception, including a missing package, gives false.
	 */
	public static boolean registerDeviceToken() {
		boolean status = false;
		try {
			final PackageInfo packInfo = ManbuApplication.getInstance()
					.getPackageManager()
					.getPackageInfo(
							ManbuApplication.getInstance().getPackageName(), 1);
		
			if (ApiClient.getInstance().login(userAccount, userPassword))
			{
				TelephonyManager telephonyManager = (TelephonyManager) ManbuApplication.getInstance()
						.getSystemService(Context.TELEPHONY_SERVICE);
				// The token combines the telephony device ID, a fixed infix and the app's version
				// code.
				String token = telephonyManager.getDeviceId() + "_YJK_cityeasy_"
						+ packInfo.versionCode + "";
				Map<String, String> params = new HashMap<String, String>();
				params.put("Token", token);
				String jsonResult = ApiClient.postMapForString(
						"SaveAndroidToken", params);
				if (jsonResult != null && jsonResult.equals("True"))
					status = true;
				else
					status = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return status;
	}

	public static String getUserAccount()
	{
		return userAccount;
	}
	
	public static void stopPopMessageService(Context context) {
		if (popMessageIntent != null) {
			context.stopService(popMessageIntent);
			popMessageIntent = null;
			serviceRunning = false;
		}
	}
	
	/**
	 * Prefers the device serial number and falls back to the current user's login name. Returns
	 * null if neither object is set.
	 */
	public static String getSerialOrLoginName(){
		String serial = null;
		if(mobileDeviceLocation!=null){
			serial = mobileDeviceLocation.getSerialnumber();
		} else if (currentUser != null){
			serial =currentUser.getLoginName();
		}
		return serial;
		
	}
}
