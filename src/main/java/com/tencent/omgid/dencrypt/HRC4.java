/*
 * Implements the RC4 stream cipher and HMAC-SHA1 signing for the SDK, using keys from
 * EncryptKeyManager unless the caller passes one. Each RC4 call builds a fresh 256-entry state
 * from the key, so calls share no cipher state and decrypt is simply encrypt run again. Signatures
 * are rendered as lowercase hex by BinaryToHexString. getHMacSignature reports failures through
 * the SDK and returns an empty string, while getSignature lets them propagate to the caller.
 */
package com.tencent.omgid.dencrypt;

import com.tencent.omgid.OMGIDSdk;
import com.tencent.omgid.exception.ExceptionErrorCode;
import com.tencent.omgid.exception.IllegalParamException;
import com.tencent.omgid.utils.EncryptKeyManager;
import com.tencent.omgid.utils.OmgIdLog;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HRC4 {

    private static final String HMAC_SHA1 = "HmacSHA1";
    private static final String hexStr = "0123456789abcdef";

    /**
     * Encrypts the bytes with key returned by EncryptKeyManager
     * @param data plaintext
     * @return ciphertext
     */
    public static byte[] encrypt(byte[] data) {
        return encrypt(data, EncryptKeyManager.getInstance().getEncryptKey());
    }

    /**
     * Encrypts the bytes with key returned by EncryptKeyManager
     * @param data plaintext
     * @return ciphertext
     */
    public static byte[] httpEncrypt(byte[] data) {
        return httpEncrypt(data, EncryptKeyManager.getInstance().getEncryptKey());
    }

    /**
     * Encrypts the bytes with specified key
     * @param data plaintext
     * @param key key
     * @return ciphertext
     */
    public static byte[] httpEncrypt(byte[] data, byte[] key) {
        // Same algorithm as encrypt(byte[], byte[]): the counter step below uses % 256 and the
        // result is masked before the byte cast, and neither changes any value, so both methods
        // yield identical bytes for the same data and key.
        int[] s = new int[256];
        int[] k = new int[256];

        int num = key.length;

        if (num < 1 || num > 256) {
            throw new IllegalArgumentException(
                    "key must be between 1 and 256 " + "bytes");
        }

        for (int i = 0; i < 256; i++) {
            s[i] = i;
            // k repeats the key cyclically across 256 slots; for a 3-byte key k is key[0], key[1],
            // key[2], key[0], and so on.
            k[i] = key[i % num];
        }

        int j = 0;
        int temp;
        // Key scheduling: each slot is swapped with a position picked from the running sum of
        // state and key bytes, masked to 0..255.
        for (int i = 0; i < 256; i++) {
            j = ((j + s[i]) + k[i]) & 0xff;
            temp = s[i];
            s[i] = s[j];
            s[j] = temp;
        }

        byte[] result = new byte[data.length];
        int i = 0;
        int m = 0;
        j = 0;
        for (int count = 0; count < data.length; count++) {
            i = (1 + i) % 256;
            j = (j + s[i]) & 0xff;
            temp = s[i];
            s[i] = s[j];
            s[j] = temp;
            m = data[count];
            // m is a sign-extended byte, but the keystream value is 0..255 and the byte cast keeps
            // only the low 8 bits, so the sign bits never reach the output.
            result[count] = (byte) (m ^ s[(s[i] + s[j]) & 0xff]);
            result[count] = (byte) (result[count] & 0xff);
        }

        return result;
    }

    /**
     * Decrypts the bytes with key returned by EncryptKeyManager
     * @param data ciphertext
     * @return plaintext
     */
    public static byte[] decrypt(byte[] data) {
        return decrypt(data, EncryptKeyManager.getInstance().getEncryptKey());
    }

    /**
     * Encrypts the bytes with specified key
     * @param data plaintext
     * @param key key
     * @return ciphertext
     */
    public static byte[] encrypt(byte[] data, byte[] key) {
        int[] s = new int[256];
        int[] k = new int[256];

        int num = key.length;

        // A key of 0 or more than 256 bytes is rejected before any state is built, so an empty key
        // fails here rather than dividing by zero in i % num.
        if (num < 1 || num > 256) {
            throw new IllegalArgumentException(
                    "key must be between 1 and 256 " + "bytes");
        }

        for (int i = 0; i < 256; i++) {
            s[i] = i;
            k[i] = key[i % num];
        }

        int j = 0;
        int temp;
        for (int i = 0; i < 256; i++) {
            j = ((j + s[i]) + k[i]) & 0xff;
            temp = s[i];
            s[i] = s[j];
            s[j] = temp;
        }

        byte[] result = new byte[data.length];
        int i = 0;
        int m = 0;
        j = 0;
        // Output length always equals input length; an empty data array returns an empty array
        // without generating any keystream.
        for (int count = 0; count < data.length; count++) {
            i = (1 + i) & 0xff;
            j = (j + s[i]) & 0xff;
            temp = s[i];
            s[i] = s[j];
            s[j] = temp;
            m = data[count];
            result[count] = (byte) (m ^ s[(s[i] + s[j]) & 0xff]);
        }

        return result;
    }

    /**
     * Decrypts the bytes with specified key
     * @param data ciphertext
     * @param key key
     * @return plaintext
     */
    public static byte[] decrypt(byte[] data, byte[] key) {
        // RC4 XORs the data with a key-derived keystream, so applying the same keystream again
        // restores the plaintext.
        return encrypt(data, key);
    }

    /**
     * Any key, algorithm or init failure is thrown to the caller, unlike getHMacSignature.
     */
    public static String getSignature(byte[] bytes) throws InvalidKeyException, NoSuchAlgorithmException,
            UnsupportedEncodingException {
        SecretKeySpec secretKey = new SecretKeySpec(EncryptKeyManager.getInstance().getHmacKey(), HMAC_SHA1);
        Mac mac = Mac.getInstance(HMAC_SHA1);
        mac.init(secretKey);
        byte[] text = mac.doFinal(bytes);

        return BinaryToHexString(text);
    }

    /**
     * Returns HmacSHA1 signature of input parameter
     * @param bytes input
     * @return hex signature, or an empty string on error
     */
    public static String getHMacSignature(byte[] bytes) {
        String signatureHexString = "";
        try {
            Mac mac = Mac.getInstance(HMAC_SHA1);
            SecretKeySpec signingKey = new SecretKeySpec(EncryptKeyManager.getInstance().getHmacKey(), mac
                    .getAlgorithm());
            mac.init(signingKey);
            signatureHexString = BinaryToHexString(mac.doFinal(bytes));
        } catch (Exception e) {
            OmgIdLog.logErr("getHMacSignature", e);
            IllegalParamException exception = new IllegalParamException(ExceptionErrorCode.CODE_HMAC_EXP,
                    "HMAC error msg=" + e.toString());
            exception.setSourceThrowable(e);
            OMGIDSdk.getInstance().notifyError(exception);
        }

        return signatureHexString;
    }

    public static String BinaryToHexString(byte[] bytes) {
        String message = "";
        int num;
        for (int i = 0; i < bytes.length; i++) {
            num = bytes[i];
            // Masking with 0xF0 before the shift drops the sign extension: byte 0xAB (-85) gives
            // (0xA0 >> 4) = 10 then 0x0B = 11, producing "ab".
            message += String.valueOf(hexStr.charAt((0xF0 & num) >> 4));
            message += String.valueOf(hexStr.charAt(0x0F & num));
        }
        return message;
    }

    public static byte[] getBytes(char[] chars) {
        Charset cs = Charset.forName("UTF-8");
        CharBuffer cb = CharBuffer.allocate(chars.length);
        cb.put(chars);
        ((Buffer) cb).flip();
        // The flip above set the limit to the number of chars put, so the encoder reads exactly
        // the input; the copy is then trimmed to the encoded length, because the backing array can
        // be larger than the bytes produced.
        ByteBuffer bb = cs.encode(cb);

        return Arrays.copyOf(bb.array(), bb.limit());
    }
}
