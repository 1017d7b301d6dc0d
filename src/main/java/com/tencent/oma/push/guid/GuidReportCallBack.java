package com.tencent.oma.push.guid;

/**
 * 异步上报 guid 的回调.
 */
public interface GuidReportCallBack {

    void onSuccess();

    void onError(int code, String msg);
}
