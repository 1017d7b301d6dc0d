/*
 * Static helpers that report external-storage and network state, describe the network type, build
 * paths under external storage and apply a reversible Base64 and XOR text encoding. Their steps
 * match the same-named helpers in FlowLogWriter. Every member is private. The two external-file
 * lookups call FlowLogWriter.createExternalFile rather than the private copy at the end of this
 * class, so directories are prepared by the same code as in FlowLogWriter.
 */
package com.tencent.oma.report;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Base64;

import java.io.File;
import java.io.UnsupportedEncodingException;

public final class LogFileUtils {
    private static final String EMPTY_STRING = "";

    /**
     * Get files path of application directory.
     * @return files path
     */
    private static String getFilesPath(Context cx) {
        return cx.getFilesDir().getAbsolutePath();
    }

    private static String encodeData(String rawData) throws UnsupportedEncodingException {
        // Encodes in three steps: Base64 of the UTF-8 input, then each character XORed with a
        // cyclic key made by Base64-encoding a constant, then Base64 again over the
        // default-charset bytes of that result.
        String base64orignal = Base64.encodeToString(rawData.getBytes("utf-8"), Base64.DEFAULT);
        String base64XOR = Base64.encodeToString(EMPTY_STRING.getBytes(), Base64.DEFAULT);
        final StringBuilder updateStr = new StringBuilder(EMPTY_STRING);
        for (int key = 0; key < base64orignal.length(); key++) {
            updateStr.append(String.valueOf((char) (base64orignal.charAt(key) ^ base64XOR
                    .charAt(key % base64XOR.length()))));
        }
        return Base64.encodeToString(updateStr.toString().getBytes(), Base64.DEFAULT);
    }

    private static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static String decodeData(String rawData) throws UnsupportedEncodingException {
        // Inverse of encodeData. It decodes the outer Base64, then XORs with the same cyclic key,
        // which restores the inner text because XOR with the same character twice cancels out.
        // Finally it decodes the inner Base64 and builds the string with the default charset.
        String base64orignal = new String(Base64.decode(rawData.getBytes("utf-8"), Base64.DEFAULT));
        String base64XOR = Base64.encodeToString(EMPTY_STRING.getBytes(), Base64.DEFAULT);

        final StringBuilder updateStr = new StringBuilder(EMPTY_STRING);
        for (int key = 0; key < base64orignal.length(); key++) {
            updateStr.append(String.valueOf((char) (base64orignal.charAt(key) ^ base64XOR
                    .charAt(key % base64XOR.length()))));
        }

        return new String(Base64.decode(updateStr.toString().getBytes(), Base64.DEFAULT));
    }

    private static boolean isStorageAvailable() {
        String state = Environment.getExternalStorageState();

        // Storage mounted read-only also counts as available.
        if (Environment.MEDIA_MOUNTED.equals(state) ||
                Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return true;
        }
        return false;
    }

    private static File getExternalFile(String filename) {
        File fp = null;
        String extStorageState = Environment.getExternalStorageState();
        // Mounted or mounted read-only, whereas getExternalFileIfMounted requires a full mount.
        boolean reading = Environment.MEDIA_MOUNTED.equals(extStorageState)
                || Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState);
        if (reading) {
            // Uses FlowLogWriter's package-visible copy. The result is null when storage is in
            // neither state or when the directory cannot be prepared.
            fp = FlowLogWriter.createExternalFile(filename);
        }
        return fp;
    }

    private static boolean isNetworkConnected(Context cx) {
        ConnectivityManager cm = (ConnectivityManager) cx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // Connecting counts as connected; no active network returns false.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Get network type: wifi, a mobile network type or unknown.
     */
    private static String getNetworkType(Context cx) {
        ConnectivityManager cm = (ConnectivityManager) cx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
            // Wi-Fi is recognised by the active network's type name and checked before any
            // telephony state.
            if (activeNetInfo != null && activeNetInfo.getTypeName().equalsIgnoreCase("wifi")) {
                return "wifi";
            }
        }

        TelephonyManager mTelephonyManager = (TelephonyManager) cx
                .getSystemService(Context.TELEPHONY_SERVICE);

        int networkType;
        if (mTelephonyManager == null) {
            return "unknown";
        } else {
            networkType = mTelephonyManager.getNetworkType();
        }
        // Each listed cellular type returns EMPTY_STRING; any other code returns "unknown".
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return EMPTY_STRING;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return EMPTY_STRING;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return EMPTY_STRING;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return EMPTY_STRING;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return EMPTY_STRING;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return EMPTY_STRING;
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return EMPTY_STRING;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return EMPTY_STRING;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return EMPTY_STRING;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return EMPTY_STRING;
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return EMPTY_STRING;
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return EMPTY_STRING;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return EMPTY_STRING;
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return EMPTY_STRING;
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return EMPTY_STRING;
            default:
                return "unknown";
        }
    }

    private static File getExternalFileIfMounted(String filename) {
        File fp = null;
        String extStorageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
            fp = FlowLogWriter.createExternalFile(filename);
        }
        return fp;
    }

    private static File createExternalFile(String filename) {
        File externalStorage = Environment.getExternalStorageDirectory();
        String externalPath = externalStorage.getPath() + "/" + filename;
        File fp = new File(externalPath);
        File dirFp = fp.getParentFile();

        // Making the parent writable by everyone fails when it does not exist. Success returns the
        // path at once; on failure the directories are created, and isDirectory decides between
        // returning the path and returning null.
        boolean needChangeMode = dirFp.setWritable(true, false);
        if (needChangeMode) {
            return fp;
        }
        dirFp.mkdirs();
        if (!dirFp.isDirectory()) {
            return null;
        }
        return fp;
    }
}
