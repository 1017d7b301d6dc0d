package com.tencent.omgid.business;

import android.content.Context;

import com.tencent.omgid.OMGIDConfig;
import com.tencent.omgid.OMGIDSdk;
import com.tencent.omgid.bean.OmgidHolder;
import com.tencent.omgid.utils.BossHttpConUtils;
import com.tencent.omgid.utils.OmgIdLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * One report to the report host ({@link OMGIDConfig#getBtraceHost()}): a subclass builds the
 * upload body, run posts it. A failed report is only logged, so that reporting never reports
 * itself.
 */
public abstract class BossReportRunnable implements Runnable {

    protected Context mContext;
    private final String mName;
    private final OmgidHolder mHolder;

    public BossReportRunnable(Context context, String name, OmgidHolder holder) {
        mContext = context;
        mName = name;
        mHolder = holder;
    }

    public abstract byte[] getUploadData();

    protected String getOmgId() {
        return mHolder == null || mHolder.mMIdItem == null ? "" : mHolder.mMIdItem.getId();
    }

    protected String getOmgOtherId() {
        return mHolder == null || mHolder.mOtherIdItem == null ? "" : mHolder.mOtherIdItem.getId();
    }

    /**
     * The fields every report starts with, as key=value pairs joined by "&"; the subclass appends
     * its own.
     */
    protected StringBuilder reportHead() {
        StringBuilder sb = new StringBuilder(200);
        sb.append("BossId=YOUR_BOSS_ID");
        sb.append("&Pwd=YOUR_BOSS_PWD");
        sb.append("&appid=").append(OMGIDSdk.getAppId());
        sb.append("&omgid=").append(getOmgId());
        sb.append("&omgbizid=").append(getOmgOtherId());
        return sb;
    }

    /**
     * Free text (messages, JSON) goes URL-encoded, so that it cannot break the pairs.
     */
    protected static String encodeValue(String value) {
        try {
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    @Override
    public void run() {
        try {
            BossHttpConUtils.executeHttpPost(mContext, getUploadData(), OMGIDConfig.getBtraceHost());
            OmgIdLog.logDebug("report " + mName + " sent");
        } catch (Throwable e) {
            OmgIdLog.logWarn("report " + mName, e);
        }
    }
}
