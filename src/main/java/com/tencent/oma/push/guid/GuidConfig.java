/*
 * Static process-wide settings kept in volatile fields, so a change on one thread is seen by
 * others. Defaults: debug off, passive mode, the test domain.
 */
package com.tencent.oma.push.guid;

/**
 * GUID SDK 的配置.
 */
public final class GuidConfig {

    /** 发布环境单个日志文件的大小 */
    private static final long MAX_LOG_FILE_SIZE = 1024L * 4;

    /**
     * Read on each isDebugEnable call, so it can change at run time.
     */
    private static volatile boolean debugEnable = false;

    private static volatile Mode runningMode = Mode.PASSIVE;

    private static volatile String guidDomain = "test.guid.example";

    private GuidConfig() {
    }

    public static boolean isDebugEnable() {
        return debugEnable;
    }

    public static void setDebugEnable(boolean debugEnable) {
        GuidConfig.debugEnable = debugEnable;
    }

    public static Mode getRunningMode() {
        return runningMode;
    }

    public static void setRunningMode(Mode runningMode) {
        GuidConfig.runningMode = runningMode;
    }

    public static String getGuidDomain() {
        return guidDomain;
    }

    public static void setGuidDomain(String guidDomain) {
        GuidConfig.guidDomain = guidDomain;
    }

    /**
     * 4096 bytes per log file, fixed.
     */
    public static long getMaxLogFileSize() {
        return MAX_LOG_FILE_SIZE;
    }
}
