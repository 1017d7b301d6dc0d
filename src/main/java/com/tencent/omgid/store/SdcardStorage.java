/*
 * Stores only the omgid (type 0) as a file under ".omgid/dirs/" in the root from
 * FileHelper.getSdcardFileRootPath, using the same compare, temp-write and rename scheme as the
 * private variant. Type 1 reads as "" and is never written. clear is empty, so doClear leaves this
 * file in place. Writing always requires WRITE_EXTERNAL_STORAGE, while reading requires
 * READ_EXTERNAL_STORAGE only from API 19.
 */
package com.tencent.omgid.store;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.omgid.bean.OmgIdEntity;
import com.tencent.omgid.utils.OmgHelper;
import com.tencent.omgid.utils.OmgIdLog;

import java.io.File;

public class SdcardStorage extends StorageInterface{

    private static final String WRITE_FILE_DIRS = ".omgid/dirs/";
    private String mOmgidSavePath;
    private String mCurProcessName = "";

    public SdcardStorage(Context context) {
        super(context);
        mOmgidSavePath = FileHelper.getSdcardFileRootPath(context)+WRITE_FILE_DIRS;
        mCurProcessName = OmgHelper.getCurProcessName(context);
    }

    @Override
    protected boolean checkWritePermission() {
       return OmgHelper.checkPermission(context,android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected boolean checkReadPermission() {
        // Below API 19 reading needs no separate grant, so the check passes.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            return OmgHelper.checkPermission(context,android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        return true;
    }

    @Override
    public int getType() {
        return TYPE_STOREAGE_SDCARD;
    }

    @Override
    protected void clear() {

    }

    @Override
    protected String read(int type) {
        // Type 1 is never stored here, so its read returns "" before storage is touched; readMid
        // turns that into null.
        if (type==1){
            return "";
        }
        if (!FileHelper.isExtStorageAvailable())
            return "";

        String dir = getStoragePath(type);
        if (TextUtils.isEmpty(dir))
            return "";

        String filename = getStorageKey(type);
        synchronized (this) {
            String ret = FileHelper.read(dir + filename);
            OmgIdLog.logInfo("read " + getMidTypeName(type) + "  from sdcard, id is  " + (TextUtils.isEmpty(ret) ? "empty" : "not empty"));
            return ret;
        }
    }

    @Override
    protected void write(String content) {
        if (TextUtils.isEmpty(content))
            return;

        if (!FileHelper.isExtStorageAvailable())
            return;

        // The text is decoded only to learn the ID kind; the file receives the still-encoded
        // content.
        int type = OmgIdEntity.OmgIdItem.parse(OmgHelper.decode(content)).getType();

        //非omgid 数据暂不保存
        if (type==1){
            return;
        }

        String dir = getStoragePath(type);
        if (TextUtils.isEmpty(dir))
            return;

        OmgIdLog.logInfo("write " + getMidTypeName(type) + "  to sdcard");

        String filename = getStorageKey(type);

        synchronized (this) {

            // 先写入文件，然后以固定文件名改名来原子写
            String tmpFilename = mCurProcessName + filename;

            File file = new File(dir, filename);
            // For example, a second write of the same ID an hour after the first finds a recent
            // file with equal text and returns without writing.
            if (file.exists()) {
                long lastWriteTime = file.lastModified();
                // 如果是当天写入的，查看新旧id是否相同，相同则不用写了
                if (OmgHelper.isInOneDay(lastWriteTime)) {
                    String oldContent = FileHelper.read(file.getAbsolutePath());
                    OmgIdLog.logDebug("write private last content : " + oldContent + " new content : " + content);
                    if (content.equals(oldContent)) {
                        OmgIdLog.logDebug("no need write sdcard today");
                        return;
                    }
                }
            }
            // The text goes under a process-specific temp name first, and the rename then replaces
            // the real file in one step.
            FileHelper.write(dir, tmpFilename, content);
            rename(dir, tmpFilename, filename);
        }
    }

    private void rename(String dir, String oldFileName, String newFileName) {
        File file = new File(dir + File.separator + oldFileName);
        if (file.renameTo(new File(dir + File.separator + newFileName)))
            OmgIdLog.logDebug("rename ok");
        // This removes the leftover temp file when the rename failed and does nothing after a
        // successful one.
        if (file.delete())
            OmgIdLog.logDebug("delete ok");
    }

    private String getStoragePath(int type) {
        // Only type 0 has a path; the "" returned otherwise makes read and write return early.
        if (type == 0) {
            return mOmgidSavePath;
        }
        return "";
    }
}
