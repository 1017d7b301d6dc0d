// Stand-in for the WeChat sign-in web endpoints that WXEntryActivity calls (a sign-in service that
// can't be had here), served by StubServer on their hosts: iwan.qq.com/android/oauth2 swaps a code,
// once, for an openid (derived from the code) and tokens; api.weixin.qq.com/sns/userinfo answers the
// profile for a valid token; api.weixin.qq.com/sns/oauth2/refresh_token gives a new access token.
// Those hosts are https: the stub server's TLS proxy (StubServer.start()) serves them.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SignInEndpoints implements HttpHandler {
    /** access token -> openid, refresh token -> openid, codes already swapped */
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, Boolean> usedCodes = new ConcurrentHashMap<>();

    static {
        SignInEndpoints endpoints = new SignInEndpoints();
        StubServer.route("iwan.qq.com/android/oauth2", endpoints);
        StubServer.route("api.weixin.qq.com/sns/", endpoints);
    }

    /** Starts the stub server (StubServer.start()) with these endpoints. */
    public static void start() {
        StubServer.start();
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
}
