/*
 * Static wrapper around StatService that makes sure a report URL is in place before each call and,
 * when GUID use is on, attaches a GUID to events. chooseUrl is the shared URL. The public setters
 * overwrite it; otherwise the first tracking call derives it from the app key, and each later call
 * only re-applies it to StatConfig. If WDKConfig.isGuidInUse is true, string-array events get the
 * GUID appended as a trailing element and Properties events get it under "omaid". onResume and
 * onPause additionally send an async report with the MID to GuidClient. The GUID helper methods
 * call GuidClient.useAppKey before using the GuidClient singleton.
 */
package com.tencent.omg.WDK;

import android.content.Context;

import com.tencent.oma.push.guid.GuidCallBack;
import com.tencent.oma.push.guid.GuidClient;
import com.tencent.oma.push.guid.GuidSdkException;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;

import java.util.Map;
import java.util.Properties;

public class WDKService {

    private static final String VIDEO_IPHONE_APPKEY = "YOUR_IPHONE_APPKEY";
    private static final String VIDEO_APHONE_APPKEY = "YOUR_APHONE_APPKEY";
    private static final String VIDEO_TV_APPKEY = "YOUR_TV_APPKEY";
    private static final String VIDEO_TV_URL = "http://stat-tv.example:80/mstat/report";
    private static final String VIDEO_URL = "http://stat-video.example:80/mstat/report";
    private static final String DEFAULT_URL = "http://stat-default.example:80/mstat/report";
    /**
     * Null until a URL is set explicitly or derived on the first tracking call; once non-null, the
     * context overload keeps it. Volatile, and written only inside synchronized methods.
     */
    private static volatile String chooseUrl = null;

    /**
     * Throws an unchecked exception on null or empty input. Otherwise it wraps the domain with the
     * http scheme, port 80 and the /mstat/report path, so the result also becomes chooseUrl.
     */
    public static synchronized void setReportDomain(String domain) {
        if (domain == null || domain.isEmpty()) {
            throw new RuntimeException("domain is empty or null");
        }
        setReportUrl("http://" + domain + ":80/mstat/report");
    }

    /**
     * Unlike the context overload, this always replaces any earlier choice, whether set explicitly
     * or derived from the app key.
     */
    public static synchronized void setReportUrl(String url) {
        if (url == null) {
            throw new RuntimeException("report url is null");
        }
        WDKService.chooseUrl = url;
        StatConfig.setStatReportUrl(WDKService.chooseUrl);
        StatConfig.setNumOfMethodsCalledLimit(0, 10000L);
    }

    /**
     * Picks a URL only while none is cached. The app key from StatConfig is compared with three
     * constants: either phone key maps to VIDEO_URL, the TV key to VIDEO_TV_URL, and anything else
     * to DEFAULT_URL. If no URL is cached and no app key is set, it throws. So setAppKey or an
     * explicit report URL must come before the first tracking call.
     */
    private static synchronized void setReportUrl(Context context) {
        if (chooseUrl == null) {
            String appKey = StatConfig.getAppKey(context);
            if (appKey == null || appKey.isEmpty()) {
                throw new RuntimeException("appkey is null");
            }
            if (appKey.equals(VIDEO_APHONE_APPKEY)
                    || appKey.equals(VIDEO_IPHONE_APPKEY)) {
                chooseUrl = VIDEO_URL;
            } else if(appKey.equals(VIDEO_TV_APPKEY)){
                chooseUrl = VIDEO_TV_URL;
            }else {
                chooseUrl = DEFAULT_URL;
            }
        }
        // Runs on every call, so a URL given to StatConfig directly, and not through this class,
        // is replaced at the next tracking call.
        StatConfig.setStatReportUrl(chooseUrl);
    }

    /**
     * Each public tracking method begins with setReportUrl(context), so StatService always has a
     * URL before it records anything.
     */
    public static void trackBeginPage(Context context, String pageName) {
        WDKService.setReportUrl(context);
        StatService.trackBeginPage(context, pageName);
    }

    public static void trackEndPage(Context context, String pageName) {
        WDKService.setReportUrl(context);
        StatService.trackEndPage(context, pageName);
    }

    public static void onResume(Context context) {
        setReportUrl(context);
        StatService.onResume(context);
        // A GUID of "0" is treated as none yet, so the GUID report is skipped. A GuidSdkException
        // is swallowed so that resume tracking still completes.
        if (WDKConfig.isGuidInUse()) {
            try {
                String guid = getGuid(context);
                if (!guid.equals("0")) {
                    GuidClient client = GuidClient.getInstance();
                    GuidClient.useAppKey();
                    client.reportAsync(context, StatConfig.getMid(context), null, null);
                }
            } catch (GuidSdkException ignored) {
            }
        }
    }

    public static void onPause(Context context) {
        setReportUrl(context);
        StatService.onPause(context);
        // Unlike onResume, this does not look the GUID up first; it reports whenever GUID use is
        // on.
        if (WDKConfig.isGuidInUse()) {
            GuidClient client = GuidClient.getInstance();
            GuidClient.useAppKey();
            client.reportAsync(context, StatConfig.getMid(context), null, null);
        }
    }

    /**
     * Returns kv untouched when GUID use is off, when the lookup throws, or when the GUID is null
     * or "0". Otherwise the GUID is appended as one extra element, for example {"k","v"} becomes
     * {"k","v",guid}.
     */
    private static String[] insertGuid(Context context, String[] kv) {
        if (!WDKConfig.isGuidInUse()) {
            return kv;
        }
        WDKService.setReportUrl(context);
        String guid = null;
        try {
            guid = GuidClient.getInstance().getGuid(context);
        } catch (GuidSdkException ignored) {
        }
        if (guid == null || guid.equals("0")) {
            return kv;
        }

        if (kv != null && kv.length > 0) {
            final String[] temp = new String[kv.length + 1];
            System.arraycopy(kv, 0, temp, 0, kv.length);
            temp[temp.length - 1] = guid;
            kv = temp;
        } else {
            kv = new String[0];
        }

        return kv;
    }

