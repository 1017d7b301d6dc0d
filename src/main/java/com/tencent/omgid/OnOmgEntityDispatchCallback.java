package com.tencent.omgid;

/**
 * omgid 结果回调，由 {@link OMGIDSdk#initOmgId(OnOmgEntityDispatchCallback)} 注册
 */
public interface OnOmgEntityDispatchCallback {
    /**
     * @param code    0 表示成功
     * @param omgid   omgid
     * @param otherid 本应用的 other id, 可能为空
     */
    void onDispatchCallback(int code, String omgid, String otherid);
}
