/*
 * The video info service of the video player stand-in (README, "Stub server"): GET
 * getvinfo?vid=... answers "duration in ms|definitions" of a video of the plain data file
 * video-data.txt (or the file the video.data setting names), 404 for an unknown vid.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

final class VideoInfo implements HttpHandler {

	private final Map<String, String> videos = new HashMap<String, String>();

	VideoInfo() {
		try {
			for (String line : Files.readAllLines(Paths.get(System.getProperty("video.data",
					"stubs/server/video-data.txt")), StandardCharsets.UTF_8)) {
				if (!line.trim().isEmpty() && !line.startsWith("#")) {
					String[] f = line.split("\\|", 2);
					videos.put(f[0].trim(), f[1].trim());
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getRawQuery();
		String vid = query == null ? "" : URLDecoder.decode(query.replaceFirst("^.*?\\bvid=([^&]*).*$", "$1"), "UTF-8");
		String info = videos.get(vid);
		byte[] body = info == null ? new byte[0] : info.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(info == null ? 404 : 200, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
