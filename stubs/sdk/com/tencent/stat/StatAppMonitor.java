/*
 * Stand-in for the analytics SDK's app-monitor record (com.tencent.stat), which can't be had
 * here: only the type that StatService.reportAppMonitorStat takes.
 */
package com.tencent.stat;

public class StatAppMonitor {
}
