package com.tencent.omgid;

/**
 * Omgid自定义log输出接口
 */
public interface OmgidLogCallback {

    void onInfo(String tag, String msg);

    void onVervose(String tag, String msg);

    void onWarn(String tag, String msg);

    void onWarn(String tag, String msg, Throwable tr);

    void onError(String tag, String msg);

    void onError(String tag, String msg, Throwable tr);

    void onDebug(String tag, String msg);
    /**
     * Debug overload that takes only a Throwable, with no message.
     */
    void onDebug(String tag, Throwable tr);
}
