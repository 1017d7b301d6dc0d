/*
 * Keeps both ID kinds as strings in Settings.System under the base class storage keys. From API 23
 * (M) both permission checks return false, so the base class neither reads nor writes here. Below
 * that, writing needs WRITE_SETTINGS and reading needs no check.
 */
package com.tencent.omgid.store;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.tencent.omgid.bean.OmgIdEntity;
import com.tencent.omgid.utils.OmgHelper;
import com.tencent.omgid.utils.OmgIdLog;

public class SettingSystem extends StorageInterface {

    public SettingSystem(Context context) {
        super(context);
    }

    @Override
    protected boolean checkWritePermission() {
        // An exception from the permission lookup is logged and treated the same as a missing
        // permission.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                return false;
            }

            if (OmgHelper.checkPermission(context,android.Manifest.permission.WRITE_SETTINGS)){
                return true;
            }

        }catch (Exception e){
            OmgIdLog.logWarn("setting check permission",e);
        }

        return false;
    }

    @Override
    protected boolean checkReadPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            return false;
        }
        return true;
    }

    @Override
    public int getType() {
        return TYPE_STOREAGE_SETTING;
    }

    @Override
    protected void clear() {
        synchronized (this) {
            // Clearing stores "" instead of removing the keys; readMid treats an empty value as
            // not saved.
            Settings.System.putString(context.getContentResolver(), getStorageKey(0), "");
            Settings.System.putString(context.getContentResolver(), getStorageKey(1), "");
        }
    }

    @Override
    protected String read(int type) {

        synchronized (this) {
            // getString gives null for a key that was never set; readMid treats null and "" alike.
            String ret = Settings.System.getString(context.getContentResolver(), getStorageKey(type));
            OmgIdLog.logInfo("read " + getMidTypeName(type) + "  from Settings.System , id is  " + (TextUtils.isEmpty(ret) ? "empty" : "not empty"));
            return ret;
        }
    }

    @Override
    protected void write(String content) {
        synchronized (this) {
            // The type decoded from the content picks which key receives the still-encoded
            // content.
            int type = OmgIdEntity.OmgIdItem.parse(OmgHelper.decode(content)).getType();
            OmgIdLog.logInfo("write " + getMidTypeName(type) + " to Settings.System");
            Settings.System.putString(context.getContentResolver(), getStorageKey(type), content);
        }
    }

}
