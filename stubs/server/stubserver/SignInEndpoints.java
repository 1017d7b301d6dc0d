// Stand-in for the WeChat sign-in web endpoints that WXEntryActivity calls (a sign-in service that
// can't be had here), served by StubServer on their hosts: iwan.qq.com/android/oauth2 swaps a code,
// once, for an openid (derived from the code) and tokens; api.weixin.qq.com/sns/userinfo answers the
// profile for a valid token; api.weixin.qq.com/sns/oauth2/refresh_token gives a new access token.
// Those hosts are https: start() also starts a proxy that takes CONNECT, ends TLS with the
// certificate in signin.p12 (made for those hosts) and passes the requests on to the stub server; it
// points the JVM's https proxy at itself and makes the JVM's https connections trust that certificate.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

public class SignInEndpoints implements HttpHandler {
    static final String KEYSTORE = "stubs/server/stubserver/signin.p12";
    static final String PASSWORD = "stubserver";

    /** access token -> openid, refresh token -> openid, codes already swapped */
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, Boolean> usedCodes = new ConcurrentHashMap<>();

    static {
        SignInEndpoints endpoints = new SignInEndpoints();
        StubServer.route("iwan.qq.com/android/oauth2", endpoints);
        StubServer.route("api.weixin.qq.com/sns/", endpoints);
    }

    /** Starts the stub server (StubServer.start()) with these endpoints and the https proxy in front. */
    public static void start() throws IOException, GeneralSecurityException {
        tunnel(StubServer.start().port());
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        String body;
        if (path.startsWith("/android/oauth2")) {
            String code = q.getOrDefault("code", "");
            if (code.isEmpty() || usedCodes.putIfAbsent(code, true) != null) {
                body = error(40029, "invalid code");
            } else {
                String openid = "o" + UUID.nameUUIDFromBytes(code.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
                String refresh = UUID.randomUUID().toString();
                refreshTokens.put(refresh, openid);
                body = tokens(openid, refresh);
            }
        } else if (path.startsWith("/sns/userinfo")) {
            String openid = q.get("openid");
            if (openid == null || !openid.equals(accessTokens.get(q.get("access_token")))) {
                body = error(40001, "invalid credential");
            } else {
                body = "{\"openid\":\"" + openid + "\",\"nickname\":\"wx_" + openid.substring(1, 7)
                        + "\",\"headimgurl\":\"http://portal.example/images/" + openid + ".png\"}";
            }
        } else if (path.startsWith("/sns/oauth2/refresh_token")) {
            String refresh = q.getOrDefault("refresh_token", "");
            String openid = refreshTokens.get(refresh);
            body = openid == null ? error(40030, "invalid refresh_token") : tokens(openid, refresh);
        } else {
            body = error(40066, "invalid url");
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String tokens(String openid, String refresh) {
        String access = UUID.randomUUID().toString();
        accessTokens.put(access, openid);
        return "{\"openid\":\"" + openid + "\",\"access_token\":\"" + access + "\",\"refresh_token\":\""
                + refresh + "\",\"expires_in\":7200,\"scope\":\"snsapi_userinfo\"}";
    }

    private static String error(int code, String message) {
        return "{\"errcode\":" + code + ",\"errmsg\":\"" + message + "\"}";
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private static ServerSocket tunnel;

    /**
     * Starts (once) the https proxy in front of the stub server on stubPort and points the JVM's
     * https.proxyHost/https.proxyPort at it; https connections then trust signin.p12.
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
                        start(() -> connect(client, tls, stubPort));
                    } catch (IOException e) {
                        return;
                    }
                }
            }, "sign-in https proxy");
            accept.setDaemon(true);
            accept.start();
            tunnel = server;
        }
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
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
            start(() -> pipe(plain, upstream));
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

    private static void start(Runnable task) {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        thread.start();
    }
}
