/*
 * Reads the first line of the card identification files of block devices mmcblk0 and mmcblk1 under
 * /sys/block, and packs them into a JSON object under the keys mmc and sd. Each reader returns an
 * empty string when its file is missing or unreadable. On an exception, a reader logs it, sends an
 * error report with the current holder through BossReportHelper, and returns what it had read so
 * far.
 */
package com.tencent.omgid.utils;

import android.text.TextUtils;

import com.tencent.omgid.OMGIDSdk;
import com.tencent.omgid.bean.OmgidHolder;
import com.tencent.omgid.business.BossReportHelper;
import com.tencent.omgid.business.SendErrorRunnable;
import com.tencent.omgid.exception.ExceptionErrorCode;
import com.tencent.omgid.exception.IllegalParamException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import org.json.JSONObject;

/**
 * 读取cid信息
 */
public class CidReader {

    /**
     * Keys are added only for non-empty values, so a device with neither file yields an empty
     * object; a null line from readLine also counts as empty.
     */
    public static JSONObject readCidInfo() {
        JSONObject cidJson = new JSONObject();
        try {
            String mmc = readMmcCid();
            String sd = readSdCid();

            if (!TextUtils.isEmpty(mmc)) {
                cidJson.put("mmc", mmc);
            }

            if (!TextUtils.isEmpty(sd)) {
                cidJson.put("sd", sd);
            }

        } catch (Throwable e) {
            OmgIdLog.logWarn("readCidInfo", e);
            IllegalParamException ee = new IllegalParamException(
                    ExceptionErrorCode.CODE_EXCEPTION, "readCidInfo " + e.toString());
            ee.setSourceThrowable(e);
            BossReportHelper.reportToBoss(new SendErrorRunnable(OMGIDSdk.getContext(), ee,
                    OmgidHolder.sCurrentOmgidHolder));
        }

        return cidJson;
    }

    /**
     * Returns "" when the file is absent or unreadable; returns null for an empty file, since
     * readLine gives null at end of stream.
     */
    public static String readMmcCid() {
        String mmcCid = "";
        BufferedReader bufferedReader = null;
        try {
            File fileDir = new File("/sys/block/mmcblk0/device/cid");
            if (!fileDir.exists() || !fileDir.canRead()) {
                OmgIdLog.logDebug("this device may has no sdcard");
                return mmcCid;
            }
            // Closing the BufferedReader in finally also closes this wrapped FileReader.
            FileReader fr = new FileReader(fileDir);
            bufferedReader = new BufferedReader(fr);
            mmcCid = bufferedReader.readLine();

            OmgIdLog.logDebug("mmc cid : " + mmcCid);

        } catch (Exception e) {
            OmgIdLog.logWarn("readMmcCid", e);
            IllegalParamException ee = new IllegalParamException(
                    ExceptionErrorCode.CODE_EXCEPTION, "readMmcCid " + e.toString());
            ee.setSourceThrowable(e);
            BossReportHelper.reportToBoss(new SendErrorRunnable(OMGIDSdk.getContext(), ee,
                    OmgidHolder.sCurrentOmgidHolder));
        } finally {
            OmgHelper.closeIo(bufferedReader);
        }

        return mmcCid;
    }

    /**
     * Same steps as readMmcCid, for the second block device.
     */
    public static String readSdCid() {
        String sdCid = "";
        BufferedReader bufferedReader = null;
        try {
            File fileDir = new File("/sys/block/mmcblk1/device/cid");
            if (!fileDir.exists() || !fileDir.canRead()) {
                OmgIdLog.logDebug("this device may has no sdcard");
                return sdCid;
            }
            FileReader fr = new FileReader("/sys/block/mmcblk1/device/cid");
            bufferedReader = new BufferedReader(fr);
            sdCid = bufferedReader.readLine();

            OmgIdLog.logDebug("sd cid : " + sdCid);

        } catch (Exception e) {
            OmgIdLog.logWarn("readSdCid", e);
            IllegalParamException ee = new IllegalParamException(
                    ExceptionErrorCode.CODE_EXCEPTION, "readSdCid " + e.toString());
            ee.setSourceThrowable(e);
            BossReportHelper.reportToBoss(new SendErrorRunnable(OMGIDSdk.getContext(), ee,
                    OmgidHolder.sCurrentOmgidHolder));
        } finally {
            OmgHelper.closeIo(bufferedReader);
        }

        return sdCid;
    }
}
