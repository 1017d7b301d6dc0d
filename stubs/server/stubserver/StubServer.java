/*
 * Stub server: a small working replacement of the app's server (README, "Stub server"). One
 * loopback HTTP server answers every endpoint the app posts to with the app's own protobuf
 * messages, from a plain data file (StubData), and serves placeholder images and pages for the
 * URLs in that data. The app reaches it through the JVM proxy setting, so it sees absolute URIs
 * and serves every host.
 */
package stubserver;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import iwan.tencent.com.protocol.AndroidGameGifts;
import iwan.tencent.com.protocol.FeedBack;
import iwan.tencent.com.protocol.GamesInfo;
import iwan.tencent.com.protocol.PackGifts;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

public final class StubServer {

	/** The certificate of the https proxy, made for the app's and the sign-in endpoints' hosts. */
	static final String KEYSTORE = "stubs/server/stubserver/stub.p12";
	static final String PASSWORD = "stubserver";

	/** The setting that names another data file; the default ships beside this class. */
	public static final String DATA_SETTING = "stub.data";
	static final String DEFAULT_DATA = "stubs/server/stub-data.txt";

	private static StubServer instance;
	private static StubData data;
	private static final Map<String, HttpHandler> routes = new LinkedHashMap<String, HttpHandler>();
	private static final List<String> received = new ArrayList<String>();

	private final HttpServer server;

	/** Answers one protobuf request from its query parameters and body. */
	interface Endpoint {
		Message answer(Map<String, String> query, byte[] body) throws IOException;
	}

	static {
		proto("/recommends", (q, b) -> data.ads());
		proto("/fuli/userInfo", (q, b) -> data.userInfo(PackGifts.userDeviceInfo.parseFrom(b)));
		proto("/fuli/login", (q, b) -> data.loginReward(PackGifts.userDeviceInfo.parseFrom(b)));
		proto("/fuli/box", (q, b) -> data.box(PackGifts.userDeviceInfo.parseFrom(b), page(q)));
		proto("/fuli/coin", (q, b) -> data.coins(PackGifts.userDeviceInfo.parseFrom(b), page(q)));
		proto("/version/start", (q, b) -> data.version());
		proto("/gifts/gifts", (q, b) -> data.gifts(PackGifts.getPackGifts.parseFrom(b)));
		proto("/gifts/gift", (q, b) -> data.giftInfo(PackGifts.getpackGiftInfo.parseFrom(b)));
		proto("/gifts/info", (q, b) -> data.giftWholeInfo(PackGifts.getpackGiftInfo.parseFrom(b)));
		proto("/gifts/viewgiftinfo", (q, b) -> data.viewGift(PackGifts.getpackGiftInfo.parseFrom(b)));
		proto("/gifts/get", (q, b) -> data.draw(PackGifts.drawGiftReq.parseFrom(b)));
		proto("/gifts/search", (q, b) -> data.search(q.getOrDefault("key", "")));
		proto("/games/games", (q, b) -> data.games(GamesInfo.gameListReq.parseFrom(b)));
		proto("/games/androidGameGifts", (q, b) -> data.gameGifts(
				AndroidGameGifts.androidGameGiftsInfoReq.parseFrom(b), number(q.get("gift_id"))));
		proto("/feedback", (q, b) -> data.feedback(FeedBack.feedBack.parseFrom(b)));
		route("video.example/getvinfo", new VideoInfo());
	}

