/*
 * Static facade for the reporting and GUID SDKs: most setters and getters forward straight to
 * StatConfig, and the rest go to GuidConfig, GuidClient or WDKService. The class keeps one piece
 * of its own state, isGuidDomainSet. setGuidDomain switches it on, and WDKService reads it through
 * isGuidInUse to decide whether events carry a GUID and whether resume and pause also report to
 * the GUID client. Report-URL setters update both StatConfig and WDKService, so the URL cached by
 * WDKService matches what StatConfig was given.
 */
package com.tencent.omg.WDK;

import android.content.Context;
import android.util.Log;

import com.tencent.oma.push.guid.GuidClient;
import com.tencent.oma.push.guid.GuidConfig;
import com.tencent.oma.push.guid.Mode;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatReportStrategy;

public class WDKConfig {

    /**
     * The values here overlap the level values below (APP_LAUNCH and FATAL are both 4), so a bare
     * int does not say which group it came from.
     */
    public static final int APP_LAUNCH = 4;

    public static final int BATCH = 3;

    public static final int PERIOD = 6;

    public static final int INSTANT = 1;

    public static final int ONLY_WIFI = 2;

    public static final int FATAL = 4;

    public static final int WARNING = 3;
    public static final int DEBUG = 1;
    public static final int TRACE = 0;
    public static final int INFO = 2;
    public static final int DEVELOPER = 5;


    /**
     * Applies one flag to both the statistics side and the GUID side, and first logs the flag at
     * error priority.
     */
    public static void setDebugEnable(boolean debugEnable) {
        Log.e("debug_tag", "debug flag = " + debugEnable);
        StatConfig.setDebugEnable(debugEnable);
        GuidConfig.setDebugEnable(debugEnable);
    }

    public static String getCustomProperty(String name) {
        return StatConfig.getCustomProperty(name);
    }

    /**
     * Only an exact "1" counts as on; an absent property falls back to "0", and values such as
     * "true" or " 1" also give false.
     */
    public static boolean getDebugSwitch(String name){
        String value = StatConfig.getCustomProperty(name,"0");
        return "1".equals(value);
    }

    public static String getCustomProperty(String name, String defualtValue) {
        return StatConfig.getCustomProperty(name, defualtValue);
    }

    /**
     * Converts the int code with StatReportStrategy.getStatReportStrategy before passing it to
     * StatConfig.
     */
    public static void setStatSendStrategy(int strategy){
        StatReportStrategy statReportStrategy = StatReportStrategy.getStatReportStrategy(strategy);
        StatConfig.setStatSendStrategy(statReportStrategy);
    }

    public static void setStatSendStrategy(StatReportStrategy strategy) {
        StatConfig.setStatSendStrategy(strategy);
    }

    public static void setEnableSmartReporting(boolean enable) {
        StatConfig.setEnableSmartReporting(enable);
    }

    public static void setMaxStoreEventCount(int maxCount) {
        StatConfig.setMaxStoreEventCount(maxCount);
    }

    public static void setMaxBatchReportCount(int maxCount) {
        StatConfig.setMaxBatchReportCount(maxCount);
    }

    public static void setAutoExceptionCaught(boolean value){
        StatConfig.setAutoExceptionCaught(value);
    }

    public static void setSendPeriodMinutes(int periodMin){
        StatConfig.setSendPeriodMinutes(periodMin);
    }
    public static void setMaxSendRetryCount(int maxCount){
        StatConfig.setMaxSendRetryCount(maxCount);
    }
    public static void setMaxParallelTimmingEvents(int maxCount){
        StatConfig.setMaxParallelTimmingEvents(maxCount);
    }

    public static void setInstallChannel(String channel){
        StatConfig.setInstallChannel(channel);
    }

    public static void setAppKey(String appKey){
        StatConfig.setAppKey(appKey);
    }

    public static void setEnableStatService(boolean enable) {
        StatConfig.setEnableStatService(enable);
    }

    public static void setMaxSessionStatReportCount(int maxCount) {
        StatConfig.setMaxSessionStatReportCount(maxCount);
    }

    public static void setEnableConcurrentProcess(boolean enable){
        StatConfig.setEnableConcurrentProcess(enable);
    }

    public static void setCustomUserId(Context context, String customUserId) {
        StatConfig.setCustomUserId(context, customUserId);
    }

    public static String getMid(Context context) {
        return StatConfig.getMid(context);
    }

    /**
     * Setting StatConfig alone is not enough, because WDKService pushes its own cached URL into
     * StatConfig on every tracking call. Routing the URL through WDKService makes it the cached
     * choice, so the app-key default never replaces it. WDKService throws on null, but only after
     * StatConfig has already received the value.
     */
    public static void setStatReportUrl(String url) {
        StatConfig.setStatReportUrl(url);
        WDKService.setReportUrl(url);
    }

    /**
     * Goes only through WDKService, which throws on a null or empty domain and builds an http
     * report URL on port 80 from it.
     */
    public static void setStateReportDomain(String domain){
        WDKService.setReportDomain(domain);
    }

    public static Mode getRunningMode() {
        return GuidConfig.getRunningMode();
    }

    public static void setRunningMode(Mode runningMode) {
        GuidConfig.setRunningMode(runningMode);
    }

    /**
     * Setting a domain is what turns on GUID handling in WDKService. Nothing in this class sets
     * the flag back to false.
     */
    public static void setGuidDomain(String domain) {
        GuidConfig.setGuidDomain(domain);
        isGuidDomainSet = true;
    }

    static boolean isGuidInUse() {
        return isGuidDomainSet;
    }

    public static String getGuidDomain() {
        return GuidConfig.getGuidDomain();
    }

    /**
     * Volatile so that a set made on one thread is seen by WDKService calls on other threads.
     */
    private static volatile boolean isGuidDomainSet = false;

    /**
     * Unlike the other GUID settings, this one goes to GuidClient rather than GuidConfig.
     */
    public static void setLogReportDomain(String domain){
        GuidClient.setLogReportDomain(domain);
    }


}
