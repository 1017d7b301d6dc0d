/*
 * Error report runnable that appends three things to the report head: the IllegalParamException's
 * code, its URL-encoded message, and the cause's error text as OmgHelper.getErrorInfo renders it.
 */
package com.tencent.omgid.business;

import android.content.Context;

import com.tencent.omgid.bean.OmgidHolder;
import com.tencent.omgid.exception.IllegalParamException;
import com.tencent.omgid.utils.OmgHelper;

/**
 * Reports one SDK error: its code, message and the start of the cause's stack trace.
 */
public class SendErrorRunnable extends BossReportRunnable {

    /**
     * Length limit handed to OmgHelper.getErrorInfo for the cause's trace text.
     */
    private static final int MAX_STACK_LENGTH = 1024;

    private final IllegalParamException mException;

    public SendErrorRunnable(Context context, IllegalParamException exception, OmgidHolder holder) {
        super(context, "error", holder);
        mException = exception;
    }

    @Override
    public byte[] getUploadData() {
        StringBuilder sb = reportHead();
        sb.append("&err_code=").append(mException.getErrorCode());
        sb.append("&err_msg=").append(encodeValue(mException.getMessage()));
        // The source throwable stays null unless setSourceThrowable was called. encodeValue turns
        // a null result into an empty value.
        sb.append("&err_stack=").append(encodeValue(
                OmgHelper.getErrorInfo(mException.getSourceThrowable(), MAX_STACK_LENGTH)));
        return sb.toString().getBytes();
    }
}
