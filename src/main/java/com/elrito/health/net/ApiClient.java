/*
 * Wraps the app's JSON web service calls. Each request method gets an HttpPost from buildPost or
 * newPost and writes a JSON body. It sends that body with a fresh DefaultHttpClient that shares
 * the static cookieStore, reads the whole reply into a string and unwraps the value under the key
 * d. login replaces cookieStore with its own client's store, so the session cookies it receives
 * travel with every later request. buildPost and newPost also track AppConfig.lastActivityTime,
 * and after more than twenty minutes between calls they re-register the device token and reset the
 * server time zone before handing back the request. Network and parse failures are mostly caught
 * inside the methods and turned into null or false rather than thrown.
 */
package com.elrito.health.net;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elrito.health.common.AppConfig;
import com.elrito.health.common.JsonUtil;
import com.elrito.health.common.ManbuApplication;
import com.elrito.health.entity.DeviceSearchOpt;
import com.elrito.health.entity.MG_UserMsgM;
import com.elrito.health.entity.MobileDevicAndLocation;
import com.elrito.health.entity.MobileDevicAndLocationSet;
import com.elrito.health.entity.User;
import com.elrito.health.entity.UserSearchOpt;
import com.elrito.health.entity.UserSet;
import com.elrito.health.util.LogFiles;
import com.elrito.health.util.Logger;
import com.elrito.health.util.ProgressHttpEntity;
import com.elrito.health.util.ProgressListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {
	/**
	 * Built from a separate instance passed to LogFiles.loggerFor, so the object returned by
	 * getInstance is not the only ApiClient created.
	 */
	protected static Logger logger = LogFiles.loggerFor(new ApiClient());
	/**
	 * Shared by every request client. login swaps in the store of its own client, so cookies set
	 * by its reply are sent on all later calls. It stays null until login runs.
	 */
	public static CookieStore cookieStore = null;

	private static ApiClient instance = null;
	/**
	 * Sent as the Key field of the login body.
	 */
	private final static String appKey = AppConfig.extraInfo;
	

	/**
	 * Lazily creates the shared instance; the inner check stops two threads that both saw null
	 * from each building one. The instance methods, which go through newPost, are reached through
	 * it.
	 */
	public static ApiClient getInstance() {
		if (instance == null) {
			synchronized (ApiClient.class) {
				if (instance == null) {
					instance = new ApiClient();
				}
			}
		}
		return instance;
	}

	private ApiClient() {

	}

	/**
	 * Sends a body of the form {paramName:value} built by plain concatenation, so the key is
	 * unquoted and the value is its toString. For example, paramName id and value 5 give {id:5},
	 * while a string value must already carry its own quotes. Dates in the reply are flattened by
	 * fixDateJson, then the object under d is mapped to clazz; a missing d or any exception gives
	 * null.
	 */
	public static <T> T postForObject(String mothod, String paramName,
			Object value, Class<T> clazz) {
		HttpPost httpPost = buildPost(mothod);
		T dest = null;
		try {
			String strArg = "{" + paramName + ":" + value + "}";
			httpPost.setEntity(new StringEntity(strArg, "utf8"));
			DefaultHttpClient client = new DefaultHttpClient();
			client.setCookieStore(cookieStore);
			HttpResponse resp = client
					.execute(httpPost);
			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(resp.getEntity().getContent()));
			StringBuilder builder = new StringBuilder();

			for (String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
				builder.append(line);
			}
			String retValue = fixDateJson(builder.toString());
			JSONObject retJson = new JSONObject(retValue);
			JSONObject dJson = retJson.optJSONObject("d");
			// A d that holds an array or a plain value also lands here, because optJSONObject
			// gives null for anything but an object.
			if (dJson == null)
				return dest;

			return JsonUtil.fromJson(dJson, clazz);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			logger.logErrorWithTag("", e.getMessage());
		}
		return dest;
	}

	
	/**
	 * Unlike postForObject, the key is quoted and the value is serialized with JsonUtil.toJson, so
	 * objects and strings go out as real JSON; paramName opt and the string abc give
	 * {"opt":"abc"}. Only a 200 reply is parsed, and any other status has its body logged and
	 * yields null. The reply is not passed through fixDateJson.
	 */
	public static <T> T postForObjectWithStatus(String mothod, String paramName,
			Object value, Class<T> clazz, Context context) {
		HttpPost httpPost = buildPost(mothod);
		T dest = null;
		try {
			String strArg="{\""+paramName+"\":"+ JsonUtil.toJson(value)+"}";
			
			httpPost.setEntity(new StringEntity(strArg, "utf8"));
			DefaultHttpClient client = new DefaultHttpClient();

			client.setCookieStore(cookieStore);
			HttpResponse resp = client
					.execute(httpPost);

			if (resp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

				BufferedReader bufferedReader = new BufferedReader(
						new InputStreamReader(resp.getEntity().getContent()));
				StringBuilder builder = new StringBuilder();

				for (String line = bufferedReader.readLine(); line != null; line = bufferedReader
						.readLine()) {
					builder.append(line);
				}
				String retValue = builder.toString();
				
				// Logs the request body and the raw reply on every successful call.
				logger.logDebug("NetData", mothod+": jsonParams="+strArg+", "+retValue);
				
				JSONObject retJson = new JSONObject(retValue);

				// The checks run in this order: String and JSONArray return d as it is, other
				// simple types return d as parsed, and only after those is d treated as an object.
				if(clazz.getName().equals("java.lang.String"))                          //当返回值类型为String，解析
					return (T) retJson.opt("d");
				if(clazz.getName().equals("org.json.JSONArray"))                        //当返回值为JSONArray，进行解析
					return (T) retJson.optJSONArray("d");
				if (JsonUtil.isSimpleType(clazz))
					return (T) retJson.opt("d");

				JSONObject dJson = retJson.optJSONObject("d");
				if (dJson == null)
					return dest;
				else
				{
				
					try {
						// A clazz such as JSONObject itself gets the parsed object back unmapped.
						// A class that cannot be built with a no-argument constructor falls
						// through to the JsonUtil mapping instead.
						if(clazz.newInstance() instanceof JSONObject)
							return (T) dJson;
					} catch (IllegalAccessException e) {
						// not instantiable, map the JSON instead
					} catch (java.lang.InstantiationException e) {
						// not instantiable, map the JSON instead
					} 
					
					return JsonUtil.fromJson(dJson, clazz);
				}
				
			} else {
				// The error body is still read so it can be logged together with the request that
				// caused it.
				BufferedReader bufferedReader = new BufferedReader(
						new InputStreamReader(resp.getEntity().getContent()));
				StringBuilder builder = new StringBuilder();

				for (String line = bufferedReader.readLine(); line != null; line = bufferedReader
						.readLine()) {
					builder.append(line);
				}
				String retValue = builder.toString();

				logger.logErrorWithTag(
						"NetError",
						"Error at called by interface " + mothod
								+ ":" + "jsonParams=" + strArg
								+ ",reslut=" + retValue);
			}
		} catch (UnsupportedEncodingException e) {

		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		} catch (JSONException e) {

		}
		// Reached after a non-200 reply or a caught exception; those exceptions are dropped
		// without logging.
		return dest;
	}

	
	/**
	 * Sends the map as a JSON object built by mapToJson; a null map, or one mapToJson rejects,
	 * leaves the request without a body rather than failing. After fixDateJson, d comes back as a
	 * JSONArray, as a simple value, or mapped to clazz when it is an object. Anything else, a
	 * missing d, or an exception gives null. buildPost calls this for SetTimeZone.
	 */
	public static <T> T postMapForObject(String mothod, Map map, Class<T> clazz) {
		HttpPost httpPost = buildPost(mothod);

		JSONObject jsonObj = mapToJson(map);
		
		if(jsonObj!=null)
		{
			try {
				String strArg =jsonObj.toString();
				httpPost.setEntity(new StringEntity(strArg, "utf8"));
				
			} catch (Exception e) {
				logger.logErrorWithTag("", e.getMessage());
				return null;
			}
		}
		try {

			DefaultHttpClient client = new DefaultHttpClient();
			client.setCookieStore(cookieStore);
			HttpResponse resp = client
					.execute(httpPost);

			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(resp.getEntity().getContent()));
			StringBuilder builder = new StringBuilder();

			for (String line = bufferedReader.readLine(); line != null; line = bufferedReader
					.readLine()) {
				builder.append(line);
			}
			String retValue = fixDateJson(builder.toString());
			JSONObject retJson = new JSONObject(retValue);
			Object dJson = retJson.opt("d");
			// opt returns null only when the key is absent.
			if (dJson == null)
				return null;
			// Checked before the simple-type test so an array result is returned as the array
			// under d.
			if(clazz.getName().equals("org.json.JSONArray"))                        //当返回值为JSONArray，进行解析
				return (T) retJson.optJSONArray("d");
			if (JsonUtil.isSimpleType(clazz))
				return (T) retJson.opt("d");
			if (dJson instanceof JSONObject)
				return JsonUtil.fromJson((JSONObject) dJson, clazz);
			else
				return null;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		} catch (Exception e) {
			logger.logErrorWithTag("", e.getMessage());
			return null;
		}
	}
	
	/**
	 * Maps the object with Gson instead of JsonUtil, registering DateTypeAdapter for every Date
	 * field; a fresh Gson is built on each call.
	 */
	public static <T> T parseObject(JSONObject jo,Class<T> cls)
	{
		GsonBuilder gsonb = new GsonBuilder();
		gsonb.registerTypeAdapter(Date.class, new DateTypeAdapter());
		Gson gson = gsonb.create();
		return gson.fromJson(jo.toString(), cls);
	}

	// Uploads a message (with an optional file for types 4 and 5) as multipart form data
	public static String pushMessage(MG_UserMsgM message,ProgressListener listener) 
	{
		String result=null;
		
		DefaultHttpClient httpClient = new DefaultHttpClient(); 
		BasicHttpContext httpContext = new BasicHttpContext(); 
		// Posts to a separate handler and skips buildPost, so this request gets no JSON content
		// type, no language header and no inactivity check.
		HttpPost httpPost = new HttpPost(AppConfig.serverScheme + AppConfig.serverHost + "/Server/PushMessage.ashx");
		try {
			ProgressHttpEntity multipartEntity = new ProgressHttpEntity( listener);
			// Only message types 4 and 5 carry a file, read from the local path held in the
			// message url.
			if(message.getMsgType()==4||message.getMsgType()==5)
			{
				File file=new File(message.getUrl());
				multipartEntity.addPart("filename", new FileBody(file));
			}
			// Null text fields are sent as empty strings so each part is always present;
			// ImageIndex is always 0.
			multipartEntity.addPart("Context", new StringBody(message.getContext()==null?"":message.getContext(), Charset.forName(HTTP.UTF_8)));	
			multipartEntity.addPart("IsTODevice", new StringBody(message.getIsTODevice(), Charset.forName(HTTP.UTF_8)));
			multipartEntity.addPart("MsgType", new StringBody(String.valueOf(message.getMsgType()), Charset.forName(HTTP.UTF_8)));
			multipartEntity.addPart("To", new StringBody(message.getTo()==null?"":message.getTo(), Charset.forName(HTTP.UTF_8)));
			multipartEntity.addPart("ImageIndex", new StringBody("0", Charset.forName(HTTP.UTF_8)));
			multipartEntity.addPart("Desc", new StringBody(message.getDesc()==null?"":message.getDesc(), Charset.forName(HTTP.UTF_8)));
			// The full size is set before sending so the listener can measure upload progress
			// against it.
			listener.setTotal(multipartEntity.getContentLength());
			httpPost.setEntity(multipartEntity);
			
			httpClient.setCookieStore(cookieStore);
			HttpResponse response = httpClient.execute(httpPost, httpContext);
			// The status code is read but not checked, so the body is returned whatever the
			// status.
			response.getStatusLine().getStatusCode();

			 result = EntityUtils.toString(response.getEntity());
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		catch(Exception e)
		{
			logger.logErrorWithTag("pushMessage()", e);
		}
		return result;
	}
	/**
	 * Same request as postMapForObject, but returns the value under d as a string. getString
	 * throws when d is missing, and the catch turns that into null.
	 */
	public static String postMapForString(String mothod, Map map) {
		HttpPost httpPost = buildPost(mothod);
		String dest = null;
		JSONObject jsonObj = mapToJson(map);
		
		if(jsonObj!=null)
		{
			try {
				String strArg =jsonObj.toString();
				httpPost.setEntity(new StringEntity(strArg, "utf8"));
				
			} catch (Exception e) {
				e.printStackTrace();
				return dest;
			}
		}
		try {

			DefaultHttpClient client = new DefaultHttpClient();
			client.setCookieStore(cookieStore);
			HttpResponse resp = client
					.execute(httpPost);

			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(resp.getEntity().getContent()));
			StringBuilder builder = new StringBuilder();

			for (String line = bufferedReader.readLine(); line != null; line = bufferedReader
					.readLine()) {
				builder.append(line);
			}
			String retValue = fixDateJson(builder.toString());
			JSONObject retJson = new JSONObject(retValue);
			return retJson.getString("d");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return dest;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			return dest;
		} catch (IOException e) {
			e.printStackTrace();
			return dest;
		} catch (JSONException e) {
			e.printStackTrace();
			return dest;
		} catch (Exception e) {
			e.printStackTrace();
			return dest;
		}
		
	}
	
	/**
	 * Sends the map like postMapForObject and maps the array under d into a clazz array through
	 * JsonUtil.fromJsonArray. The reply skips fixDateJson, so date fields reach JsonUtil in the
	 * server's wrapped form. Any exception gives null.
	 */
	public static <T> T[] postMapForArray(String mothod, Map map, Class<T> clazz) {
		HttpPost httpPost = buildPost(mothod);
		JSONObject jsonObj = mapToJson(map);
		
		if(jsonObj!=null)
		{
			try {
				String strArg =jsonObj.toString();
				httpPost.setEntity(new StringEntity(strArg, "utf8"));
				
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		try {

			DefaultHttpClient client = new DefaultHttpClient();
			client.setCookieStore(cookieStore);
			HttpResponse resp = client
					.execute(httpPost);

			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(resp.getEntity().getContent()));
			StringBuilder builder = new StringBuilder();

			for (String line = bufferedReader.readLine(); line != null; line = bufferedReader
					.readLine()) {
				builder.append(line);
			}
			JSONObject retJson = new JSONObject(builder.toString());
			return JsonUtil.fromJsonArray(retJson.optJSONArray("d"), clazz);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Builds the same unquoted {paramName:value} body as postForObject and unwraps d the same way,
	 * including fixDateJson and null when d is not an object.
	 */
	public static <T> T postParamForObject(String mothod, String paramName,
			Object value, Class<T> clazz) {
		HttpPost httpPost = buildPost(mothod);
		T dest = null;
		try {
			String strArg = "{" + paramName + ":" + value + "}";
			httpPost.setEntity(new StringEntity(strArg, "utf8"));
			DefaultHttpClient client = new DefaultHttpClient();
			client.setCookieStore(cookieStore);
			HttpResponse resp = client
					.execute(httpPost);
			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(resp.getEntity().getContent()));
			StringBuilder builder = new StringBuilder();

			for (String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
				builder.append(line);
			}
			String retValue = fixDateJson(builder.toString());
			JSONObject retJson = new JSONObject(retValue);
			JSONObject dJson = retJson.optJSONObject("d");
			if (dJson == null)
				return dest;

			return JsonUtil.fromJson(dJson, clazz);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			logger.logErrorWithTag("", e.getMessage());
		}
		return dest;
	}
	
	/**
	 * Same body as postForObject, but the reply skips fixDateJson and the object under d goes to
	 * parseObject. Date fields are therefore read by DateTypeAdapter from the text the server
	 * sent.
	 */
	public static <T> T postForRawObject(String mothod, String paramName,
			Object value, Class<T> clazz) {
		HttpPost httpPost = buildPost(mothod);
		T dest = null;
		try {
			String strArg = "{" + paramName + ":" + value + "}";
			httpPost.setEntity(new StringEntity(strArg, "utf8"));
			DefaultHttpClient client = new DefaultHttpClient();
			client.setCookieStore(cookieStore);
			HttpResponse resp = client
					.execute(httpPost);
			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(resp.getEntity().getContent()));
			StringBuilder builder = new StringBuilder();

			for (String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
				builder.append(line);
			}
			String retValue = builder.toString();
			JSONObject retJson = new JSONObject(retValue);
			JSONObject dJson = retJson.optJSONObject("d");
			if (dJson == null)
				return dest;

			return parseObject(dJson,clazz);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			logger.logErrorWithTag("", e.getMessage());
		}
		return dest;
	}
	
	
	/**
	 * Same request as postMapForObject, but only an object under d is mapped; arrays and simple
	 * values come back as null.
	 */
	public static <T> T postMapForObjectOrNull(String mothod, Map map, Class<T> clazz) {
		HttpPost httpPost = buildPost(mothod);
		T dest = null;

		JSONObject jsonObj = mapToJson(map);
		
		if(jsonObj!=null)
		{
			try {
				String strArg =jsonObj.toString();
				httpPost.setEntity(new StringEntity(strArg, "utf8"));
				
			} catch (Exception e) {
				logger.logErrorWithTag("", e.getMessage());
				return dest;
			}
		}
		try {

			DefaultHttpClient client = new DefaultHttpClient();
			client.setCookieStore(cookieStore);
			HttpResponse resp = client
					.execute(httpPost);

			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(resp.getEntity().getContent()));
			StringBuilder builder = new StringBuilder();

			for (String line = bufferedReader.readLine(); line != null; line = bufferedReader
					.readLine()) {
				builder.append(line);
			}
			String retValue = fixDateJson(builder.toString());
			JSONObject retJson = new JSONObject(retValue);
			JSONObject dJson = retJson.optJSONObject("d");
			if (dJson == null)
				return dest;
			return JsonUtil.fromJson(dJson, clazz);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return dest;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			return dest;
		} catch (IOException e) {
			e.printStackTrace();
			return dest;
		} catch (JSONException e) {
			e.printStackTrace();
			return dest;
		} catch (Exception e) {
			logger.logErrorWithTag("", e.getMessage());
			return dest;
		}
	}

	/**
	 * Builds the POST for a Mobileservice method by appending its name to the configured scheme
	 * and host. It sets a JSON content type and an Accept-Language such as zh-CN taken from the
	 * app locale; a locale with no country gives just the language and a dash, such as en-. It
	 * also runs the inactivity check below, so calling it can block or send another request before
	 * the caller's own request goes out.
	 */
	static HttpPost buildPost(String mothod) {
		HttpPost httpPost = null;
		if(httpPost==null)
		{
			httpPost = new HttpPost(AppConfig.serverScheme + AppConfig.serverHost
					+ "/Server/Mobileservice.asmx/" + mothod);
			httpPost.addHeader("Content-Type", "application/json; charset=utf-8");
			Locale local=ManbuApplication.getInstance().getResources().getConfiguration().locale;
			httpPost.addHeader("Accept-Language",local.getLanguage()+"-"+local.getCountry());
		}
		// after more than 20 minutes of inactivity the session is refreshed before the call
		if (AppConfig.lastActivityTime == 0) {
			AppConfig.lastActivityTime = System.currentTimeMillis();
		} else {
			long currentTime = System.currentTimeMillis();
			// 20*60*1000 is 1,200,000 ms, so a call 19 minutes after the last one just moves the
			// timestamp forward.
			if (currentTime - AppConfig.lastActivityTime <= 20*60*1000) {
				AppConfig.lastActivityTime = currentTime;
			} 
			else {

				// These methods are exempt, which keeps the SetTimeZone call below from
				// re-entering this refresh. For them the stale timestamp is left as it is, so the
				// next call to any other method still triggers the refresh.
				if (mothod.equals("Login") || mothod.equals("SaveAndroidToken")||mothod.equals("SetTimeZone")) 
				{
					//pass					
				}
				else {
					// On failure a ReloginThread is started, and this thread then runs a Looper
					// message loop, preparing one first if the thread has none. buildPost does not
					// return until that loop quits.
					boolean bLoginSuccess = AppConfig.registerDeviceToken();
					if (!bLoginSuccess) {
						new ReloginThread().start();
						if (Looper.myLooper() == null) {
							Looper.prepare();
						}
						Looper.loop();
					}
					else
					{
						try
						{
							// getRawOffset leaves out daylight saving; for UTC+8 it is 28,800,000
							// ms, sent as 480 minutes.
							int minuteOfOffset=TimeZone.getDefault().getRawOffset()/60000;
							Map map=new HashMap();
							map.put("offsetTime", minuteOfOffset);
							// Goes through buildPost again; SetTimeZone is exempt above, so the
							// nested call does not refresh a second time.
							String result=postMapForObject("SetTimeZone",map,String.class);
							logger.logWarn("SetTimeZone",result);	
							
						}
						catch(Exception ex)
						{
							ex.printStackTrace();
						}
					}
					// Reset to 0 after any refresh attempt, successful or not, so the next call
					// starts a new twenty-minute window.
					AppConfig.lastActivityTime = 0;
				}
			}
		}

		return httpPost;
	}

	/**
	 * Turns the server's wrapped dates into bare millisecond numbers before JSON parsing. The
	 * first replace removes the slashes, each with an optional leading backslash, around
	 * Date(...), and the loop then drops the Date( and ) wrapper from each match. For example,
	 * "\/Date(1356969600000)\/" becomes "1356969600000", still inside its quotes, and Date(-1000)
	 * becomes -1000. A value with anything but digits after an optional minus, such as an offset
	 * suffix, keeps its Date( wrapper.
	 */
	private static String fixDateJson(String json) {
		// Only the slashes around a date, as in "\/Date(1356969600000)\/", go; other text keeps
		// its slashes and escapes.
		json = json.replaceAll("\\\\?/(Date\\([^)]*\\))\\\\?/", "$1");
		Pattern p = Pattern.compile("Date\\(-*[0-9]*\\)"); // matches Date(<millis>)
		Matcher m = p.matcher(json);
		while (m.find()) {
			String group = m.group();
			// replace changes every copy of the match at once, so a later find of the same text in
			// the unchanged original replaces nothing more.
			json = json.replace(group, stripDateWrapper(group));
		}
		return json;
	}

	/**
	 * Keeps only the text between Date( and ), for example 1356969600000 from Date(1356969600000).
	 */
	private static String stripDateWrapper(String date) {
		return date.replace("Date(", "").replace(")", "");
	}

	/**
	 * Copies each entry into a JSONObject under the key's toString. A null map gives null, and one
	 * put that org.json rejects, such as a non-finite double, makes the whole result null, so the
	 * caller sends no body at all.
	 */
	private static JSONObject mapToJson(Map map) {
		if (map != null) {
			JSONObject obj = new JSONObject();
			Object[] keys = map.keySet().toArray();
			for (Object o : keys) {
				try {
					obj.put(o.toString(), map.get(o));
				} catch (JSONException e) {
					e.printStackTrace();
					return null;
				}
			}
			return obj;
		}
		return null;
	}

	/**
	 * Sends the same unquoted {paramName:value} body as postForObject and maps the array under d
	 * with parseList. A missing or non-array d makes getJSONArray throw, which ends in null, and
	 * an empty array also yields null through parseList.
	 */
	public static <T> List<T> postForList(String mothod, String paramName,
			Object value, Class<T> clazz) {
		HttpPost httpPost = buildPost(mothod);

		String strArg = "{" + paramName + ":" + value + "}";

		try {
			httpPost.setEntity(new StringEntity(strArg, "utf8"));
			DefaultHttpClient client = new DefaultHttpClient();
			client.setCookieStore(cookieStore);
			HttpResponse resp = client
					.execute(httpPost);

			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(resp.getEntity().getContent()));
			StringBuilder builder = new StringBuilder();

			for (String line = bufferedReader.readLine(); line != null; line = bufferedReader
					.readLine()) {
				builder.append(line);
			}
			String retValue = fixDateJson(builder.toString());
			JSONObject retJson = new JSONObject(retValue);
			JSONArray retArray = retJson.getJSONArray("d");
			return parseList(retArray, clazz);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Maps each element, which must be a JSON object, through JsonUtil.fromJson, keeping the
	 * array's order. Null and empty arrays both give null rather than an empty list, so callers
	 * must check for null. A non-object element throws JSONException out to the caller.
	 */
	public static <T> List<T> parseList(JSONArray array, Class<T> clazz)
			throws JSONException {
		if (array == null)
			return null;
		if (array.length() == 0)
			return null;

		List<T> list = new ArrayList<T>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject o = array.getJSONObject(i);
			T item = JsonUtil.fromJson(o, clazz);
			list.add(item);
		}
		return list;
	}

	/**
	 * Posts the search options under the key Opt, using opt's toString as the JSON text, and
	 * expects d to hold total and rows. The rows are mapped to MobileDevicAndLocation; a missing
	 * d, rows or total throws JSONException, which ends in null.
	 */
	public MobileDevicAndLocationSet getDeviceList(DeviceSearchOpt opt) {
		HttpPost httpPost = newPost("GetDeviceList");

		try {

			String strArg = "{\"Opt\":" + opt + "}";

			httpPost.setEntity(new StringEntity(strArg, "utf8"));
			DefaultHttpClient client = new DefaultHttpClient();
			client.setCookieStore(cookieStore);
			HttpResponse resp = client
					.execute(httpPost);

			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(resp.getEntity().getContent()));
			StringBuilder builder = new StringBuilder();

			for (String line = bufferedReader.readLine(); line != null; line = bufferedReader
					.readLine()) {
				builder.append(line);
			}
			String retValue = builder.toString();
			JSONObject retJson = new JSONObject(retValue);
			JSONObject dj = retJson.getJSONObject("d");
			JSONArray array = dj.getJSONArray("rows");
			MobileDevicAndLocationSet result = new MobileDevicAndLocationSet();
			result.setTotal(dj.getInt("total"));

			MobileDevicAndLocation[] s = JsonUtil.fromJsonArray(array,
					MobileDevicAndLocation.class);
			List<MobileDevicAndLocation> deviceList = new ArrayList<MobileDevicAndLocation>();
			// Copied one by one so the result holds a list rather than the array JsonUtil returns.
			for (int i = 0; i < s.length; i++)
				deviceList.add(s[i]);
			result.setRows(deviceList);

			return result;
		} catch (JSONException e2) {
			e2.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		catch (Exception ex)
		{
			logger.logErrorWithTag("", ex.getMessage());	
		}

		return null;

	}

	/**
	 * Same flow as getDeviceList for users, except the options go under the lowercase key opt and
	 * rows are mapped to User.
	 */
	public UserSet getUserList(UserSearchOpt opt) {
		HttpPost httpPost = newPost("GetUserList");

		try {

			String strArg = "{\"opt\":" + opt + "}";

			httpPost.setEntity(new StringEntity(strArg, "utf8"));
			DefaultHttpClient client = new DefaultHttpClient();
			client.setCookieStore(cookieStore);
			HttpResponse resp = client
					.execute(httpPost);

			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(resp.getEntity().getContent()));
			StringBuilder builder = new StringBuilder();

			for (String line = bufferedReader.readLine(); line != null; line = bufferedReader
					.readLine()) {
				builder.append(line);
			}
			String retValue = builder.toString();
			JSONObject retJson = new JSONObject(retValue);
			JSONObject dj = retJson.getJSONObject("d");
			JSONArray array = dj.getJSONArray("rows");
			UserSet result = new UserSet();
			result.setTotal(dj.getInt("total"));

			User[] s = JsonUtil.fromJsonArray(array, User.class);
			List<User> userList = new ArrayList<User>();
			for (int i = 0; i < s.length; i++)
				userList.add(s[i]);
			result.setRows(userList);

			return result;
		} catch (JSONException e2) {
			e2.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		catch (Exception ex)
		{
			logger.logErrorWithTag("", ex.getMessage());	
		}
		return null;

	}

	/**
	 * Instance counterpart of buildPost, with the same headers, twenty-minute check and
	 * exemptions. The only difference is that a failed token registration starts a
	 * LoginRetryThread given this instance before the calling thread runs its Looper loop.
	 */
	HttpPost newPost(String mothod) {
		HttpPost httpPost = null;
		if(httpPost==null)
		{
			httpPost = new HttpPost(AppConfig.serverScheme + AppConfig.serverHost
					+ "/Server/Mobileservice.asmx/" + mothod);
			httpPost.addHeader("Content-Type", "application/json; charset=utf-8");
			Locale local=ManbuApplication.getInstance().getResources().getConfiguration().locale;
			httpPost.addHeader("Accept-Language",local.getLanguage()+"-"+local.getCountry());
		}
		// after more than 20 minutes of inactivity the session is refreshed before the call
		if (AppConfig.lastActivityTime == 0) {
			AppConfig.lastActivityTime = System.currentTimeMillis();
		} else {
			long currentTime = System.currentTimeMillis();
			if (currentTime - AppConfig.lastActivityTime <= 20*60*1000) {
				AppConfig.lastActivityTime = currentTime;
			} else {

				if (mothod.equals("Login") || mothod.equals("SaveAndroidToken")||mothod.equals("SetTimeZone")) 
				{
					//pass					
				}
				else {
					boolean bLoginSuccess = AppConfig.registerDeviceToken();
					if (!bLoginSuccess) {
						new LoginRetryThread(this).start();
						if (Looper.myLooper() == null) {
							Looper.prepare();
						}
						Looper.loop();
					}
					else
					{
						try
						{
							int minuteOfOffset=TimeZone.getDefault().getRawOffset()/60000;
							Map map=new HashMap();
							map.put("offsetTime", minuteOfOffset);
							String result=postMapForObject("SetTimeZone",map,String.class);
							logger.logWarn("SetTimeZone",result);	
							
						}
						catch(Exception ex)
						{
							ex.printStackTrace();
						}
					}
					AppConfig.lastActivityTime = 0;
				}
			}
		}
		return httpPost;
	}	
	
	/**
	 * Posts LoginName, PassWord and the app key as a JSON body. Login is exempt from the
	 * inactivity refresh, so this never triggers a nested registration. Returns the boolean under
	 * d, or false on any failure.
	 */
	public Boolean login(String loginName, String password) {
		HttpPost httpPost = newPost("Login");
		JSONObject json = new JSONObject();
		try {
			json.put("LoginName", loginName);
			json.put("PassWord", password);
			json.put("Key", appKey);
			String strArg = json.toString();
			httpPost.setEntity(new StringEntity(strArg, "utf8"));
			DefaultHttpClient client = new DefaultHttpClient();
			// Taken before execute so that cookies set by the login reply land in the shared store
			// every later request reuses.
			cookieStore = client.getCookieStore();
			HttpResponse resp = client
					.execute(httpPost);
			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(resp.getEntity().getContent()));
			StringBuilder builder = new StringBuilder();

			for (String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
				builder.append(line);
			}
			String retValue = builder.toString();
			json = new JSONObject(retValue);
			return json.getBoolean("d");
		} catch (JSONException e2) {
			logger.logDebug("",e2.getMessage());
			e2.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			logger.logDebug("",e.getMessage());
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			logger.logDebug("",e.getMessage());
			e.printStackTrace();
		} catch (IOException e) {
			logger.logDebug("",e.getMessage());
			e.printStackTrace();
		}
		catch (Exception ex)
		{
			logger.logErrorWithTag("", ex.getMessage());
			
		}
		return false;
	}

	/**
	 * Posts the serial number, start time and end time unchanged and returns the string under d,
	 * or null on failure. The serial number goes under the key Sreialnumber exactly as written
	 * here.
	 */
	public String getDeviceTraceData(String serialNumber, String startTime,String endTime) {
		HttpPost httpPost = newPost("GetDeviceTraceDataStr");

		try {

			JSONObject json = new JSONObject();
			json.put("Sreialnumber", serialNumber);
			json.put("StartTime", startTime);
			json.put("EndTime", endTime);

			String strArg = json.toString();

			httpPost.setEntity(new StringEntity(strArg, "utf8"));
			DefaultHttpClient client = new DefaultHttpClient();
			client.setCookieStore(cookieStore);
			HttpResponse resp = client
					.execute(httpPost);

			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(resp.getEntity().getContent()));
			StringBuilder builder = new StringBuilder();

			for (String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
				builder.append(line);
			}
			String retValue = builder.toString();
			json = new JSONObject(retValue);
			return json.getString("d");
		} catch (JSONException e2) {
			e2.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		catch (Exception ex)
		{
			logger.logErrorWithTag("", ex.getMessage());	
		}
		return null;

	}

	// 弹出消息
	public MG_UserMsgM popMessage() {
		// Sends no body, only the headers from newPost.
		HttpPost httpPost = newPost("PopQueryMessage");
		try {
			DefaultHttpClient client = new DefaultHttpClient();
			client.setCookieStore(cookieStore);
			HttpResponse resp = client
					.execute(httpPost);

			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(resp.getEntity().getContent()));
			StringBuilder builder = new StringBuilder();

			for (String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
				builder.append(line);
			}

			JSONObject json = new JSONObject(builder.toString());
			// A missing or non-object d means no message and gives null.
			json = json.optJSONObject("d");
			if (json != null) {
				MG_UserMsgM message = JsonUtil.fromJson(json, MG_UserMsgM.class);
				if(message!=null && message.getContext()!=null)
					message.setContext(message.getContext().replace("</br>", "\n"));
				return message;
			}
			return null;
		} catch (JSONException e2) {
			e2.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception ex) {
			logger.logErrorWithTag("", ex.getMessage());
		}
		return null;
	}
}
