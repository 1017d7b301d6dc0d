/*
 * Stand-in for the analytics SDK's settings (com.tencent.stat.StatConfig), which can't be had
 * here: only the members WDKConfig and WDKService call. Settings are kept as given; the app key is
 * the one set by setAppKey, else the one the app's manifest names in the meta-data "APP_KEY" below;
 * there is no online configuration, so custom properties are unset.
 */
package com.tencent.stat;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class StatConfig {

    /** Manifest meta-data that holds the app key. */
    public static final String APP_KEY = "com.tencent.stat.APP_KEY";

    private static final Map<String, Object> settings = new ConcurrentHashMap<>();

    private static void set(String name, Object value) {
        settings.put(name, value);
    }

    /**
     * The URL is only stored; nothing is sent to it, and StatService copies it into each Event's
     * reportUrl so that the target the app chose can be checked.
     */
    public static void setStatReportUrl(String url) {
        set("reportUrl", url);
    }

    public static String getStatReportUrl() {
        return (String) settings.get("reportUrl");
    }

    public static void setNumOfMethodsCalledLimit(int limit, long periodMillis) {
        set("methodsCalledLimit", limit + "/" + periodMillis);
    }

    public static void setAppKey(String appKey) {
        set("appKey", appKey);
    }

    public static String getAppKey(Context context) {
        String key = (String) settings.get("appKey");
        if (key != null) {
            return key;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(APP_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The device's mobile id: 40 hex digits, made once per install and kept. */
    public static String getMid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("com.tencent.stat", Context.MODE_PRIVATE);
        String mid = sp.getString("mid", null);
        if (mid == null) {
            try {
                StringBuilder sb = new StringBuilder();
                for (byte b : MessageDigest.getInstance("SHA-1").digest(UUID.randomUUID().toString().getBytes())) {
                    sb.append(String.format("%02x", b & 0xff));
                }
                mid = sb.toString();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
            sp.edit().putString("mid", mid).apply();
        }
        return mid;
    }

    public static String getCustomProperty(String name) {
        return null;
    }

    public static String getCustomProperty(String name, String defaultValue) {
        return defaultValue;
    }

    public static void setDebugEnable(boolean enable) {
        set("debugEnable", enable);
    }

    public static void setStatSendStrategy(StatReportStrategy strategy) {
        set("sendStrategy", strategy);
    }

    public static void setEnableSmartReporting(boolean enable) {
        set("smartReporting", enable);
    }

    public static void setMaxStoreEventCount(int maxCount) {
        set("maxStoreEventCount", maxCount);
    }

    public static void setMaxBatchReportCount(int maxCount) {
        set("maxBatchReportCount", maxCount);
    }

    public static void setAutoExceptionCaught(boolean value) {
        set("autoExceptionCaught", value);
    }

    public static void setSendPeriodMinutes(int minutes) {
        set("sendPeriodMinutes", minutes);
    }

    public static void setMaxSendRetryCount(int maxCount) {
        set("maxSendRetryCount", maxCount);
    }

    public static void setMaxParallelTimmingEvents(int maxCount) {
        set("maxParallelTimmingEvents", maxCount);
    }

    public static void setInstallChannel(String channel) {
        set("installChannel", channel);
    }

    /**
     * The flag is only stored: StatService here keeps every call whatever it says, while the
     * analytics SDK stops reporting when it is false.
     */
    public static void setEnableStatService(boolean enable) {
        set("enableStatService", enable);
    }

    public static void setMaxSessionStatReportCount(int maxCount) {
        set("maxSessionStatReportCount", maxCount);
    }

    public static void setEnableConcurrentProcess(boolean enable) {
        set("concurrentProcess", enable);
    }

    public static void setCustomUserId(Context context, String customUserId) {
        set("customUserId", customUserId);
    }
}
