// Stand-in for the WeChat SDK (a sign-in service that can't be had here): the sign-in request and its answer.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    public static class Resp extends BaseResp {
        /** The one-time code that the app exchanges for a token at its sign-in endpoint. */
        public String code;
        public String state;
    }
}
