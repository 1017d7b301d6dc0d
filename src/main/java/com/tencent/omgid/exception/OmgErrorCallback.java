package com.tencent.omgid.exception;

/**
 * error Callback
 *
 */
public interface OmgErrorCallback {
    /**
     * called with the error that occurred
     * @param err IllegalParamException
     */
    public void onError(IllegalParamException err);
}
