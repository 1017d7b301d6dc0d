/*
 * Stand-in for the analytics SDK's report strategies (com.tencent.stat), which can't be had here:
 * the strategies by the numbers WDKConfig names for them.
 */
package com.tencent.stat;

public enum StatReportStrategy {
    INSTANT(1), ONLY_WIFI(2), BATCH(3), APP_LAUNCH(4), DEVELOPER(5), PERIOD(6);

    private final int value;

    StatReportStrategy(int value) {
        this.value = value;
    }

    /** The strategy with this number, or null if there is none. */
    public static StatReportStrategy getStatReportStrategy(int value) {
        for (StatReportStrategy s : values()) {
            if (s.value == value) {
                return s;
            }
        }
        return null;
    }
}
