/*
 * Sends one POST per call and returns the whole reply body; readAll also serves CodecUtils.decode.
 */
package com.tencent.oma.push.guid;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 向 guid 服务器 POST 编码后的报文.
 */
final class HttpClient {

    /**
     * Applies to both connecting and each read, in milliseconds.
     */
    private static final int TIMEOUT_MS = 20000;

    private HttpClient() {
    }

    /**
     * @return 应答报文
     * @throws IOException 连接失败或应答码不是 200
     */
    static byte[] post(String url, byte[] body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
            // Any status but 200 throws without reading the reply body.
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("http response code " + code + " from " + url);
            }
            try (InputStream in = conn.getInputStream()) {
                return readAll(in);
            }
        } finally {
            // Runs on every path, including the IOException for a bad status.
            conn.disconnect();
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        // Reads 4096-byte chunks until end of stream; an empty stream gives an empty array.
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
