/*
 * Stub server part: a small working replacement of the omgid SDK's id service and of its report
 * host (README, "Stub server"), served by StubServer on the hosts ID_HOST and REPORT_HOST, which a
 * test or example hands to OMGIDConfig.setOmgidHost / setBtraceHost (the defaults are https).
 * The id service speaks the SDK's protocol with the SDK's own HRC4 encoding: a GET gives a random
 * number; a POST signed with it (s, k) carries the rc4 request packet and gets the device's omgid
 * and the app's other id, rc4-encoded. The report host keeps each report's key=value pairs.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.tencent.omgid.dencrypt.HRC4;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class OmgidService {

	public static final String ID_HOST = "http://id-service.example/getomgid";
	public static final String REPORT_HOST = "http://trace-service.example/";

	private static final SecureRandom RANDOM = new SecureRandom();
	private static final Set<String> rands = new HashSet<String>();
	/** device (android id, imei, mac) to its omgid */
	private static final Map<String, String> omgids = new HashMap<String, String>();
	/** omgid and app id to the app's other id */
	private static final Map<String, String> otherIds = new HashMap<String, String>();
	/** id to the time it was first seen */
	private static final Map<String, Long> issued = new HashMap<String, Long>();
	private static final List<Map<String, String>> reports = new ArrayList<Map<String, String>>();

	static {
		StubServer.route("id-service.example/getomgid", OmgidService::id);
		StubServer.route("trace-service.example/", OmgidService::report);
	}

	/** Starts the stub server (StubServer.start()) with this service on it. */
	public static void start() {
		StubServer.start();
	}

	/** Forgets the ids, random numbers and reports. */
	public static synchronized void reset() {
		rands.clear();
		omgids.clear();
		otherIds.clear();
		issued.clear();
		reports.clear();
	}

	/** The reports received since the last reset, each as its key=value pairs. */
	public static synchronized List<Map<String, String>> reports() {
		return new ArrayList<Map<String, String>>(reports);
	}

	private static void id(HttpExchange exchange) throws IOException {
		Map<String, String> query = pairs(exchange.getRequestURI().getRawQuery());
		String reply;
		synchronized (OmgidService.class) {
			if ("GET".equals(exchange.getRequestMethod())) {
				reply = "{\"rand\":\"" + newRand() + "\"}";
			} else {
				reply = answer(query, exchange.getRequestBody().readAllBytes(),
						String.valueOf(exchange.getRequestHeaders().getFirst("Content-Encoding")));
				reply = reply == null ? "{\"ret\":101,\"rand\":\"" + newRand() + "\"}" : reply;
			}
		}
		byte[] body = reply.getBytes(StandardCharsets.UTF_8);
		if (!"GET".equals(exchange.getRequestMethod())) {
			body = HRC4.httpEncrypt(body);
			exchange.getResponseHeaders().set("Content-Encoding", "rc4");
		}
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
	}

	/** The reply to a POST, or null when its random number or signature is not one this service gave. */
	private static String answer(Map<String, String> query, byte[] body, String encoding) throws IOException {
		String rand = query.get("s");
		if (rand == null || !rands.remove(rand) || !HRC4.getHMacSignature(rand.getBytes()).equals(query.get("k"))) {
			return null;
		}
		if (encoding.contains("gzip")) {
			body = new GZIPInputStream(new ByteArrayInputStream(body)).readAllBytes();
		}
		if (encoding.contains("rc4")) {
			body = HRC4.httpEncrypt(body);
		}
		try {
			JSONObject request = new JSONObject(new String(body, StandardCharsets.UTF_8));
			String device = request.optString("ai") + "|" + request.optString("imei") + "|" + request.optString("mac");
			String omgid = known(request.optJSONObject("oi"), 0);
			if (omgid == null) {
				omgid = omgids.containsKey(device) ? omgids.get(device) : newId(0);
			}
			omgids.put(device, omgid);
			String app = omgid + "/" + request.optString("ad", query.get("ad"));
			String otherId = otherIds.get(app);
			if (otherId == null) {
				otherId = known(request.optJSONObject("ohi"), 1);
				otherId = otherId == null ? newId(1) : otherId;
			}
			otherIds.put(app, otherId);
			return new JSONObject().put("ret", 0).put("oi", item(omgid)).put("ohi", item(otherId)).toString();
		} catch (JSONException e) {
			return "{\"ret\":-1}";
		}
	}

	/** The id of a request's item when it is well formed, recorded with its time; else null. */
	private static String known(JSONObject item, int type) {
		String id = item == null ? "" : item.optString("id");
		if (!id.matches("[0-9a-f]{46}") || (type == 0 && !id.startsWith("001", 36))) {
			return null;
		}
		issued.putIfAbsent(id, item.optLong("tm"));
		return id;
	}

	/** 46 hex digits; an omgid holds the region "001" at 36. */
	private static String newId(int type) {
		StringBuilder id = new StringBuilder(hex(23));
		if (type == 0) {
			id.replace(36, 39, "001");
		}
		issued.put(id.toString(), System.currentTimeMillis() / 1000);
		return id.toString();
	}

	private static JSONObject item(String id) throws JSONException {
		return new JSONObject().put("id", id).put("ra", 0).put("tm", issued.get(id));
	}

	private static String newRand() {
		String rand = hex(8);
		rands.add(rand);
		return rand;
	}

	private static String hex(int bytes) {
		byte[] random = new byte[bytes];
		RANDOM.nextBytes(random);
		StringBuilder sb = new StringBuilder();
		for (byte b : random) {
			sb.append(String.format("%02x", b));
		}
		return sb.toString();
	}

	private static void report(HttpExchange exchange) throws IOException {
		Map<String, String> report = pairs(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		synchronized (OmgidService.class) {
			reports.add(report);
		}
		exchange.sendResponseHeaders(200, -1);
	}

	/** key=value pairs joined by "&", values URL-decoded where they can be. */
	private static Map<String, String> pairs(String text) {
		Map<String, String> pairs = new LinkedHashMap<String, String>();
		for (String pair : text == null ? new String[0] : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				String value = pair.substring(eq + 1);
				try {
					value = URLDecoder.decode(value, StandardCharsets.UTF_8);
				} catch (IllegalArgumentException e) {
					// not encoded: kept as sent
				}
				pairs.put(pair.substring(0, eq), value);
			}
		}
		return pairs;
	}
}
