/*
 * Process-wide static settings for the OMGID SDK: debug logging, an error callback, two service
 * hosts, user-defined properties, the install channel and a sensor-listening flag. Most setters
 * ignore null or empty input and keep the previous value. The two host setters also normalize the
 * host and keep the old value when the result does not parse as a java.net.URL. Other code reads
 * these values through the static getters.
 */
package com.tencent.omgid;

import android.text.TextUtils;

import com.tencent.omgid.exception.OmgErrorCallback;
import com.tencent.omgid.utils.OmgIdLog;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

/**
 * OMGID配置
 */
public class OMGIDConfig {

    /**
     * 开启log
     *
     * @param debug true:开启 false:关闭
     */
    public static void setDebugEnabled(boolean debug) {
        OmgIdLog.setLogEnabled(debug);
    }


    /**
     * @description: 异常回调
     */
    private static OmgErrorCallback sOmgErrorCallback;

    /**
     * A null argument is ignored, so once a callback is set this setter cannot clear it.
     */
    public static void setOmgErrorCallback(OmgErrorCallback omgErrorCallback) {
        if (omgErrorCallback != null) {
            sOmgErrorCallback = omgErrorCallback;
        }
    }

    public static OmgErrorCallback getOmgErrorCallback() {
        return sOmgErrorCallback;
    }


    //region host config
    private static String sOmgidHost = "https://id-service.example/getomgid";
    private static String sBtraceHost = "https://trace-service.example/";

    public static String getOmgidHost() {
        return sOmgidHost;
    }

    /**
     * Empty input is ignored. Otherwise the host is normalized by getStandHost and must parse as a
     * java.net.URL; if parsing fails, an error is logged and the previous host stays.
     */
    public static void setOmgidHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return;
        }

        String stdHost = getStandHost(host);
        try {
            new URL(stdHost);
        } catch (MalformedURLException e) {
            OmgIdLog.logErr("setBossReportUrl setBossReportHost " + e);
            return;
        }
        sOmgidHost = stdHost;
        OmgIdLog.logDebug("setOmgidHost host:" + sOmgidHost);
    }


    public static String getBtraceHost() {
        return sBtraceHost;
    }

    /**
     * Follows the same rules as setOmgidHost: empty input is ignored, the host is normalized, and
     * on a parse failure the error is logged and the old value kept.
     */
    public static void setBtraceHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return;
        }

        String stdHost = getStandHost(host);
        try {
            new URL(stdHost);
        } catch (MalformedURLException e) {
            OmgIdLog.logErr("setBtraceHost setBtraceHost " + e);
            return;
        }
        sBtraceHost = stdHost;
        OmgIdLog.logDebug("setBtraceHost host:" + sBtraceHost);
    }

    private static String getStandHost(String host) {
        StringBuilder sb = new StringBuilder(host.length() + 10);
        if (!host.startsWith("http")) {
            sb.append("http://");
        }
        sb.append(host);
        if (!host.endsWith("/")) {
            sb.append("/");
        }
        return sb.toString();
    }
//endregion


    //region property
    private static Properties mProperties = new Properties();

    /**
     * @description: 设置自定义字段
     */
    public static void setUserKV(KV... kvs) {
        // Each call with at least one KV clears all earlier keys rather than merging with them. A
        // null or empty call leaves the stored keys as they are.
        OMGIDConfig.add(mProperties, kvs);
    }

    /**
     * @description: 获取自定义字段
     */
    public static Properties getUserKV() {
        return mProperties;
    }

    /**
     * Skips null and invalid KVs, stores each value through toString, and lets a later KV with the
     * same key overwrite an earlier one.
     */
    private static void add(Properties properties, KV... kvs) {
        if (kvs != null && kvs.length > 0) {
            if (null == properties) {
                properties = new Properties();
            }
            properties.clear();
            for (KV kv : kvs) {
                if (kv != null && kv.isValid()) {
                    properties.setProperty(kv.getKey(), kv.getValue().toString());
                }
            }
        }
    }
    //endregion

    public static void setLogCallback(OmgidLogCallback logCallBack) {
        OmgIdLog.setLogCallBack(logCallBack);
    }


    /**
     * @description: 获取sdk版本
     */
    public static String getSdkVersion() {
        return "2.1.8";
    }


    //region channnel
    private static String sInstallChannel = "";

    public static String getInstallChannel() {
        return sInstallChannel;
    }

    /**
     * @description: 设置渠道信息
     */
    public static void setInstallChannel(String installChannel) {
        // Empty input is ignored, so once set the channel cannot be reset to an empty string
        // through this setter.
        if (TextUtils.isEmpty(installChannel)) {
            return;
        }
        sInstallChannel = installChannel;
    }
    //endregion


    private static boolean sListenSensorEnabled = true;

    public static boolean listenSensorEnabled() {
        return sListenSensorEnabled;
    }

    public static void setListenSensorEnabled(boolean enabled) {
        sListenSensorEnabled = enabled;
    }
}
