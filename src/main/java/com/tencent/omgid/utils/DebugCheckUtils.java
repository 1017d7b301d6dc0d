/*
 * Three independent checks tell whether the running process can be or is being debugged. They look
 * at the app's debuggable flag or an attached Java debugger, a fixed entry in the kernel TCP
 * table, and a non-zero TracerPid in this process's status file. Each check returns false on
 * failure, after logging the error and sending a report with the current holder.
 */
package com.tencent.omgid.utils;

import android.content.Context;
import android.os.Debug;

import com.tencent.omgid.OMGIDSdk;
import com.tencent.omgid.bean.OmgidHolder;
import com.tencent.omgid.business.BossReportHelper;
import com.tencent.omgid.business.SendErrorRunnable;
import com.tencent.omgid.exception.ExceptionErrorCode;
import com.tencent.omgid.exception.IllegalParamException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * Debug检测类，判断是否有调试状态
 */
public class DebugCheckUtils {
    /**
     * 检测当前进程是否处于Debug状态
     */
    public static boolean checkDebugStatus(Context context) {
        /** 方式一 **/
        try {
            // True as soon as the manifest marks the app debuggable, even with no debugger
            // attached; otherwise it falls through to the live-debugger test.
            if ((context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                return true;
            }

            /** 方式二 **/
            if (Debug.isDebuggerConnected()) {
                return true;
            }
        } catch (Throwable e) {
            OmgIdLog.logErr("checkDebugStatus", e);
            IllegalParamException ee = new IllegalParamException(
                    ExceptionErrorCode.CODE_EXCEPTION,
                    "checkDebugStatus " + e.toString());
            ee.setSourceThrowable(e);
            BossReportHelper.reportToBoss(new SendErrorRunnable(OMGIDSdk.getContext(), ee,
                    OmgidHolder.sCurrentOmgidHolder));
        }

        return false;
    }

    /**
     * 检测是否打开AndroidServer端口号：23946
     */
    public static boolean checkAndroidServerOpended() {
        BufferedReader bufferedReader = null;
        FileReader fr = null;
        try {
            // Scans the TCP table line by line for the fixed address text and stops at the first
            // line that contains it.
            File fileDir = new File("/proc/net/tcp");
            String fileStr = null;
            boolean bFind = false;
            fr = new FileReader(fileDir);
            bufferedReader = new BufferedReader(fr);
            while (bFind == false && (fileStr = bufferedReader.readLine()) != null) {
                if (fileStr.contains("00000000:5D8A")) {
                    bFind = true;
                    break;
                }
            }

            if (bFind) {
                return true;
            }
        } catch (Throwable e) {
            OmgIdLog.logErr("checkAndroidServerOpended", e);
            IllegalParamException ee = new IllegalParamException(
                    ExceptionErrorCode.CODE_EXCEPTION,
                    "checkAndroidServerOpended " + e.toString());
            ee.setSourceThrowable(e);
            BossReportHelper.reportToBoss(new SendErrorRunnable(OMGIDSdk.getContext(), ee,
                    OmgidHolder.sCurrentOmgidHolder));
        } finally {
            // Closing the BufferedReader already closes fr, so the second call matters only when
            // the BufferedReader was never created.
            OmgHelper.closeIo(bufferedReader);
            OmgHelper.closeIo(fr);
        }
        return false;
    }

    /**
     * 检测当前进程是否处于trace状态
     */
    public static boolean checkProcessTraceStatus() {
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        try {
            // The status file of this process has a TracerPid line whose value is 0 when no
            // process is tracing it.
            int pid = android.os.Process.myPid();
            File fileDir = new File("/proc/" + pid + "/status");
            String fileStr = null;
            String traceStr = null;
            fileReader = new FileReader(fileDir);
            bufferedReader = new BufferedReader(fileReader);
            while ((fileStr = bufferedReader.readLine()) != null) {
                // contains matches the first line that holds the word anywhere, not only at the
                // start of the line.
                if (fileStr.contains("TracerPid")) {
                    traceStr = fileStr;
                    break;
                }
            }

            if (traceStr != null) {
                // Stripping the label and trimming leaves the tracer's pid; any value other than
                // "0", such as "1234", gives true. A file without the line gives false.
                return !"0".equals(traceStr.replace("TracerPid:", "").trim());
            }
        } catch (Throwable e) {
            OmgIdLog.logErr("checkProcessTraceStatus", e);
            IllegalParamException ee = new IllegalParamException(
                    ExceptionErrorCode.CODE_EXCEPTION,
                    "checkProcessTraceStatus " + e.toString());
            ee.setSourceThrowable(e);
            BossReportHelper.reportToBoss(new SendErrorRunnable(OMGIDSdk.getContext(), ee,
                    OmgidHolder.sCurrentOmgidHolder));
        } finally {
            OmgHelper.closeIo(bufferedReader);
            OmgHelper.closeIo(fileReader);
        }
        return false;
    }
}