	private StubServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", StubServer::dispatch);
		server.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stub-server");
			t.setDaemon(true);
			return t;
		}));
		server.start();
	}

	/**
	 * Starts the server once (per class loader) on a free loopback port with the data loaded, and
	 * the https proxy in front of it, and points the JVM's http and https proxy settings at them.
	 */
	public static synchronized StubServer start() {
		if (instance == null) {
			try {
				data = StubData.load(Paths.get(System.getProperty(DATA_SETTING, DEFAULT_DATA)));
				instance = new StubServer();
				tunnel(instance.port());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			} catch (GeneralSecurityException e) {
				throw new IllegalStateException(e);
			}
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(instance.port()));
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
		return instance;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** Reloads the data file: fresh stock, coins, records and feedback; forgets the requests. */
	public static synchronized void reset() {
		try {
			data = StubData.load(Paths.get(System.getProperty(DATA_SETTING, DEFAULT_DATA)));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		received.clear();
	}

	/**
	 * Serves requests by this prefix with the given handler, in place of any earlier one. A prefix
	 * that starts with "/" matches the path on every host ("/sns/oauth2"); any other is the host
	 * name, without port, followed by the path ("login.example/cgi"). The longest prefix wins.
	 */
	public static synchronized void route(String pathPrefix, HttpHandler handler) {
		routes.put(pathPrefix, handler);
	}

	/** The feedback the app posted since the last load: content and uin as sent. */
	public static synchronized List<FeedBack.feedBack> feedback() {
		return new ArrayList<FeedBack.feedBack>(data.feedback);
	}

	/** Every request received since the last load, as "METHOD host/path?query". */
	public static synchronized List<String> received() {
		return new ArrayList<String>(received);
	}

	/** The version that /version/start replies until the next load. */
	public static synchronized void setVersion(String version) {
		data.version = version;
	}

	private static void proto(String path, Endpoint endpoint) {
		routes.put(path, exchange -> {
			byte[] body = exchange.getRequestBody().readAllBytes();
			Message reply;
			synchronized (StubServer.class) {
				reply = endpoint.answer(query(exchange.getRequestURI()), body);
			}
			send(exchange, reply == null ? 404 : 200, "application/octet-stream",
					reply == null ? new byte[0] : reply.toByteArray());
		});
	}

	private static void dispatch(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		String host = uri.getHost() != null ? uri.getHost()
				: String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
		String path = uri.getPath();
		HttpHandler handler = null;
		String[] page = null;
		synchronized (StubServer.class) {
			received.add(exchange.getRequestMethod() + " " + host + path
					+ (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
			String best = "";
			for (Map.Entry<String, HttpHandler> route : routes.entrySet()) {
				String key = route.getKey();
				if (key.length() > best.length() && (key.startsWith("/") ? path : host + path).startsWith(key)) {
					best = key;
					handler = route.getValue();
				}
			}
			if (handler == null) {
				page = data.pages.get(host + path);
			}
		}
		try {
			if (handler != null) {
				handler.handle(exchange);
			} else if (path.matches(".*\\.(png|jpg|jpeg|gif)")) {
				send(exchange, 200, "image/png", placeholderImage(path));
			} else if (page != null) {
				String html = "<html><head><meta charset=\"utf-8\"><title>" + page[0] + "</title></head><body><h1>"
						+ page[0] + "</h1><p>" + page[1] + "</p></body></html>";
				send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
			} else {
				send(exchange, 404, "text/plain", new byte[0]);
			}
		} catch (InvalidProtocolBufferException e) {
			send(exchange, 400, "text/plain", new byte[0]);
		} finally {
			exchange.close();
		}
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		exchange.getResponseBody().write(body);
	}

	/** One solid PNG, its colour taken from the path and its size from "WxH" in it (else 120x120). */
	static byte[] placeholderImage(String path) throws IOException {
		Matcher size = Pattern.compile("(\\d+)x(\\d+)").matcher(path);
		boolean sized = size.find();
		BufferedImage image = new BufferedImage(sized ? Integer.parseInt(size.group(1)) : 120,
				sized ? Integer.parseInt(size.group(2)) : 120, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		return png.toByteArray();
	}

	private static Map<String, String> query(URI uri) {
		Map<String, String> query = new HashMap<String, String>();
		if (uri.getRawQuery() != null) {
			for (String pair : uri.getRawQuery().split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return query;
	}

	private static int page(Map<String, String> query) {
		return Math.max(1, number(query.get("page")));
	}

	private static int number(String value) {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static ServerSocket tunnel;

	/**
	 * Starts (once) the https proxy in front of the stub server on stubPort and points the JVM's
	 * https.proxyHost/https.proxyPort at it; https connections then trust stub.p12.
	 */
	private static synchronized void tunnel(final int stubPort) throws IOException, GeneralSecurityException {
		if (tunnel == null) {
			KeyStore keys = KeyStore.getInstance("PKCS12");
			try (InputStream in = new FileInputStream(KEYSTORE)) {
				keys.load(in, PASSWORD.toCharArray());
			}
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(keys, PASSWORD.toCharArray());
			final SSLContext tls = SSLContext.getInstance("TLS");
			tls.init(kmf.getKeyManagers(), null, null);
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init(keys);
			SSLContext trust = SSLContext.getInstance("TLS");
			trust.init(null, tmf.getTrustManagers(), null);
			HttpsURLConnection.setDefaultSSLSocketFactory(trust.getSocketFactory());
			final ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
			Thread accept = new Thread(() -> {
				while (true) {
					try {
						Socket client = server.accept();
						daemon(() -> connect(client, tls, stubPort));
					} catch (IOException e) {
						return;
					}
				}
			}, "stub https proxy");
			accept.setDaemon(true);
			accept.start();
			tunnel = server;
		}
	}

	/** Answers the CONNECT, then carries the decrypted bytes to the stub server and back. */
	private static void connect(Socket client, SSLContext tls, int stubPort) {
		try {
			InputStream in = client.getInputStream();
			ByteArrayOutputStream head = new ByteArrayOutputStream();
			while (!head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) {
				int b = in.read();
				if (b < 0) {
					client.close();
					return;
				}
				head.write(b);
			}
			OutputStream out = client.getOutputStream();
			if (!head.toString(StandardCharsets.ISO_8859_1).startsWith("CONNECT ")) {
				out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
				client.close();
				return;
			}
			out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
			out.flush();
			SSLSocket plain = (SSLSocket) tls.getSocketFactory().createSocket(client, null, client.getPort(), true);
			plain.setUseClientMode(false);
			Socket upstream = new Socket(InetAddress.getLoopbackAddress(), stubPort);
			daemon(() -> pipe(plain, upstream));
			pipe(upstream, plain);
		} catch (IOException | RuntimeException e) {
			try {
				client.close();
			} catch (IOException ignored) {
			}
		}
	}

	private static void pipe(Socket from, Socket to) {
		byte[] buffer = new byte[8192];
		try {
			InputStream in = from.getInputStream();
			OutputStream out = to.getOutputStream();
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
				out.flush();
			}
		} catch (IOException ignored) {
		}
		try {
			from.close();
			to.close();
		} catch (IOException ignored) {
		}
	}

	private static void daemon(Runnable task) {
		Thread thread = new Thread(task);
		thread.setDaemon(true);
		thread.start();
	}
}
