package com.tencent.omgid;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.omgid.bean.OmgidHolder;
import com.tencent.omgid.store.UnifiedStorage;
import com.tencent.omgid.utils.OmgIdLog;

/**
 * Exposes the mid only through getType. Query, insert, update and delete do nothing and return
 * null or 0.
 */
public class OmgidProvider extends ContentProvider {

    public static final int URI_GET_MID = 1;

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        return 0;
    }

    @Override
    public String getType(Uri uri) {
        String lastSegment = uri.getLastPathSegment();
        OmgIdLog.logDebug("uri : " + lastSegment);
        if (getContext().getApplicationContext() == null) {
            OmgIdLog.logErr("getType , context is null");
            return "";
        }
        if (TextUtils.isEmpty(lastSegment)) {
            return "";
        }

        try {
            // Only the last path segment "1" is served. A non-numeric segment throws
            // NumberFormatException, which the catch turns into "".
            if (Integer.parseInt(lastSegment) == URI_GET_MID) {
                if (OmgidHolder.sCurrentOmgidHolder == null) {
                    // This process may not have loaded the holder yet. It is loaded here without
                    // sensor handling.
                    UnifiedStorage.getInstance(getContext()).initOmgIdHolder(getContext(), false);
                }
                if (OmgidHolder.sCurrentOmgidHolder == null) {
                    return "";
                }
                if (OmgidHolder.sCurrentOmgidHolder.mMIdItem != null) {
                    return OmgidHolder.sCurrentOmgidHolder.mMIdItem.toString();
                }
            } else {
                OmgIdLog.logWarn("not support type " + lastSegment);
            }
        } catch (Throwable e) {
            OmgIdLog.logErr("getType", e);
        }
        return "";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {

        return null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {

        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {

        return 0;
    }
}
