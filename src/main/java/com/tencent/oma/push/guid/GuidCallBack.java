/*
 * ApplyGuidTask calls one of these once per run, on its worker thread.
 */
package com.tencent.oma.push.guid;

/**
 * 异步获取 guid 的回调.
 */
public interface GuidCallBack {

    void onSuccess(String guid);

    void onError(int code, String msg);
}
