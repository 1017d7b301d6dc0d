/*
 * Static logger for the SDK: each call goes to logcat under the "OMGID" tag and is forwarded to a
 * host callback if one is set. Debug and warn output reaches logcat only when debug is enabled,
 * while info and error always do. Warn and error calls with a null throwable skip logcat but still
 * reach the callback.
 */
package com.tencent.omgid.utils;

import android.util.Log;

import com.tencent.omgid.OmgidLogCallback;

public class OmgIdLog {

    /**
     * Read into a local before each use, so a concurrent setLogCallBack(null) between the null
     * check and the call cannot cause a NullPointerException.
     */
    private static OmgidLogCallback sCallback;

    static final String LOG_TAG = "OMGID";

    static boolean debug = false;


    public static void setLogCallBack(OmgidLogCallback callback) {
        sCallback = callback;

    }

    public static void setLogEnabled(boolean enabled) {
        debug = enabled;
    }


    /**
     * Debug output is gated by the flag for logcat only; the callback receives it regardless.
     */
    public static void logDebug(String str) {
        if (debug) {
            Log.d(LOG_TAG, str);
        }

        // callback
        OmgidLogCallback callback = sCallback;
        if (callback != null) {
            callback.onDebug(LOG_TAG, str);
        }
    }

    public static void logWarn(String str) {
        if (debug) {
            Log.w(LOG_TAG, str);
        }

        // callback
        OmgidLogCallback callback = sCallback;
        if (callback != null) {
            callback.onWarn(LOG_TAG, str);
        }
    }

    public static void logInfo(String str) {
        Log.i(LOG_TAG, str);

        // callback
        OmgidLogCallback callback = sCallback;
        if (callback != null) {
            callback.onInfo(LOG_TAG, str);
        }
    }

    public static void logWarn(String str, Throwable t) {
        if (debug) {
            if (t != null) {
                Log.w(LOG_TAG, str, t);
            }
        }
        // callback
        OmgidLogCallback callback = sCallback;
        if (callback != null) {
            callback.onWarn(LOG_TAG, str, t);
        }
    }

    public static void logErr(String str) {
        Log.e(LOG_TAG, str);
        // callback
        OmgidLogCallback callback = sCallback;
        if (callback != null) {
            callback.onError(LOG_TAG, str);
        }
    }

    public static void logErr(String str, Throwable t) {
        if (t != null) {
            Log.e(LOG_TAG, str, t);
        }
        // callback
        OmgidLogCallback callback = sCallback;
        if (callback != null) {
            callback.onError(LOG_TAG, str, t);
        }
    }
}
