package com.tencent.omgid.business;

import android.content.Context;
import android.util.SparseArray;

import com.tencent.omgid.bean.OmgidHolder;

/**
 * Reports the local consistency check of both ids over the four storages (see
 * {@link LocalIdChecker#getLocalCheckResult}).
 */
public class SendLocalCheckResultRunnable extends BossReportRunnable {

    private final String mOmgidResult;
    private final String mOtheridResult;

    public SendLocalCheckResultRunnable(Context context, SparseArray<LocalOmgidChecker> omgidCheckers,
                                        SparseArray<LocalOtheridChecker> otheridCheckers) {
        super(context, "local check result", OmgidHolder.sCurrentOmgidHolder);
        // Read now: the checkers' results are those of this check.
        mOmgidResult = LocalIdChecker.getLocalCheckResult(omgidCheckers);
        mOtheridResult = LocalIdChecker.getLocalCheckResult(otheridCheckers);
    }

    @Override
    public byte[] getUploadData() {
        StringBuilder sb = reportHead();
        sb.append("&ocr=").append(encodeValue(mOmgidResult));
        sb.append("&otcr=").append(encodeValue(mOtheridResult));
        return sb.toString().getBytes();
    }
}
