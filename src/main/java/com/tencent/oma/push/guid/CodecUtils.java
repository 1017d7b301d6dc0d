/*
 * Used in both directions for message bodies; decode throws IOException on data that is not gzip.
 */
package com.tencent.oma.push.guid;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * guid 请求与应答的报文编码：UTF-8 文本的 gzip 压缩. decode(encode(x)) 得到 x.
 */
final class CodecUtils {

    private CodecUtils() {
    }

    static byte[] encode(String text) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The try block closes the gzip stream, writing its trailer before toByteArray; reading
        // earlier would give a truncated stream.
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(text.getBytes("UTF-8"));
        }
        return bytes.toByteArray();
    }

    static String decode(byte[] data) throws IOException {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            return new String(HttpClient.readAll(in), "UTF-8");
        }
    }
}
