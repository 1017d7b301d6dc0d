/*
 * Persists both ID kinds as files under an app-specific external storage directory followed by
 * ".omgid/dirs/", one file per ID kind, named by the base class storage key. A read returns the
 * file text, or "" when external storage is unavailable. A write decodes the incoming text only to
 * learn its ID kind. It skips the write when the existing file changed within a day and holds
 * identical text; otherwise it writes a temporary file and renames it over the target. Clearing
 * deletes that directory.
 */
package com.tencent.omgid.store;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.omgid.bean.OmgIdEntity;
import com.tencent.omgid.utils.OmgHelper;
import com.tencent.omgid.utils.OmgIdLog;

import java.io.File;

/**
 * sdcard私有目录存储
 */
public class SdcardPrivateStorage extends StorageInterface {

    private static final String WRITE_FILE_DIRS = ".omgid/dirs/";
    private String mOmgidSavePath;
    private String mOmgbizidSavePath;
    private String mCurProcessName = "";

    public SdcardPrivateStorage(Context context) {
        super(context);

        // Both paths are built the same way, so omgid and omgbizid files share one directory and
        // differ only by the file name from getStorageKey.
        mOmgidSavePath = FileHelper.getSdcardPrivatePath(context)+WRITE_FILE_DIRS;
        mOmgbizidSavePath = FileHelper.getSdcardPrivatePath(context)+WRITE_FILE_DIRS;
        // The process name prefixes the temporary file name, so processes writing the same ID do
        // not share one temp file; the synchronized blocks only serialize threads using this
        // instance.
        mCurProcessName = OmgHelper.getCurProcessName(context);
    }

    @Override
    public int getType() {
        return TYPE_STOREAGE_SDCARD_PRIVATE;
    }

    @Override
    protected void clear() {
        if (FileHelper.isExtStorageAvailable()) {
            // 保存路径已包含 WRITE_FILE_DIRS
            if (!TextUtils.isEmpty(mOmgidSavePath)){
                FileHelper.deleteAllFolders(mOmgidSavePath);
            }
            if (!TextUtils.isEmpty(mOmgbizidSavePath)){
                FileHelper.deleteAllFolders(mOmgbizidSavePath);
            }
        }
    }

    @Override
    protected boolean checkReadPermission() {
        // From API 19, app-specific external directories need no storage permission, so the check
        // passes; below that, WRITE_EXTERNAL_STORAGE is required.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT)
        {
            return true;
        }
        return OmgHelper.checkPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected String read(int type) {
        if (!FileHelper.isExtStorageAvailable())
            return "";

        String dir = getStoragePath(type);
        if (TextUtils.isEmpty(dir))
            return "";

        String filename = getStorageKey(type);
        synchronized (this) {
            String ret = FileHelper.read(dir + filename);
            OmgIdLog.logInfo("read " + getMidTypeName(type) + "  from sdcard private , id is  " + (TextUtils.isEmpty(ret) ? "empty" : "not empty"));
            return ret;
        }
    }

    @Override
    protected void write(String content) {

        if (TextUtils.isEmpty(content))
            return;

        if (!FileHelper.isExtStorageAvailable())
            return;

        // content is the encoded text from the base class writeMid; it is decoded and parsed here
        // only to pick the directory and file name by its type.
        int type = OmgIdEntity.OmgIdItem.parse(OmgHelper.decode(content)).getType();

        String dir = getStoragePath(type);
        if (TextUtils.isEmpty(dir))
            return;

        OmgIdLog.logInfo("write " + getMidTypeName(type) + "  to sdcard private");

        String filename = getStorageKey(type);

        synchronized (this) {

            // 先写入文件，然后以固定文件名改名来原子写
            String tmpFilename = mCurProcessName + filename;

            File file = new File(dir, filename);
            // When the file was modified within the one-day window and already holds exactly this
            // text, the write and rename are skipped; a file from an earlier day is always
            // rewritten.
            if (file.exists()) {
                long lastWriteTime = file.lastModified();
                // 如果是当天写入的，查看新旧id是否相同，相同则不用写了
                if (OmgHelper.isInOneDay(lastWriteTime)) {
                    String oldContent = FileHelper.read(file.getAbsolutePath());
                    OmgIdLog.logDebug("write private last content : " + oldContent + " new content : " + content);
                    if (content.equals(oldContent)) {
                        OmgIdLog.logDebug("no need write sdcard private today");
                        return;
                    }
                }
            }
            // The text is written under the temp name and then renamed, so a reader sees either
            // the old file or the complete new one rather than a partly written file.
            FileHelper.write(dir, tmpFilename, content);
            rename(dir, tmpFilename, filename);
        }
    }

    private void rename(String dir, String oldFileName, String newFileName) {
        File file = new File(dir + File.separator + oldFileName);
        if (file.renameTo(new File(dir + File.separator + newFileName)))
            OmgIdLog.logDebug("private rename ok");
        // After a successful rename the temp path no longer exists and this delete does nothing;
        // if the rename failed, the temp file is removed and the previous file stays as it was.
        if (file.delete())
            OmgIdLog.logDebug("private delete ok");
    }

    private String getStoragePath(int type) {
        // Type 0 maps to the omgid path and any other value to the omgbizid path, but both fields
        // hold the same directory.
        if (type == 0) {
            return mOmgidSavePath;
        }
        return mOmgbizidSavePath;
    }

    @Override
    protected boolean checkWritePermission() {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT)
        {
            return true;
        }
        return OmgHelper.checkPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
