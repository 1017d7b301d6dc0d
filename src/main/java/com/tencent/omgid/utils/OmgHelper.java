/*
 * Static helpers for the ID SDK: string and ID-format checks, null-skipping JSON writes,
 * HRC4-plus-Base64 string coding, local-day time comparisons, HTTP body reading with optional
 * gzip, process-name lookup, stack-trace text, app version and signing fingerprint, and key-byte
 * transforms. The class keeps no state except a cached reflection handle for system properties.
 * Failures are mostly caught and turned into a fallback value; ID-format and shell failures are
 * also reported through OMGIDSdk.notifyError, and a failed HTTP read is rethrown as an
 * IllegalParamException. Stream handling funnels through closeIo, which ignores null and logs
 * close errors.
 */
package com.tencent.omgid.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.tencent.omgid.OMGIDConfig;
import com.tencent.omgid.OMGIDSdk;
import com.tencent.omgid.bean.OmgIdEntity;
import com.tencent.omgid.dencrypt.HRC4;
import com.tencent.omgid.exception.ExceptionErrorCode;
import com.tencent.omgid.exception.IllegalParamException;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OmgHelper {

    /**
     * 24*60*60*1000 = 86,400,000, computed in int arithmetic, which fits without overflow.
     */
    private static final long ONE_DAY_MILLISECONDS = 24 * 60 * 60 * 1000;


    /**
     * Null, empty and whitespace-only strings all count as invalid.
     */
    public static boolean isStringValid(final String str) {
        return str != null && str.trim().length() != 0;
    }

    /**
     * An ID passes only if its trimmed length is 46, each of its first 46 characters is 0-9 or
     * lowercase a-f, and, for type 0, characters 36 to 38 read "001". Only a wrong length is
     * reported through notifyError; region or character failures return false silently.
     */
    public static boolean isMidValid(final String str, int type, boolean isLocaleID) {
        boolean isCrcMatch = true;
        if (TextUtils.isEmpty(str)) {
            return false;
        }else {
            if (str.trim().length() == 46) {
                if (type == 0) {
                    String region = str.substring(36, 39);
                    if (!"001".equals(region)) return false;
                }

                char[] valueArray = str.toCharArray();
                for (int i = 0; i < 46; i++) {
                    if ((valueArray[i] < '0' || valueArray[i] > '9') && (valueArray[i] < 'a' || valueArray[i] > 'f')) {
                        return false;
                    }

                }
            }else {
                isCrcMatch = false;
            }
        }

        if (!isCrcMatch){
            StringBuilder error = new StringBuilder();
            // Builds a message such as "local OMGID CRC16 failed  id=<str>", naming the source and
            // kind of ID so reports can be told apart.
            error.append(isLocaleID ? "local" : "server");
            error.append(" ");
            error.append(type == 0 ? "OMGID" : "OMGBIZID");
            error.append(" CRC16 failed ");
            error.append(" id=");
            error.append(str);
            OMGIDSdk.getInstance().notifyError(new IllegalParamException(ExceptionErrorCode.CODE_ARG_ILLEGAL_CRC16, error.toString()));

        }
        return isCrcMatch;
    }

    /**
     * Any Throwable from the package manager is logged and reported as not granted.
     */
    public static boolean checkPermission(Context context, String permission) {
        boolean result = false;
        try {
            if (context.getPackageManager().checkPermission(permission,
                    context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                result = true;
            }
        } catch (Throwable thr) {
            OmgIdLog.logErr("checkPermission",thr);
        }

        return result;
    }

    /**
     * True when either of the two usual su binary paths exists; a failing check yields false.
     */
    public static boolean isRoot() {
        boolean isRoot = false;
        try {
            if ((!new File("/system/bin/su").exists()) && (!new File("/system/xbin/su").exists())) {
                isRoot = false;
            } else {
                isRoot = true;
            }
        } catch (Exception e) {
            return isRoot;
        }
        return isRoot;
    }

    /**
     * Skips a null array, so the key is left absent rather than set to null.
     */
    public static void jsonPutArray(JSONObject json, String key, JSONArray array) throws JSONException {
        if (array != null) {
            json.put(key, array);
        }
    }

    /**
     * Null, empty and blank values are skipped; a skipped key keeps any value it already had.
     */
    public static void jsonPut(JSONObject json, String key, String value) throws JSONException {
        if (isStringValid(value)) {
            json.put(key, value);
        }
    }

    public static void jsonPutObject(JSONObject json, String key, Object object) throws JSONException {
        if (object != null) {
            json.put(key, object);
        }
    }

    /**
     * Primitive values are always written, and put replaces an existing value under the same key.
     */
    public static void jsonPutLong(JSONObject json, String key, long value) throws JSONException {
        json.put(key, value);
    }

    public static void jsonPutInt(JSONObject json, String key, int value) throws JSONException {
        json.put(key, value);
    }

    /**
     * Reverses encode: Base64-decode, HRC4.decrypt, then strip tabs and line breaks. Null gives
     * "", and below API 8 (FROYO) or on any failure the input is returned unchanged.
     */
    public static String decode(String srcContent) {
        if (srcContent == null) {
            return "";
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            return srcContent;
        }

        try {
            // base64decode
            byte[] dataDecrypt = Base64.decode(srcContent.getBytes("utf-8"), 0);
            // Decrypted
            byte[] data = HRC4.decrypt(dataDecrypt);
            return new String(data, "utf-8").trim().replace("\t", "").replace("\n", "").replace("\r", "");
        } catch (Throwable e) {
            OmgIdLog.logWarn("decode " + srcContent + " " + e.toString());
        }
        return srcContent;
    }

    /**
     * HRC4.encrypt, then Base64 with flag 0 (DEFAULT), whose output breaks lines every 76
     * characters; the replace calls strip those breaks so the result is one line. Null in gives
     * null out; old platforms or a failure give the input back unchanged.
     */
    public static String encode(String srcContent) {
        if (srcContent == null) {
            return null;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            return srcContent;
        }

        try {
            byte[] data = HRC4.encrypt(srcContent.getBytes("utf-8"));
            byte[] dataDecrypt = Base64.encode(data, 0);

            return new String(dataDecrypt, "utf-8").trim().replace("\t", "").replace("\n", "").replace("\r", "");
        } catch (Throwable e) {
            OmgIdLog.logWarn("encode " + srcContent, e);
        }
        return srcContent;
    }

    /**
     * Unlike encode, every failure path yields null, and exceptions are dropped without logging,
     * so callers must check for null.
     */
    public static byte[] httpDataEncode(String srcContent) {
        if (srcContent == null) {
            return null;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            return null;
        }

        try {
            return HRC4.httpEncrypt(srcContent.getBytes("utf-8"));
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Shifts UTC millis by the local zone offset before dividing, giving a local day index: at
     * UTC+8, 57,600,000 ms becomes 86,400,000 and so day 1, though UTC still shows day 0.
     */
    public static long toDay(long millis) {
        return (millis + TimeZone.getDefault().getOffset(millis)) / ONE_DAY_MILLISECONDS;
    }

    /**
     * The ±24-hour bound together with an equal day index means the time lies on today's local
     * calendar day, whether in the past or the future.
     */
    public static boolean isInOneDay(long time) {
        long now = System.currentTimeMillis();
        long timeSpace = now - time;
        return timeSpace < ONE_DAY_MILLISECONDS && timeSpace > -1 * ONE_DAY_MILLISECONDS
                && toDay(now) == toDay(time);
    }

    /**
     * Renders the user map as "{k:v,k:v}": {a=1,b=2} builds "{a:1,b:2," and the last comma is
     * swapped for "}". A null or empty map gives "".
     */
    public static String getUserProperties() {
        StringBuffer sb = new StringBuffer();
        if(OMGIDConfig.getUserKV() != null) {
            sb.append("{");
            for (Map.Entry<Object, Object> entry : OMGIDConfig.getUserKV().entrySet()) {
                sb.append(entry.getKey()).append(":");
                sb.append(entry.getValue()).append(",");
            }
            if (sb.toString().contains(",")) {
                return sb.substring(0, sb.length() - 1) + "}";
            }
        }
        return "";
    }



    /**
     * On a tie (compairTo == 0) a is kept; if only one is non-null it is returned; two nulls give
     * null.
     */
    public static OmgIdEntity.OmgIdItem getNewerMidEntity(OmgIdEntity.OmgIdItem a, OmgIdEntity.OmgIdItem b) {
        if (a != null && b != null) {
            return a.compairTo(b) >= 0 ? a : b;
        } else {
            return a != null ? a : b;
        }
    }

    /**
     * Reads the whole response body, unzipping when Content-Encoding is gzip (any case). Bytes are
     * decoded with the platform default charset. A null connection gives "". Any read error is
     * rethrown as an IllegalParamException holding the cause, and streams are closed in either
     * case.
     */
    public static String getContentFromHttpConnection(HttpURLConnection connection, String contentEncode) {
        String content = null;
        InputStream inStream = null;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        try {
            if (null != connection) {
                InputStream in = null;

                String contentEncoding = null;
                if (connection.getContentEncoding() != null) {
                    contentEncoding = connection.getContentEncoding();
                }

                if (contentEncoding != null && "gzip".equalsIgnoreCase(contentEncoding)) {
                    in = new GZIPInputStream(connection.getInputStream());
                }

                if (null == in) {
                    in = connection.getInputStream();
                }
                inStream = in;
            }

            if (inStream != null) {
                // Copies in 2048-byte chunks until read returns -1, so bodies of any length are
                // gathered in memory.
                byte[] buffer = new byte[2048];
                int len = 0;
                while ((len = inStream.read(buffer)) != -1) {
                    outStream.write(buffer, 0, len);
                }
                outStream.flush();
                content = new String(outStream.toByteArray());
            }

        } catch (Exception e) {
            IllegalParamException exception = new IllegalParamException(ExceptionErrorCode.CODE_ARG_ILLEGAL_NETWORK,e.toString());
            exception.setSourceThrowable(e);
            throw exception;
        } finally {
            closeIo(inStream);
            closeIo(outStream);
            closeIo(null);
        }
        return connection == null ? "" : content;
    }

    /**
     * Closing the gzip stream before toByteArray is needed: close writes the remaining compressed
     * data and the gzip trailer, without which the bytes are not a complete gzip stream. On a
     * write error the partial output is still returned.
     */
    public static byte[] gzip(byte[] src) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        GZIPOutputStream gos = null;
        try {
            gos = new GZIPOutputStream(bos);
            gos.write(src);
        } catch (IOException e) {
            OmgIdLog.logWarn("gzip",e);
        } finally {
            closeIo(gos);
        }

        return bos.toByteArray();
    }

    /**
     * Accepts null; an IOException from close is only logged at debug level, never thrown.
     */
    public static void closeIo(Closeable io) {
        try {
            if (io != null) {
                io.close();
            }
        } catch (IOException e) {
            OmgIdLog.logDebug(e.toString());
        }
    }

    /**
     * Finds this process's name by matching its pid in the running-process list. A null list falls
     * back to parsing ps output; a list without a match gives "".
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();

        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = mActivityManager.getRunningAppProcesses();

        // fall back to the shell when the process list is unavailable
        if(null == processInfos){
            return getCurProcessNameByShell(context, String.valueOf(pid));
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : processInfos) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }

        return "";
    }

    /**
     * Runs ps and takes the line whose second whitespace-split column equals the pid, returning
     * the text after that line's last space. On error, notifies the SDK and logs it; the child
     * process is destroyed and the reader closed in finally. With no match or on failure the
     * package name is returned.
     */
    private static String getCurProcessNameByShell(Context context, String pid){
        String packageName = context.getPackageName();
        // use shell
        Process process = null;
        BufferedReader reader = null;
        try{
            process = Runtime.getRuntime().exec("ps");
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while((line = reader.readLine())!=null){
                String[] columns = line.trim().split("\\s+");
                if(columns.length > 1 && columns[1].equals(pid)) {
                    // the process name is the last column of the ps output
                    return line.substring(line.lastIndexOf(" ")).trim();
                }
            }
        } catch (Throwable t) {
            IllegalParamException exception = new IllegalParamException(ExceptionErrorCode.CODE_EXCEPTION,"getCurProcessNameByShell " + t.toString());
            exception.setSourceThrowable(t);
            OmgIdLog.logErr("getCurProcessNameByShell",t);
            OMGIDSdk.getInstance().notifyError(exception);
        } finally{
            if(null != process){
                process.destroy();
            }
            closeIo(reader);
        }
        return packageName;
    }

    /**
     * Returns the printed stack trace cut to at most fineWantLength characters: a 5000-character
     * trace with 1024 keeps the first 1024. A null throwable or a non-positive length gives "".
     */
    public static String getErrorInfo(Throwable throwable, int fineWantLength) {
        if (throwable == null) {
            return "";
        }
        if (fineWantLength <= 0) {
            return "";
        }
        PrintWriter pw = null;
        try {
            StringWriter writer = new StringWriter();
            pw = new PrintWriter(writer);
            throwable.printStackTrace(pw);
            pw.flush();
            String info = writer.toString();
            if (null != info) {
                // cut the stack trace to the wanted length
                if (info.length() > fineWantLength) {
                    return info.substring(0, fineWantLength);
                }
                return info;
            }
        } catch (Throwable e) {
            OmgIdLog.logWarn("getErrorInfo",e);
        } finally {
            closeIo(pw);
        }
        return "";
    }

    /**
     * A missing package is logged and yields "".
     */
    public static String getAppVer(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            OmgIdLog.logWarn("NameNotFoundException",e);
        }
        return "";
    }

    /**
     * Removes carriage returns and replaces newlines, '$', '\' and commas.
     */
    public static String processBtraceSpecialString(final String originStr) {
        // Example: "a\r\nb$c,d\\e" becomes "a----b-c d-e". The backslash pattern is doubly escaped
        // because replaceAll takes a regex.
        if (TextUtils.isEmpty(originStr)) {
            return "";
        }

        return originStr.replaceAll("\r", "").replaceAll("\n", "----").replaceAll("\\$", "-")
                .replaceAll("\\\\", "-").replaceAll(",", " ");
    }

    /**
     * Holds the reflected SystemProperties.get handle once found, so later calls skip the class
     * and method lookup; volatile makes a handle set by one thread visible to others.
     */
    private static volatile Method sGetProMethod = null;
    public static String getSystemProperties(String key, String def) {
        try {
            if(sGetProMethod == null) {
                Class clazz = Class.forName("android.os.SystemProperties");
                sGetProMethod = clazz.getMethod("get", String.class, String.class);
            }
            // Static method, so the receiver is null; any reflection failure falls through to
            // return def.
            return (String) sGetProMethod.invoke(null,key,def);
        } catch (Throwable e) {
            OmgIdLog.logWarn("getSystemProperties",e);
        }
        return def;
    }


    // 获取当前安装包的签名
    public static String getCurAppSHA1Signature(Context context) {
        // Takes a SHA-1 digest of the first signing certificate and prints it as uppercase hex
        // pairs joined by colons, for example "0A:1B:...", 20 pairs and 19 colons. No package
        // info, no signatures, or any exception give "".
        final  Context applicationContext = context.getApplicationContext();
        try {
            // 包管理操作管理类
            PackageManager pm = applicationContext.getPackageManager();
            // 获取到包的签名信息
            PackageInfo packageInfo = pm.getPackageInfo(applicationContext.getPackageName(),
                    PackageManager.GET_SIGNATURES);

            if(packageInfo == null) {
                OmgIdLog.logErr("packageInfo is null ");
                return "";
            }

            Signature[] signatures = packageInfo.signatures;
            // 拿到第一个签名
            if(signatures != null && signatures.length != 0)  {
                Signature signature = signatures[0];
                // 计算签名的 SHA1 摘要
                byte[] digest = MessageDigest.getInstance("SHA1").digest(signature.toByteArray());
                // 用来将字节转换成 16 进制表示的字符
                StringBuffer sb = new StringBuffer();
                int length = digest.length;
                for (int i=0; i<length; i++) {
                    // Masking with 0xff keeps negative bytes from sign-extending, and one-digit
                    // results get a leading zero: byte 0x0A gives "A", written as "0A".
                    String hexString = Integer.toHexString(digest[i] & 0xff).toUpperCase(Locale.US);
                    if (hexString.length() == 1) {
                        sb.append("0");
                    }
                    sb.append(hexString);
                    // 添加:号
                    if (i != length -1) {
                        sb.append(":");
                    }
                }
                // 得到以冒号分隔的 SHA1 指纹
                return sb.toString();
            }else {
                OmgIdLog.logErr("signatures is null");
                return "";
            }

        } catch (PackageManager.NameNotFoundException e) {
            OmgIdLog.logErr("getCurAppSHA1Signature", e);
        } catch (NoSuchAlgorithmException e) {
            OmgIdLog.logErr("getCurAppSHA1Signature", e);
        } catch (Throwable throwable) {
            OmgIdLog.logErr("getCurAppSHA1Signature", throwable);
        }
        return "";
    }

    /**
     * Joins source1 then source2, then XORs the first byte with 17 and flips every bit of the
     * last: a first byte 0x01 becomes 0x10, a last byte 0x0F becomes 0xF0. If both arrays are
     * empty, indexing merged[0] throws.
     */
    public static byte[] getRealEncryptedKey(byte[] source1, byte[] source2) {
        byte[] merged = new byte[source1.length + source2.length];
        if (Build.VERSION.SDK_INT > 20) {
            System.arraycopy(source1, 0, merged, 0, source1.length);
            System.arraycopy(source2, 0, merged, source1.length, source2.length);
        } else {
            System.arraycopy(source1, 0, merged, 0, source1.length);
            System.arraycopy(source2, 0, merged, source1.length, source2.length);
        }

        merged[0] ^= 17;
        merged[merged.length - 1] = (byte) (merged[merged.length - 1] ^ 255);
        return merged;
    }

    /**
     * Flips the lowest bit of each byte, for example 0x41 to 0x40; applying it twice restores the
     * input.
     */
    public static byte[] getRealDecryptKeyKey(byte[] bytes) {
        byte[] key = new byte[bytes.length];
        for (int w = 0; w < key.length; w++) {
            key[w] = (byte) ((bytes)[w] ^ 1);
        }
        return key;
    }
    /**
     * Holds two 16-byte arrays and a version number as constants; final fixes only the array
     * references, so their contents can still be changed by any code that reads them.
     */
    protected static class HmacKeyInfo {
        // placeholder key
        public static final byte[] HMAC_KEY_V1_1 = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
        // placeholder key
        public static final byte[] HMAC_KEY_V1_2 = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
        public static final int KEY_VERSION = 1;
    }
}