    /**
     * Mutates extra in place, putting the GUID under "omaid" and replacing any existing value
     * there. A null extra is left null and passed on unchanged by the callers.
     */
    private static void insertGuid(Context context, Properties extra) {
        if (!WDKConfig.isGuidInUse()) {
            return;
        }
        WDKService.setReportUrl(context);
        String guid = null;
        try {
            guid = GuidClient.getInstance().getGuid(context);
        } catch (GuidSdkException ignored) {
        }
        if (guid == null || guid.equals("0")) {
            return;
        }

        if (extra != null) {
            extra.put("omaid", guid);
        }
    }

    public static void trackCustomEvent(Context context, String event_id, String... kvs) {
        WDKService.setReportUrl(context);
        StatService.trackCustomEvent(context, event_id, WDKService.insertGuid(context, kvs));
    }

    public static void trackCustomBeginEvent(Context context, String event_id, String... kvs) {
        WDKService.setReportUrl(context);
        StatService.trackCustomBeginEvent(context, event_id, WDKService.insertGuid(context, kvs));
    }

    public static void trackCustomEndEvent(Context context, String event_id, String... kvs) {
        WDKService.setReportUrl(context);
        StatService.trackCustomEndEvent(context, event_id, WDKService.insertGuid(context, kvs));
    }

    /**
     * The caller's Properties object still holds "omaid" after this returns, because insertGuid
     * modifies it in place.
     */
    public static void trackCustomEvent(Context context, String event_id, Properties extra) {
        WDKService.setReportUrl(context);
        WDKService.insertGuid(context, extra);
        StatService.trackCustomKVEvent(context, event_id, extra);
    }

    public static void trackCustomBeginKVEvent(Context context, String event_id, Properties extra) {
        WDKService.setReportUrl(context);
        WDKService.insertGuid(context, extra);
        StatService.trackCustomBeginKVEvent(context, event_id, extra);
    }

    public static void trackCustomEndKVEvent(Context context, String event_id, Properties extra) {
        WDKService.setReportUrl(context);
        WDKService.insertGuid(context, extra);
        StatService.trackCustomEndKVEvent(context, event_id, extra);
    }

    /**
     * Properties rejects null values, so fileName, function and logMsg must be non-null or
     * setProperty throws NullPointerException. The level is stored as its decimal string, and the
     * result is sent as the custom KV event "appdebug_event".
     */
    public static void trackAppDebugLog(Context context, int level, String fileName, String function, String logMsg) {
        WDKService.setReportUrl(context);
        Properties prop = new Properties();
        prop.setProperty("level", Integer.toString(level));
        prop.setProperty("fileName", fileName);
        prop.setProperty("funcName", function);
        prop.setProperty("logMsg", logMsg);
        WDKService.insertGuid(context, prop);
        StatService.trackCustomKVEvent(context, "appdebug_event", prop);
    }

    public static void startNewSession(Context context) {
        WDKService.setReportUrl(context);
        StatService.startNewSession(context);
    }

    public static void reportError(Context context, String errorMsg) {
        WDKService.setReportUrl(context);
        StatService.reportError(context, errorMsg);
    }

    public static void reportException(Context context, Throwable e) {
        WDKService.setReportUrl(context);
        StatService.reportException(context, e);
    }

    public static void reportQQ(Context context, String qq) {
        WDKService.setReportUrl(context);
        StatService.reportQQ(context, qq);
    }

    public static void reportAppMonitorStat(Context context,
                                            WDKAppMonitorStat appMonitorStat) {
        WDKService.setReportUrl(context);
        StatService.reportAppMonitorStat(context, appMonitorStat);
    }

    public static void commitEvents(Context context, int maxNumber) {
        WDKService.setReportUrl(context);
        StatService.commitEvents(context, maxNumber);
    }

    public static void testSpeed(Context context, Map<String, Integer> hosts) {
        WDKService.setReportUrl(context);
        StatService.testSpeed(context, hosts);
    }

    public static void testSpeed(Context context) {
        WDKService.setReportUrl(context);
        StatService.testSpeed(context);
    }

    /**
     * A null appKey falls back to the app key held by StatConfig.
     */
    public static void initGuidService(Context context, String appKey) throws GuidSdkException {
        if (appKey == null) {
            appKey = StatConfig.getAppKey(context);
        }
        GuidClient client = GuidClient.getInstance();
        GuidClient.useAppKey();
        client.init(context, appKey);
    }

    /**
     * onResume and insertGuid treat a result of "0" as no GUID yet.
     */
    public static String getGuid(Context context) throws GuidSdkException {
        GuidClient client = GuidClient.getInstance();
        GuidClient.useAppKey();
        return client.getGuid(context);
    }

    public static void getGuid(Context context, GuidCallBack callback) throws GuidSdkException {
        GuidClient client = GuidClient.getInstance();
        GuidClient.useAppKey();
        client.getGuid(context, callback);
    }

    /**
     * Registers the uin together with the MID that StatConfig reports for this context.
     */
    public static void registerGuid(Context context, String uin) throws GuidSdkException {
        GuidClient client = GuidClient.getInstance();
        GuidClient.useAppKey();
        client.registerGuid(context, uin, StatConfig.getMid(context));
    }

    /**
     * Has no effect.
     */
    public static void onCreate() {
    }

}
