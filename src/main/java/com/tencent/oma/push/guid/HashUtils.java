/*
 * Stores a string as its UTF-8 Base64 text followed by the 32 lowercase hex digits of its MD5.
 * decode splits off the last 32 characters, decodes the rest and recomputes the digest, returning
 * null on short input, bad Base64 or a mismatch. encode("ab") is "YWI=" followed by the MD5 hex of
 * "ab".
 */
package com.tencent.oma.push.guid;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * guid 存储编码：Base64 内容后接内容的 MD5 校验. decode(encode(x)) 得到 x；
 * 被改动或损坏的内容校验不过，解码为 null.
 */
final class HashUtils {

    private static final int MD5_HEX_LENGTH = 32;

    private HashUtils() {
    }

    static String encode(String value) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        String body = Base64.encodeToString(value.getBytes("UTF-8"), Base64.NO_WRAP);
        return body + md5(value);
    }

    static String decode(String encoded) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        // Shorter than a digest cannot hold one, so it is rejected before splitting.
        if (encoded.length() < MD5_HEX_LENGTH) {
            return null;
        }
        int split = encoded.length() - MD5_HEX_LENGTH;
        String value;
        try {
            value = new String(Base64.decode(encoded.substring(0, split), Base64.NO_WRAP), "UTF-8");
        } catch (IllegalArgumentException e) {
            return null;
        }
        // The digest is recomputed from the decoded text, so any change to either part fails the
        // check.
        return md5(value).equals(encoded.substring(split)) ? value : null;
    }

    private static String md5(String value) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // Masking with 0xff gives two lowercase hex digits per byte: -1 becomes "ff".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
