/*
 * Stores id items and a last-time value in SharedPreferences. In the app's main process the
 * default preferences file is used; in any other process, or if the process name differs from the
 * package name, a file named "pre_omgid_" plus the process name is used, so each such process
 * keeps its own values. Item keys come from getStorageKey by item type, and the last-time key is
 * the app id plus "_last_time". One Editor is created in the constructor and reused by every
 * write, with the id and last-time methods synchronized on the instance.
 */
package com.tencent.omgid.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.tencent.omgid.OMGIDSdk;
import com.tencent.omgid.bean.OmgIdEntity;
import com.tencent.omgid.utils.OmgHelper;
import com.tencent.omgid.utils.OmgIdLog;

public class Perference extends StorageInterface {
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    @Override
    public int getType() {
        return TYPE_STOREAGE_PERFERENCE;
    }

    public Perference(Context context) {
        super(context);
        // initPreference must run first, because it assigns the SharedPreferences that edit() is
        // called on.
        initPreference(context);
        mEditor = mSharedPreferences.edit();
    }

    private void initPreference(Context context) {
        try {
            String pkgName = context.getPackageName();
            String curProcessName = OmgHelper.getCurProcessName(context);
            // A null package name, or an exception while resolving the process name, falls through
            // to the default preferences.
            if (pkgName != null && !pkgName.equals(curProcessName)) {
                // 返回一个特定process 的SharedPreferences
                this.mSharedPreferences = context.getSharedPreferences("pre_omgid_" + curProcessName,
                        Context.MODE_PRIVATE);
                return;
            }
        } catch (Exception e) {
            OmgIdLog.logWarn("initPreference error", e);
        }
        // 没有指定进程名的 shardPerference对象
        this.mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    protected String read(int type) {
        synchronized (this) {
            String str = mSharedPreferences.getString(getStorageKey(type), null);
            OmgIdLog.logInfo("read " + getMidTypeName(type) + " from sharedPreferences , id is  "
                    + (TextUtils.isEmpty(str) ? "empty" : "not empty"));
            return str;
        }
    }

    @Override
    protected boolean checkReadPermission() {
        return true;
    }

    @Override
    protected void write(String item) {
        synchronized (this) {
            // The storage key is chosen from the item's own type, found by decoding and parsing
            // the string, so item must be in the encoded form that OmgHelper.decode accepts.
            int itemType = OmgIdEntity.OmgIdItem.parse(OmgHelper.decode(item)).getType();
            OmgIdLog.logInfo("write " + getMidTypeName(itemType) + "  to sharedPreferences");
            mEditor.putString(getStorageKey(itemType), item);
            // commit writes synchronously before the lock is released.
            mEditor.commit();
        }
    }

    @Override
    protected boolean checkWritePermission() {
        return true;
    }

    @Override
    protected void writeLastTime(String item) {
        synchronized (this) {
            mEditor.putString(OMGIDSdk.mAppId + "_last_time", item);
            mEditor.commit();
        }
    }

    @Override
    protected String readLastTime() {
        synchronized (this) {
            return mSharedPreferences.getString(OMGIDSdk.mAppId + "_last_time",
                    "");
        }
    }

    @Override
    protected void clear() {
        synchronized (this) {
            // Clearing stores empty strings rather than removing the keys, so read returns ""
            // afterwards instead of null.
            mEditor.putString(getStorageKey(0), "");
            mEditor.putString(getStorageKey(1), "");
            mEditor.putString(OMGIDSdk.mAppId + "_last_time", "");
            mEditor.commit();
        }
    }

    /**
     * Reads and writes arbitrary keys in the same preferences file as the id items, using the
     * shared editor.
     */
    public String getValue(String key, String dValue) {
        return mSharedPreferences.getString(key, dValue);
    }

    public void storeValue(String key, String value) {
        mEditor.putString(key, value).commit();
    }
}
