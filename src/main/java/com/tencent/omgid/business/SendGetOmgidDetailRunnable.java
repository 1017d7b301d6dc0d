package com.tencent.omgid.business;

import android.content.Context;

import com.tencent.omgid.bean.OmgidHolder;

/**
 * Reports how one talk with the id service went: the last step, the result, the times and the
 * last error.
 */
public class SendGetOmgidDetailRunnable extends BossReportRunnable {

    /**
     * Filled by ServiceRunnable while it talks with the id service. Times are in milliseconds.
     */
    public static class GetOmgidDetailInfo {
        public int mStep;
        public int result;
        public long totalTime;
        public long getRandTime;
        public long getOmgidTime;
        public int errorCode;
        public String errorMsg;
    }

    private final GetOmgidDetailInfo mInfo;

    public SendGetOmgidDetailRunnable(Context context, GetOmgidDetailInfo info) {
        super(context, "get omgid detail", OmgidHolder.sCurrentOmgidHolder);
        mInfo = info;
    }

    @Override
    public byte[] getUploadData() {
        StringBuilder sb = reportHead();
        sb.append("&step=").append(mInfo.mStep);
        sb.append("&result=").append(mInfo.result);
        sb.append("&total_time=").append(mInfo.totalTime);
        sb.append("&rand_time=").append(mInfo.getRandTime);
        sb.append("&omgid_time=").append(mInfo.getOmgidTime);
        sb.append("&err_code=").append(mInfo.errorCode);
        sb.append("&err_msg=").append(encodeValue(mInfo.errorMsg));
        return sb.toString().getBytes();
    }
}
