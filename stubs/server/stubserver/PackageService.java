/*
 * The app store's download host for the stub server (README, "Stub server"): a GET of a package
 * path on imtt.dd.qq.com answers a plain placeholder package of 64 KiB, which the downloader
 * stand-in fetches through the proxy setting.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class PackageService {
	public static final int SIZE = 64 * 1024;

	/** Starts the stub server with the download host routed. */
	public static StubServer start() {
		StubServer server = StubServer.start();
		StubServer.route("imtt.dd.qq.com/", PackageService::serve);
		return server;
	}

	/** The package: its path repeated, cut at SIZE bytes. */
	private static void serve(HttpExchange exchange) throws IOException {
		byte[] path = exchange.getRequestURI().getPath().getBytes(StandardCharsets.UTF_8);
		byte[] body = new byte[SIZE];
		for (int i = 0; i < SIZE; i++) {
			body[i] = path[i % path.length];
		}
		exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
		exchange.sendResponseHeaders(200, SIZE);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
