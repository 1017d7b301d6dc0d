/*
 * Holds device and app identifiers in static fields that callers set beforehand, and builds from
 * them the base properties that every analytics event carries. WDKModule copies this base set and
 * adds event-specific keys on top. The fields are shared process-wide without synchronization, so
 * the setters should run before any event is tracked.
 */
package iwan.tencent.com.wdk;

import java.util.Properties;

public class ReportHelper {
    private static String mOmgid;
    private static String mOmgbizid;
    private static String mImei;
    private static String mOSVer;
    private static String mAppver;

    public static String getOmgid() {
        return mOmgid;
    }

    public static String getOmgbizid() {
        return mOmgbizid;
    }

    public static String getImei() {
        return mImei;
    }

    public static String getOSVer() {
        return mOSVer;
    }

    public static String getAppver() {
        return mAppver;
    }

    public static void setOmgbizid(String omgbizid) {
        ReportHelper.mOmgbizid = omgbizid;
    }

    public static void setOmgid(String omgid) {
        ReportHelper.mOmgid = omgid;
    }

    public static void setImei(String imei) {
        ReportHelper.mImei = imei;
    }

    public static void setOSVer(String osVer) {
        ReportHelper.mOSVer = osVer;
    }

    public static void setAppver(String appver) {
        ReportHelper.mAppver = appver;
    }

    /**
     * Returns a new Properties object on each call, so callers can add keys without touching
     * shared state. omgid and omgbizid are left out when they are null.
     */
    public static Properties getCustomProps() {
        Properties customKV = new Properties();
        if (ReportHelper.mOmgid != null) {
            customKV.setProperty("omgid", ReportHelper.mOmgid);
        }
        if (ReportHelper.mOmgbizid != null) {
            customKV.setProperty("omgbizid", ReportHelper.mOmgbizid);
        }
        // imei, OS version and app version must already be set, because Properties, being a
        // Hashtable, throws NullPointerException on a null value.
        customKV.setProperty("imei", ReportHelper.mImei);
        customKV.setProperty("os_ver", ReportHelper.mOSVer);
        customKV.setProperty("app_ver", ReportHelper.mAppver);
        return customKV;
    }

}
