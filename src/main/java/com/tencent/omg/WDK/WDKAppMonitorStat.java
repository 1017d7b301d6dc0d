package com.tencent.omg.WDK;

import com.tencent.stat.StatAppMonitor;

/**
 * The app-monitor record that WDKService.reportAppMonitorStat hands to StatService.
 */
public class WDKAppMonitorStat extends StatAppMonitor {
}
