// Stand-in for the WeChat SDK (a sign-in service that can't be had here): the app's handle on WeChat.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    /** Reads WeChat's answer out of the intent that opened the app and hands it to the handler. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

    /** Sends the request to WeChat. */
    boolean sendReq(BaseReq req);
}
