/*
 * File utilities for the id storage layer: writing and reading whole files as strings, checking
 * external storage state, resolving external storage paths and deleting directory trees. Failures
 * are logged and, in every method except getSdcardPrivatePath, sent as a CODE_FILE_IO_EXCEPTION
 * report through BossReportHelper with the current holder. Callers therefore see false or an empty
 * string instead of an exception.
 */
package com.tencent.omgid.store;

import android.content.Context;
import android.os.Environment;

import com.tencent.omgid.OMGIDSdk;
import com.tencent.omgid.bean.OmgidHolder;
import com.tencent.omgid.business.BossReportHelper;
import com.tencent.omgid.business.SendErrorRunnable;
import com.tencent.omgid.exception.ExceptionErrorCode;
import com.tencent.omgid.exception.IllegalParamException;
import com.tencent.omgid.utils.OmgHelper;
import com.tencent.omgid.utils.OmgIdLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

class FileHelper {
    public static boolean write(String filePath, String fileName, String content) {
        File dir = new File(filePath);
        if (!dir.exists()) {
            // If the directory cannot be created, the method returns false without sending a
            // report.
            if (!dir.mkdirs()) {
                return false;
            }
        }
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            File cFile = new File(filePath, fileName);
            if (!cFile.exists()) {
                cFile.createNewFile();
            }
            // The stream opens without append, so an existing file is truncated and fully replaced
            // by content.
            fos = new FileOutputStream(cFile);
            bos = new BufferedOutputStream(fos);
            // Encoded with the platform default charset.
            bos.write(content.getBytes());
            bos.flush();
            return true;
        } catch (Exception e0) {
            String logMsg = "write " + filePath + " name " + fileName + " " + e0.toString();
            OmgIdLog.logErr(logMsg, e0);
            IllegalParamException e = new IllegalParamException(ExceptionErrorCode.CODE_FILE_IO_EXCEPTION, logMsg);
            e.setSourceThrowable(e0);
            BossReportHelper.reportToBoss(new SendErrorRunnable(OMGIDSdk.getContext(), e,
                    OmgidHolder.sCurrentOmgidHolder));
            return false;
        } finally {
            OmgHelper.closeIo(fos);
            OmgHelper.closeIo(bos);
        }
    }

    public static String read(String path) {
        File logFile = new File(path);
        // A missing file yields an empty string, the same value returned when reading fails.
        if (!logFile.exists()) {
            return "";
        }

        FileInputStream fis = null;
        BufferedInputStream bis = null;
        String retstr = "";
        try {
            fis = new FileInputStream(logFile);
            bis = new BufferedInputStream(fis);
            // The buffer is sized by available(), which for a freshly opened local file is its
            // length, and the bytes are decoded as UTF-8.
            byte[] array = new byte[bis.available()];
            bis.read(array);
            retstr = new String(array, "UTF-8");
        } catch (IOException e0) {
            String logMsg = "read " + path + " " + e0.toString();
            OmgIdLog.logErr(logMsg, e0);
            IllegalParamException e = new IllegalParamException(ExceptionErrorCode.CODE_FILE_IO_EXCEPTION, logMsg);
            e.setSourceThrowable(e0);
            BossReportHelper.reportToBoss(new SendErrorRunnable(OMGIDSdk.getContext(), e,
                    OmgidHolder.sCurrentOmgidHolder));
        } finally {
            OmgHelper.closeIo(fis);
            OmgHelper.closeIo(bis);
        }

        return retstr;
    }

    public static boolean isExtStorageAvailable() {
        boolean isAvailable = false;
        try {
            // Only the fully mounted state counts; any other storage state, such as read-only,
            // returns false.
            isAvailable = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        } catch (Exception e0) {
            String logMsg = "isExtStorageAvailable " + e0.toString();
            OmgIdLog.logErr(logMsg, e0);
            IllegalParamException e = new IllegalParamException(ExceptionErrorCode.CODE_FILE_IO_EXCEPTION, logMsg);
            e.setSourceThrowable(e0);
            BossReportHelper.reportToBoss(new SendErrorRunnable(OMGIDSdk.getContext(), e,
                    OmgidHolder.sCurrentOmgidHolder));
            isAvailable = false;
        }
        return isAvailable;
    }

    public static String getSdcardFileRootPath(Context context) {
        String perRootPath = "";

        try {
            // The returned path ends with a separator, or is empty if the lookup throws.
            perRootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        } catch (Throwable e0) {
            String logMsg = "getSdcardFileRootPath " + e0.toString();
            OmgIdLog.logErr(logMsg, e0);
            IllegalParamException e = new IllegalParamException(ExceptionErrorCode.CODE_FILE_IO_EXCEPTION, logMsg);
            e.setSourceThrowable(e0);
            BossReportHelper.reportToBoss(new SendErrorRunnable(OMGIDSdk.getContext(), e,
                    OmgidHolder.sCurrentOmgidHolder));
        }
        return perRootPath;
    }

    /**
     * Gets a directory on the SD card that is private to this application.
     *
     * @param context
     *            The application context.
     * @return A directory on the SD card private to this application, or an
     *         empty string if an error occurs.
     */
    public static String getSdcardPrivatePath(Context context) {
        String sdcardPrivatePath = "";
        try {
            File file = context.getExternalFilesDir("");
            // When the app-specific external directory cannot be obtained, the path is composed by
            // hand under the external storage root; both branches end with a separator.
            if (file == null) {
                sdcardPrivatePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/Android/data/" + context.getPackageName() + "/files/";
            } else {
                sdcardPrivatePath = file.getAbsolutePath() + File.separator;
            }
        } catch (Exception e) {
            // 在发生异常的情况下返回一个默认值
            OmgIdLog.logWarn("getSdcardPrivatePath", e);
        }
        return sdcardPrivatePath;
    }

    /**
     * delete all folders.
     */
    public static void deleteAllFolders(String folderPath) {
        // Removes the path depth-first: children are deleted before their parent, because a
        // directory must be empty before delete succeeds. A plain file path is deleted directly,
        // and a missing path does nothing. Return values of delete are ignored, so a failed
        // deletion is silent unless it throws.
        final File folder = new File(folderPath);
        if (!folder.exists()) {
            return;
        }

        try {
            if (folder.isFile()) {
                folder.delete();
            } else if (folder.isDirectory()) {
                File[] files = folder.listFiles();
                if (null == files || files.length == 0) {
                    folder.delete();
                    return;
                }

                for (int i = 0; i < files.length; i++) {
                    // 递归删除目录中的子目录下
                    deleteAllFolders(files[i].getAbsolutePath());
                }

                // 删除当前空目录
                folder.delete();
            }
        } catch (Throwable e0) {
            String logMsg = "deleteAllFolders " + folderPath + " " + e0.toString();
            OmgIdLog.logErr(logMsg, e0);
            IllegalParamException e = new IllegalParamException(ExceptionErrorCode.CODE_FILE_IO_EXCEPTION, logMsg);
            e.setSourceThrowable(e0);
            BossReportHelper.reportToBoss(new SendErrorRunnable(OMGIDSdk.getContext(), e,
                    OmgidHolder.sCurrentOmgidHolder));
        }
    }
}
