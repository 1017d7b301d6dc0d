/*
 * Builds the JSON body for an id request. The current id comes from storage slot 0, or failing
 * that from the in-memory current holder, and goes under "oi"; the history id comes from slot 1
 * and goes under "ohi". Either key is set to an empty string when no valid item is found. The
 * caller's ocr and otcr values and fixed -1 values for mst and bst are added, plus environment
 * data when the packet was built with needExtInfo.
 */
package com.tencent.omgid.http;

import android.content.Context;

import com.tencent.omgid.OMGIDSdk;
import com.tencent.omgid.bean.Env;
import com.tencent.omgid.bean.OmgIdEntity;
import com.tencent.omgid.bean.OmgidHolder;
import com.tencent.omgid.store.UnifiedStorage;
import com.tencent.omgid.utils.OmgHelper;
import com.tencent.omgid.utils.OmgIdLog;

import org.json.JSONObject;

public class RequestPacket {

    protected Context context = null;
    private boolean needExtInfo;
    public final static int TYPE_REQUEST_MID = 2;

    public RequestPacket(Context context, boolean needExtInfo) {
        this.context = context;
        this.needExtInfo = needExtInfo;
    }

    public JSONObject toJSONObject(String ocr, String otcr) {
        JSONObject reqObj = new JSONObject();
        try {
            OmgHelper.jsonPut(reqObj, "ad", OMGIDSdk.getAppId());

            JSONObject miObj = new JSONObject();
            boolean isValid = false;

            // Stored data takes precedence; the in-memory holder is consulted only when slot 0 is
            // missing or invalid.
            OmgIdEntity.OmgIdItem itemDB = UnifiedStorage.getInstance(this.context).readMidEntity(0);
            if (itemDB != null && itemDB.isMidValid()) {
                isValid = true;
                miObj.put("id", itemDB.getId());
                miObj.put("ra", itemDB.getRa());
                miObj.put("tm", itemDB.getTm());
                reqObj.put("oi", miObj);
            } else {
                OmgidHolder cur = OmgidHolder.sCurrentOmgidHolder;
                if (cur != null) {
                    OmgIdEntity.OmgIdItem item = cur.mMIdItem;
                    if (item != null && item.isMidValid()) {
                        isValid = true;
                        miObj.put("id", item.getId());
                        miObj.put("ra", item.getRa());
                        miObj.put("tm", item.getTm());
                        reqObj.put("oi", miObj);
                    }
                }
            }
            if (!isValid) { // 如果mid无效的话，也需要返回一个空的字段
                reqObj.put("oi", "");
            }

            reqObj.put("mst", -1);
            reqObj.put("bst", -1);
            reqObj.put("ocr", ocr);
            reqObj.put("otcr", otcr);

            // Slot 1 holds the history id; it has no in-memory fallback.
            OmgIdEntity.OmgIdItem itemHistoryDB = UnifiedStorage.getInstance(this.context).readMidEntity(1);
            JSONObject hMiObj = new JSONObject();
            if (itemHistoryDB != null && itemHistoryDB.isMidValid()) {
                hMiObj.put("id", itemHistoryDB.getId());
                hMiObj.put("ra", itemHistoryDB.getRa());
                hMiObj.put("tm", itemHistoryDB.getTm());
                reqObj.put("ohi", hMiObj);
            } else {
                reqObj.put("ohi", "");
            }
            
            if (needExtInfo) {
                // Env writes its fields straight into reqObj, so they sit at the same level as the
                // keys above.
                Env env = new Env(this.context);
                env.encode(reqObj);
            }
        } catch (Throwable e) {
            // Any Throwable is swallowed, so callers get whatever keys were added before the
            // failure rather than an exception.
            OmgIdLog.logWarn("encode error.", e);
        }
        return reqObj;
    }

    int getType() {
        return TYPE_REQUEST_MID;
    }
}
