package com.tencent.omgid.business;

import com.tencent.omgid.utils.OmgIdLog;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs the reports to the report host one after another on a worker thread of their own, so that
 * a slow report never holds up the id work.
 */
public class BossReportHelper {

    private static final ThreadPoolExecutor REPORT_EXECUTOR = new ThreadPoolExecutor(1, 1, 1, TimeUnit.MINUTES, new LinkedBlockingQueue<Runnable>(512));

    public static void reportToBoss(Runnable report) {
        try {
            REPORT_EXECUTOR.execute(report);
        } catch (Throwable e) {
            // a full queue drops the report
            OmgIdLog.logWarn("reportToBoss", e);
        }
    }
}
