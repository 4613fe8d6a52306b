// Stand-in for the device-tracking web service the app talks to (Server/Mobileservice.asmx,
// Server/PushMessage.ashx, the web report page and the voice download): a small HTTP server on
// 127.0.0.1 that keeps users, devices and messages in memory, seeded from stubs/server/seed.json,
// and answers each method the app calls from that store, in the reply shapes the app reads.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

	/** Reply of the service to a command it has queued for the device. */
	static final String QUEUED = "命令已经加入队列";
	/** Reply of SHX520SendTextMsg when the text was taken. */
	static final String SUBMITTED = "命令提交成功";
	/** Reply of a string method for a serial number the store does not know. */
	static final String NO_DEVICE = "设备不存在";
	static final String COOKIE = "ASP.NET_SessionId";

	/** Fields that hold dates: kept as milliseconds in the store, sent as "\/Date(ms)\/". */
	private static final Set<String> DATE_FIELDS = Set.of("OutDate", "LastActivityTime", "GpsTime",
			"LastHeartRateTime", "CreateTime", "LastLoginTime", "Datetime", "StartTime", "UDate", "Dt",
			"Time");
	/** Members of a stored device that GetDeviceDetial sends. */
	private static final String[] DEVICE_KEYS = { "SerialNumber", "DeviceName", "DeviceTypeID", "OutDate",
			"TelPhoneNum", "GF_Width", "LastLocation", "SHX007Device_Config", "SHX520Device_Config",
			"SHX008_DeviceConfig" };
	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

	private static HttpServer server;
	private static Path seedFile;
	private static ExecutorService executor;
	private static final Map<String, JsonObject> users = new LinkedHashMap<>();
	private static final Map<String, JsonObject> devices = new LinkedHashMap<>();
	private static final List<JsonObject> pending = new ArrayList<>();
	private static final List<JsonObject> sent = new ArrayList<>();
	private static final Map<String, byte[]> files = new HashMap<>();
	private static final Map<String, String> sessions = new HashMap<>();

	private StubServer() {
	}

	/** Starts on 127.0.0.1 (port 0 picks a free one) with the seed named by the system property
	 *  "stubserver.seed", else stubs/server/seed.json; returns the port. */
	public static int start(int port) {
		return start(Paths.get(System.getProperty("stubserver.seed", "stubs/server/seed.json")), port);
	}

	public static synchronized int start(Path seed, int port) {
		stop();
		seedFile = seed;
		reset();
		try {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		server.createContext("/Server/Mobileservice.asmx/", StubServer::serviceCall);
		server.createContext("/Server/PushMessage.ashx", StubServer::pushMessage);
		server.createContext("/Server/mobileweb/report.aspx", StubServer::reportPage);
		server.createContext("/Tools/SHX520Dow.ashx", StubServer::download);
		executor = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stub-server");
			t.setDaemon(true);
			return t;
		});
		server.setExecutor(executor);
		server.start();
		return server.getAddress().getPort();
	}

	/** Empties the store and loads the seed again (sessions and queued messages included). */
	public static synchronized void reset() {
		try {
			load(JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			executor.shutdownNow();
			server = null;
		}
	}

	/** Queues a message (MG_UserMsgM members) for PopQueryMessage, as a device event would. */
	public static void queueMessage(String messageJson) {
		synchronized (StubServer.class) {
			pending.add(message(JsonParser.parseString(messageJson).getAsJsonObject()));
		}
	}

	/** The device reports a new position: it becomes its last location and joins its trace. */
	public static void moveDevice(String serial, double lat, double lng, double speed) {
		synchronized (StubServer.class) {
			JsonObject loc = devices.get(serial).getAsJsonObject("LastLocation");
			loc.addProperty("OffsetLat", lat);
			loc.addProperty("OffsetLng", lng);
			loc.addProperty("Speed", speed == Math.rint(speed) ? (Number) (int) speed : speed);
			report(devices.get(serial));
		}
	}

	/** The stored device, with its configs and the commands it was sent ("Commands"). */
	public static String deviceJson(String serial) {
		synchronized (StubServer.class) {
			return GSON.toJson(devices.get(serial));
		}
	}

	/** What the app sent to devices: SHX520SendTextMsg texts and PushMessage.ashx uploads. */
	public static String sentMessages() {
		synchronized (StubServer.class) {
			return GSON.toJson(sent);
		}
	}

	public static void main(String[] args) throws InterruptedException {
		int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("stand-in web service on 127.0.0.1:" + port);
		Thread.currentThread().join();
	}

	// ---- store ----

	private static void load(JsonObject seed) {
		users.clear();
		devices.clear();
		pending.clear();
		sent.clear();
		files.clear();
		sessions.clear();
		// seed dates are moved so that "referenceTime" falls on now, keeping the data recent
		long shift = seed.has("referenceTime")
				? (System.currentTimeMillis() - parseDate(seed.get("referenceTime").getAsString())) / 60000 * 60000 : 0;
		dates(seed, shift);
		for (JsonElement u : seed.getAsJsonArray("users"))
			users.put(u.getAsJsonObject().get("LoginName").getAsString(), u.getAsJsonObject());
		for (JsonElement e : seed.getAsJsonArray("devices"))
			devices.put(e.getAsJsonObject().get("SerialNumber").getAsString(), device(e.getAsJsonObject()));
		if (seed.has("messages"))
			for (JsonElement m : seed.getAsJsonArray("messages"))
				pending.add(message(m.getAsJsonObject()));
		if (seed.has("files"))
			for (Map.Entry<String, JsonElement> f : seed.getAsJsonObject("files").entrySet())
				files.put(f.getKey(), Base64.getDecoder().decode(f.getValue().getAsString()));
	}

	/** The device with every member the methods use, blank where the seed has none. */
	private static JsonObject device(JsonObject d) {
		for (String c : new String[] { "LastLocation", "SHX007Device_Config", "SHX520Device_Config",
				"SHX008_DeviceConfig", "Pedometer" })
			if (!d.has(c))
				d.add(c, new JsonObject());
		for (String a : new String[] { "Track", "Steps", "Ecg", "PhoneHistory", "Commands" })
			if (!d.has(a))
				d.add(a, new JsonArray());
		if (!d.has("AlarmClock"))
			d.add("AlarmClock", new JsonObject());
		d.getAsJsonObject("AlarmClock").addProperty("_id", d.get("SerialNumber").getAsString());
		if (!d.getAsJsonObject("AlarmClock").has("SHX520AlarmClockEntity"))
			d.getAsJsonObject("AlarmClock").add("SHX520AlarmClockEntity", new JsonArray());
		return d;
	}

	/** Turns the date strings of DATE_FIELDS into shifted milliseconds, throughout. */
	private static void dates(JsonElement e, long shift) {
		if (e.isJsonArray())
			for (JsonElement x : e.getAsJsonArray())
				dates(x, shift);
		if (!e.isJsonObject())
			return;
		for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
			JsonElement v = m.getValue();
			if (DATE_FIELDS.contains(m.getKey()) && v.isJsonPrimitive() && v.getAsJsonPrimitive().isString())
				m.setValue(new JsonPrimitive(parseDate(v.getAsString()) + shift));
			else
				dates(v, shift);
		}
	}

	private static JsonObject message(JsonObject m) {
		if (!m.has("_id"))
			m.addProperty("_id", UUID.randomUUID().toString());
		if (!m.has("CreateTime") || !m.get("CreateTime").isJsonPrimitive()
				|| m.get("CreateTime").getAsJsonPrimitive().isString())
			m.addProperty("CreateTime", System.currentTimeMillis());
		return m;
	}

	/** The device reports its current position now. */
	private static void report(JsonObject d) {
		JsonObject loc = d.getAsJsonObject("LastLocation");
		long now = System.currentTimeMillis();
		loc.addProperty("GpsTime", now);
		loc.addProperty("LastActivityTime", now);
		JsonObject p = new JsonObject();
		p.addProperty("GpsTime", now);
		p.add("OffsetLat", loc.get("OffsetLat"));
		p.add("OffsetLng", loc.get("OffsetLng"));
		p.add("Speed", loc.get("Speed"));
		d.getAsJsonArray("Track").add(p);
	}

	/** The login itself and, with includeLow, every user below it. */
	private static Set<String> tree(String login, boolean includeLow) {
		Set<String> set = new LinkedHashSet<>();
		set.add(login);
		for (boolean grew = true; grew;) {
			grew = false;
			for (JsonObject u : users.values())
				if (set.contains(str(u, "ParLoginName")) && (includeLow || login.equals(str(u, "ParLoginName"))))
					grew |= set.add(str(u, "LoginName"));
		}
		return set;
	}

	// ---- Mobileservice.asmx ----

	private static void serviceCall(HttpExchange ex) throws IOException {
		String method = ex.getRequestURI().getPath().substring("/Server/Mobileservice.asmx/".length());
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
		JsonElement d;
		try {
			JsonObject in = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
			synchronized (StubServer.class) {
				d = call(method, in, cookie(ex), ex);
			}
		} catch (RuntimeException e) {
			send(ex, 500, "application/json; charset=utf-8", json(obj("Message", e.toString())));
			return;
		}
		if (d == null) {
			send(ex, 500, "application/json; charset=utf-8", json(obj("Message", "Unknown web method " + method + ".")));
			return;
		}
		JsonObject reply = new JsonObject();
		reply.add("d", wire(d));
		send(ex, 200, "application/json; charset=utf-8", json(reply));
	}

	/** Answers one web method from the store; null for a method the service does not have. */
	private static JsonElement call(String method, JsonObject in, String session, HttpExchange ex) {
		JsonObject user = session == null ? null : users.get(sessions.get(session));
		switch (method) {
		case "Login": {
			JsonObject u = users.get(str(in, "LoginName"));
			if (u == null || !str(u, "PassWord").equals(str(in, "PassWord")))
				return new JsonPrimitive(false);
			String id = UUID.randomUUID().toString().replace("-", "");
			sessions.put(id, str(u, "LoginName"));
			ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + id + "; path=/; HttpOnly");
			u.addProperty("LastLoginTime", System.currentTimeMillis());
			u.addProperty("LastLoginIp", ex.getRemoteAddress().getAddress().getHostAddress());
			u.addProperty("LastLoginCount", (int) num(u, "LastLoginCount") + 1);
			return new JsonPrimitive(true);
		}
		case "SaveAndroidToken":
			if (user != null)
				user.addProperty("Token", str(in, "Token"));
			return new JsonPrimitive(user != null ? "True" : "False");
		case "SetTimeZone":
			if (user != null)
				user.addProperty("offsetTime", (int) num(in, "offsetTime"));
			return new JsonPrimitive(user != null ? "True" : "False");
		case "SaveAndroidExceptionInfo": // the crash report is taken and not kept
			return new JsonPrimitive("True");
		case "GetDeviceList":
			return deviceList(arg(in, "Opt"), user);
		case "GetUserList":
			return userList(arg(in, "opt"), user);
		case "GetUserInfo": {
			JsonObject u = users.get(str(in, "LoginName"));
			return u == null ? JsonNull.INSTANCE : publicUser(u);
		}
		case "PopQueryMessage": // to the session's user, or about a device of it or of a user below it
			for (JsonObject m : pending)
				if (user == null || str(user, "LoginName").equals(str(m, "To")) || devices.containsKey(str(m, "To"))
						&& tree(str(user, "LoginName"), true).contains(str(devices.get(str(m, "To")), "Owner"))) {
					pending.remove(m);
					return m;
				}
			return JsonNull.INSTANCE;
		case "GetDeviceTraceDataStr":
			return trace(str(in, "Sreialnumber"), str(in, "StartTime"), str(in, "EndTime"));
		case "SearchSHX009DataHistory":
			return ecgHistory(arg(in, "SOPT"));
		case "GetSHX009DataEntityByFileName": {
			for (JsonObject d : devices.values())
				for (JsonElement f : d.getAsJsonArray("Ecg"))
					if (str(f.getAsJsonObject(), "FileName").equals(str(in, "filename")))
						return ecgRows(f.getAsJsonObject(), bool(in, "includeRaw"));
			return new JsonArray();
		}
		case "GetSHX009PedometerReport":
			return pedometerReport(arg(in, "entity"));
		case "SHX5200SetAlarmclock": {
			JsonObject clock = arg(in, "SHX520AlarmClock");
			JsonObject d = devices.get(str(clock, "_id"));
			if (d == null)
				return new JsonPrimitive(NO_DEVICE);
			d.add("AlarmClock", clock);
			log(d, method, in);
			return new JsonPrimitive(QUEUED);
		}
		case "SearchEUnicomHistory": {
			JsonObject opt = arg(in, "opt");
			JsonArray rows = new JsonArray();
			for (JsonObject d : devices.values())
				if (str(opt, "PhoneNum").equals(str(d, "TelPhoneNum")))
					rows.addAll(d.getAsJsonArray("PhoneHistory"));
			return page(rows, (int) num(opt, "PageIndex"), (int) num(opt, "PageSize"));
		}
		default:
			return deviceCall(method, in);
		}
	}

	/** Methods about one device, named by "Serialnumber" (GetDeviceDetial: "SerialNumber"); for an
	 *  unknown device false, null, [] or NO_DEVICE by the reply's kind. */
	private static JsonElement deviceCall(String method, JsonObject in) {
		JsonObject d = devices.get(str(in, method.equals("GetDeviceDetial") ? "SerialNumber" : "Serialnumber"));
		JsonElement r = deviceCall(method, in, d != null ? d : device(obj("SerialNumber", "")));
		if (r == null || d != null)
			return r;
		return r.isJsonArray() ? new JsonArray() : r.isJsonObject() || r.isJsonNull() ? JsonNull.INSTANCE
				: r.getAsJsonPrimitive().isBoolean() ? new JsonPrimitive(false) : new JsonPrimitive(NO_DEVICE);
	}

	private static JsonElement deviceCall(String method, JsonObject in, JsonObject d) {
		JsonObject c7 = d.getAsJsonObject("SHX007Device_Config");
		JsonObject c520 = d.getAsJsonObject("SHX520Device_Config");
		JsonObject c8 = d.getAsJsonObject("SHX008_DeviceConfig");
		JsonObject ped = d.getAsJsonObject("Pedometer");
		String reply = "True";
		switch (method) {
		case "GetDeviceDetial": {
			JsonObject out = new JsonObject();
			for (String k : DEVICE_KEYS)
				out.add(k, d.get(k));
			return out;
		}
		case "GetSHX520_Config":
			return c520;
		case "SHX520Getalarmclock":
			return d.get("AlarmClock");
		case "GetSHX009DataEntityBySerialnumber": {
			List<JsonObject> files = ecgFiles(d, null, null);
			return files.isEmpty() ? new JsonArray() : ecgRows(files.get(0), bool(in, "includeRaw"));
		}
		case "GetSHX009PedometerCur":
			return pedometerCur(d);
		case "SHX007SetGPSOpen":
			c7.addProperty("GPSState", bool(in, "IsOpen"));
			reply = QUEUED;
			break;
		case "FireWall":
			c7.addProperty("Fanghuoqiang", bool(in, "type") ? "True" : "False");
			log(d, method, in);
			return new JsonPrimitive(true);
		case "SHX520FireWallSetting":
			c520.addProperty("Fanghuoqiang", String.valueOf(bool(in, "Flag")));
			reply = bool(in, "Flag") ? "True" : "False";
			break;
		case "SHX007RequestOneSingleLocationReport":
		case "SHX520SigleAddressQuery":
			report(d);
			reply = QUEUED;
			break;
		case "SheFang":
			d.addProperty("GF_Width", (int) num(in, "width"));
			break;
		case "CheFang":
			d.addProperty("GF_Width", 0);
			break;
		case "SHX007SetTelephoneNumberforWiretapping":
		case "TianQinSetListen":
			c7.addProperty("ListenNum", str(in, "ListenNo"));
			reply = "";
			break;
		case "SHX520SetListenNo":
			c520.addProperty("ListenNo", str(in, "ListenNo"));
			reply = "";
			break;
		case "SHX007SetAuthorizedPhoneNumber":
			c7.addProperty("Key" + str(in, "ButtonNum") + "CallNo", str(in, "phonenumberforreceivingcall"));
			break;
		case "SHX520SetManyPhoneConfig":
			for (String k : new String[] { "ButtonNo1", "ButtonNo2", "ListenNo", "SOSNo" })
				c520.addProperty(k, str(in, k));
			break;
		case "SHX007BatchSetSOSNum":
			for (String k : new String[] { "Key1", "Key2", "Key3", "KeySOS" })
				c7.addProperty(k + "CallNo", str(in, k + "SMSNo"));
			c7.addProperty("ListenNum", str(in, "Listen"));
			break;
		case "SHX007SetTCITYEASYIntervalforContinuousTracking":
			c7.addProperty("IntervalTime", str(in, "ConTimeSpan"));
			break;
		case "TianqinSetinterval":
			c7.addProperty("IntervalTime", str(in, "interval"));
			break;
		case "SHX520SetInterval":
			c520.addProperty("Interval", str(in, "value"));
			break;
		case "SHX520SetWorkMode":
			c520.addProperty("WorkMode", (int) num(in, "Mode"));
			break;
		case "SHX008SetPhoneNumber":
			for (int i = 1; i <= 4; i++)
				c8.addProperty("SOSNum" + i, str(in, "Tel" + i));
			break;
		case "SHX008ElectricOpen":
		case "SHX008ElectricClose":
			c8.addProperty("IsEleOpen", method.endsWith("Open") ? 1 : 0);
			break;
		case "SHX009Resetdometer":
			ped.addProperty("StartTime", System.currentTimeMillis());
			break;
		case "SHX009SetPedometerTime":
			ped.addProperty("IsOpen", bool(in, "IsOpen"));
			ped.addProperty("Time", str(in, "Time"));
			reply = QUEUED;
			break;
		case "SHX520SendTextMsg": {
			JsonObject m = message(new JsonObject());
			m.addProperty("To", str(d, "SerialNumber"));
			m.addProperty("Context", str(in, "text"));
			m.addProperty("MsgType", 1);
			m.addProperty("IsTODevice", "true");
			sent.add(m);
			reply = SUBMITTED;
			break;
		}
		// stored in the device's command log only: nothing the app reads back
		case "SHX606SetUploadTime":
		case "SHX007SetVibrateValue":
		case "TianQinSetCenterNo":
		case "SHX008SetCenter":
		case "SHX007ConfigOverSpeedAlarm":
		case "SHX007SetMovementAler":
			break;
		case "SHX520FindDevice":
		case "SHX007SendSoundCommand":
		case "SHX606Rada":
		case "SHX606UpdateData":
		case "SHX606SendBalance":
		case "SHX606SendLuKuang":
		case "SHX520GetStepCount":
			reply = QUEUED;
			break;
		default:
			return null;
		}
		log(d, method, in);
		return new JsonPrimitive(reply);
	}

	private static void log(JsonObject d, String method, JsonObject in) {
		JsonObject c = new JsonObject();
		c.addProperty("Method", method);
		c.addProperty("Time", System.currentTimeMillis());
		c.add("Params", in);
		d.getAsJsonArray("Commands").add(c);
	}

	private static JsonObject deviceList(JsonObject opt, JsonObject user) {
		String login = str(opt, "LoginName").isEmpty() && user != null ? str(user, "LoginName") : str(opt, "LoginName");
		Set<String> owners = tree(login, bool(opt, "IncludLow"));
		JsonArray rows = new JsonArray();
		for (JsonObject d : devices.values()) {
			if (!owners.contains(str(d, "Owner"))
					|| !str(opt, "Serialnumber").isEmpty() && !str(opt, "Serialnumber").equals(str(d, "SerialNumber"))
					|| !str(d, "DeviceName").contains(str(opt, "DeviceName"))
					|| num(opt, "DeviceType") > 0 && num(opt, "DeviceType") != num(d, "DeviceTypeID"))
				continue;
			JsonObject loc = d.getAsJsonObject("LastLocation");
			JsonObject r = new JsonObject();
			r.add("Serialnumber", d.get("SerialNumber"));
			r.add("DeviecName", d.get("DeviceName"));
			r.add("DeviceTypeID", d.get("DeviceTypeID"));
			r.add("Address", d.get("Address"));
			r.add("Electricity", loc.get("Electricity"));
			r.add("Speed", loc.get("Speed"));
			r.add("TelPhoneNum", d.get("TelPhoneNum"));
			r.addProperty("GpsTime", text(loc, "GpsTime"));
			r.addProperty("LastAcitivtyTime", text(loc, "LastActivityTime"));
			r.addProperty("OutTime", text(d, "OutDate"));
			r.add("Lty", d.get("Lty"));
			r.add("OffsetLat", loc.get("OffsetLat"));
			r.add("OffsetLng", loc.get("OffsetLng"));
			rows.add(r);
		}
		return page(rows, (int) num(opt, "PageIndex"), (int) num(opt, "PageSize"));
	}

	private static JsonObject userList(JsonObject opt, JsonObject user) {
		String parent = str(opt, "ParLoginName").isEmpty() && user != null ? str(user, "LoginName")
				: str(opt, "ParLoginName");
		Set<String> below = tree(parent, bool(opt, "IncludLow"));
		below.remove(parent);
		JsonArray rows = new JsonArray();
		for (JsonObject u : users.values())
			if (below.contains(str(u, "LoginName")) && str(u, "LoginName").contains(str(opt, "LoginName"))
					&& str(u, "Username").contains(str(opt, "UserName"))
					&& (num(opt, "UserType") <= 0 || num(opt, "UserType") == num(u, "RoleId")))
				rows.add(publicUser(u));
		return page(rows, (int) num(opt, "PageIndex"), (int) num(opt, "PageSize"));
	}

	private static JsonObject publicUser(JsonObject u) {
		JsonObject c = u.deepCopy();
		c.remove("PassWord");
		c.remove("Token");
		return c;
	}

	/** {total, rows} for page pageIndex (from 1) of pageSize rows. */
	private static JsonObject page(JsonArray all, int pageIndex, int pageSize) {
		JsonArray rows = new JsonArray();
		int from = pageSize > 0 ? (Math.max(pageIndex, 1) - 1) * pageSize : 0;
		for (int i = from; i < all.size() && (pageSize <= 0 || i < from + pageSize); i++)
			rows.add(all.get(i));
		JsonObject set = new JsonObject();
		set.addProperty("total", all.size());
		set.add("rows", rows);
		return set;
	}

	/** "time,speed,lat,lng;..." of the trace points between start and end. */
	private static JsonPrimitive trace(String serial, String start, String end) {
		JsonObject d = devices.get(serial);
		Long from = parseDate(start), to = parseDate(end);
		StringBuilder sb = new StringBuilder();
		if (d != null)
			for (JsonElement e : d.getAsJsonArray("Track")) {
				JsonObject p = e.getAsJsonObject();
				long t = (long) num(p, "GpsTime");
				if ((from == null || t >= from) && (to == null || t <= to))
					sb.append(sb.length() > 0 ? ";" : "").append(text(p, "GpsTime")).append(',')
							.append(num(p, "Speed")).append(',').append(str(p, "OffsetLat")).append(',')
							.append(str(p, "OffsetLng"));
			}
		return new JsonPrimitive(sb.toString());
	}

	/** The device's SHX009 files between from and to, newest first. */
	private static List<JsonObject> ecgFiles(JsonObject d, Long from, Long to) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement f : d.getAsJsonArray("Ecg")) {
			long t = (long) num(f.getAsJsonObject(), "Datetime");
			if ((from == null || t >= from) && (to == null || t <= to))
				list.add(f.getAsJsonObject());
		}
		list.sort(Comparator.comparingDouble((JsonObject f) -> num(f, "Datetime")).reversed());
		return list;
	}

	private static JsonObject ecgHistory(JsonObject opt) {
		JsonObject d = devices.get(str(opt, "Serialnumber"));
		JsonArray rows = new JsonArray();
		if (d != null)
			for (JsonObject f : ecgFiles(d, parseDate(str(opt, "StartTime")), parseDate(str(opt, "EndTime")))) {
				JsonObject h = new JsonObject();
				for (String k : new String[] { "Datetime", "FileIndex", "FileLength", "FileName" })
					h.add(k, f.get(k));
				h.add("fileindexhistory", f.get("FileIndex"));
				h.add("Serialnumber", d.get("SerialNumber"));
				h.add("_id", f.get("FileName"));
				rows.add(h);
			}
		return page(rows, (int) num(opt, "PageIndex"), (int) num(opt, "PageSize"));
	}

	/** [{Key, Value:"[n,n,...]"}] of one file; the Raw samples only when asked for. */
	private static JsonArray ecgRows(JsonObject file, boolean includeRaw) {
		JsonArray rows = new JsonArray();
		for (Map.Entry<String, JsonElement> e : file.getAsJsonObject("Data").entrySet())
			if (includeRaw || !e.getKey().equals("Raw")) {
				JsonObject r = new JsonObject();
				r.addProperty("Key", e.getKey());
				r.addProperty("Value", e.getValue().toString());
				rows.add(r);
			}
		return rows;
	}

	/** Steps counted since the pedometer was last reset. */
	private static JsonObject pedometerCur(JsonObject d) {
		JsonObject ped = d.getAsJsonObject("Pedometer");
		long start = ped.has("StartTime") ? (long) num(ped, "StartTime") : 0;
		long now = System.currentTimeMillis(), last = start;
		int steps = 0;
		for (JsonElement e : d.getAsJsonArray("Steps")) {
			long t = (long) num(e.getAsJsonObject(), "Dt");
			if (t >= start && t <= now) {
				steps += (int) num(e.getAsJsonObject(), "value");
				last = Math.max(last, t);
			}
		}
		JsonObject cur = stepFigures(steps);
		cur.addProperty("IsOpen", bool(ped, "IsOpen"));
		cur.add("Serialnumber", d.get("SerialNumber"));
		cur.addProperty("StartTime", start);
		cur.addProperty("UDate", last);
		cur.add("_id", d.get("SerialNumber"));
		return cur;
	}

	/** One report over the HourCount hours ending at EndTime (or starting at StartTime, else ending now). */
	private static JsonArray pedometerReport(JsonObject opt) {
		JsonArray list = new JsonArray();
		JsonObject d = devices.get(str(opt, "Serialnumber"));
		if (d == null)
			return list;
		long span = (long) num(opt, "HourCount") * 3600_000L;
		Long start = parseDate(str(opt, "StartTime")), end = parseDate(str(opt, "EndTime"));
		if (end == null)
			end = start != null ? start + span : System.currentTimeMillis();
		start = end - span;
		int steps = 0, count = 0;
		for (JsonElement e : d.getAsJsonArray("Steps")) {
			long t = (long) num(e.getAsJsonObject(), "Dt");
			if (t > start && t <= end) {
				steps += (int) num(e.getAsJsonObject(), "value");
				count++;
			}
		}
		if (count == 0)
			return list;
		JsonObject r = stepFigures(steps);
		r.addProperty("Count", count);
		r.addProperty("Dt", start);
		list.add(r);
		return list;
	}

	/** value (steps), StrLength (metres, 0.7 m a step), Mi (km) and K (kcal, 0.04 a step). */
	private static JsonObject stepFigures(int steps) {
		JsonObject o = new JsonObject();
		o.addProperty("value", steps);
		o.addProperty("StrLength", String.valueOf(Math.round(steps * 0.7)));
		o.addProperty("Mi", String.format(Locale.US, "%.2f", steps * 0.7 / 1000));
		o.addProperty("K", String.format(Locale.US, "%.1f", steps * 0.04));
		return o;
	}

	// ---- PushMessage.ashx, report page, voice download ----

	private static void pushMessage(HttpExchange ex) throws IOException {
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		byte[] body = ex.getRequestBody().readAllBytes();
		Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
		JsonObject m = message(new JsonObject());
		byte[] file = null;
		String fileName = null;
		if (b.find()) {
			// parts are split on the boundary in ISO-8859-1, which keeps every byte as one char
			String all = new String(body, StandardCharsets.ISO_8859_1);
			for (String part : all.split("--" + Pattern.quote(b.group(1)))) {
				int sep = part.indexOf("\r\n\r\n");
				if (sep < 0)
					continue;
				String head = part.substring(0, sep);
				String value = part.substring(sep + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
				Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
				Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
				if (!name.find())
					continue;
				if (fn.find()) {
					file = value.getBytes(StandardCharsets.ISO_8859_1);
					fileName = fn.group(1);
				} else
					m.addProperty(name.group(1),
							new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
			}
		}
		String reply;
		synchronized (StubServer.class) {
			String session = cookie(ex);
			m.addProperty("From", session == null ? "" : String.valueOf(sessions.get(session)));
			if (file != null) {
				String stored = UUID.randomUUID().toString().replace("-", "")
						+ (fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "");
				files.put(stored, file);
				m.addProperty("Url", stored);
			}
			boolean ok = m.has("MsgType") && (file != null || !m.get("MsgType").getAsString().matches("[45]"));
			if (ok)
				sent.add(m);
			reply = ok ? "{\"State\":\"OK\",\"httpCode\":\"200\"}" : "{\"State\":\"Error\",\"httpCode\":\"400\"}";
		}
		send(ex, 200, "text/plain; charset=utf-8", reply);
	}

	private static void download(HttpExchange ex) throws IOException {
		byte[] data;
		synchronized (StubServer.class) {
			data = files.get(query(ex).get("FileName"));
		}
		if (data == null) {
			send(ex, 404, "text/plain; charset=utf-8", "File not found");
			return;
		}
		ex.getResponseHeaders().add("Content-Type", "audio/amr");
		ex.sendResponseHeaders(200, data.length);
		ex.getResponseBody().write(data);
		ex.close();
	}

	/** The user's devices and their last positions, for the report WebView. */
	private static void reportPage(HttpExchange ex) throws IOException {
		Map<String, String> q = query(ex);
		boolean en = "en-us".equalsIgnoreCase(q.get("language"));
		StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
				.append(en ? "Report" : "报表").append("</title></head><body>");
		synchronized (StubServer.class) {
			JsonObject u = users.get(q.get("UserName"));
			if (u == null || !str(u, "PassWord").equals(q.get("Password"))) {
				String session = cookie(ex);
				u = session == null ? null : users.get(sessions.get(session));
			}
			if (u == null) {
				html.append("<p>").append(en ? "Login failed" : "登录失败").append("</p>");
			} else {
				html.append("<h1>").append(esc(str(u, "Username"))).append("</h1><table><tr><th>")
						.append(en ? "Serial</th><th>Name</th><th>GPS time</th><th>Address" : "序列号</th><th>名称</th><th>定位时间</th><th>地址")
						.append("</th></tr>");
				JsonArray rows = deviceList(obj("LoginName", str(u, "LoginName")), u).getAsJsonArray("rows");
				for (JsonElement r : rows)
					html.append("<tr><td>").append(esc(str(r.getAsJsonObject(), "Serialnumber"))).append("</td><td>")
							.append(esc(str(r.getAsJsonObject(), "DeviecName"))).append("</td><td>")
							.append(esc(str(r.getAsJsonObject(), "GpsTime"))).append("</td><td>")
							.append(esc(str(r.getAsJsonObject(), "Address"))).append("</td></tr>");
				html.append("</table>");
			}
		}
		send(ex, 200, "text/html; charset=utf-8", html.append("</body></html>").toString());
	}

	// ---- helpers ----

	private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().add("Content-Type", type);
		ex.sendResponseHeaders(status, bytes.length);
		ex.getResponseBody().write(bytes);
		ex.close();
	}

	/** The JSON text, with dates written "\/Date(ms)\/" as the service does. */
	private static String json(JsonElement e) {
		return GSON.toJson(e).replace("\"/Date(", "\"\\/Date(").replace(")/\"", ")\\/\"");
	}

	/** A copy for the wire: stored millisecond dates become "/Date(ms)/". */
	private static JsonElement wire(JsonElement e) {
		if (e.isJsonArray()) {
			JsonArray a = new JsonArray();
			for (JsonElement x : e.getAsJsonArray())
				a.add(wire(x));
			return a;
		}
		if (!e.isJsonObject())
			return e;
		JsonObject o = new JsonObject();
		for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
			JsonElement v = m.getValue();
			boolean date = DATE_FIELDS.contains(m.getKey()) && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber();
			o.add(m.getKey(), date ? new JsonPrimitive("/Date(" + v.getAsLong() + ")/") : wire(v));
		}
		return o;
	}

	private static String cookie(HttpExchange ex) {
		for (String h : ex.getRequestHeaders().getOrDefault("Cookie", List.of()))
			for (String c : h.split(";"))
				if (c.trim().startsWith(COOKIE + "=") && sessions.containsKey(c.trim().substring(COOKIE.length() + 1)))
					return c.trim().substring(COOKIE.length() + 1);
		return null;
	}

	private static Map<String, String> query(HttpExchange ex) {
		Map<String, String> q = new HashMap<>();
		String raw = ex.getRequestURI().getRawQuery();
		if (raw != null)
			for (String kv : raw.split("&")) {
				int i = kv.indexOf('=');
				if (i > 0)
					q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
							URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
			}
		return q;
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static JsonObject obj(String key, String value) {
		JsonObject o = new JsonObject();
		o.addProperty(key, value);
		return o;
	}

	/** Member by name, any case (the app sends "Opt"/"opt" and unquoted keys). */
	private static JsonElement get(JsonObject o, String key) {
		if (o == null)
			return null;
		if (o.has(key))
			return o.get(key);
		for (Map.Entry<String, JsonElement> m : o.entrySet())
			if (m.getKey().equalsIgnoreCase(key))
				return m.getValue();
		return null;
	}

	/** An object argument, also when it came as JSON text. */
	private static JsonObject arg(JsonObject o, String key) {
		JsonElement e = get(o, key);
		if (e != null && e.isJsonPrimitive())
			e = JsonParser.parseString(e.getAsString());
		return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
	}

	private static String str(JsonObject o, String key) {
		JsonElement e = get(o, key);
		return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	private static double num(JsonObject o, String key) {
		try {
			return Double.parseDouble(str(o, key));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static boolean bool(JsonObject o, String key) {
		return Boolean.parseBoolean(str(o, key).toLowerCase(Locale.ROOT));
	}

	/** A stored date as "yyyy-MM-dd HH:mm:ss", the form of the device list's times. */
	private static String text(JsonObject o, String key) {
		JsonElement e = get(o, key);
		return e == null || e.isJsonNull() ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(e.getAsLong());
	}

	/** Milliseconds from "/Date(ms[+zzzz])/", a number or the usual date texts; null if none. */
	static Long parseDate(String s) {
		if (s == null || s.isBlank())
			return null;
		Matcher m = Pattern.compile("^\\D*?(-?\\d{9,})(?:[+-]\\d{4})?\\)?\\D*$").matcher(s.trim());
		if (m.matches())
			return Long.parseLong(m.group(1));
		for (String f : new String[] { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm",
				"yyyy-MM-dd", "EEE MMM dd HH:mm:ss zzz yyyy", "MMM d, yyyy h:mm:ss a" })
			try {
				return new SimpleDateFormat(f, Locale.US).parse(s.trim()).getTime();
			} catch (ParseException e) {
				// next form
			}
		return null;
	}
}
