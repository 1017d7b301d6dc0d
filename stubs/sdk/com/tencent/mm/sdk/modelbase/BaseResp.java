// Stand-in for the WeChat SDK (a sign-in service that can't be had here): WeChat's answer; 0 is success.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;
}
