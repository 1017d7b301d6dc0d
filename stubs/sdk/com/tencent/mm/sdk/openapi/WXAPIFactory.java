// Stand-in for the WeChat SDK (a sign-in service that can't be had here). WeChat itself is no part of
// it: a sign-in request leaves as an intent with ACTION_AUTH (appid, scope, state), and WeChat's answer
// comes back as an intent with the extras "errCode", "code" and "state".
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public class WXAPIFactory {
    public static final String ACTION_AUTH = "com.tencent.mm.sdk.AUTH";

    public static IWXAPI createWXAPI(final Context context, final String appId) {
        return new IWXAPI() {
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra("errCode")) {
                    return false;
                }
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = intent.getIntExtra("errCode", 0);
                resp.code = intent.getStringExtra("code");
                resp.state = intent.getStringExtra("state");
                handler.onResp(resp);
                return true;
            }

            public boolean sendReq(BaseReq req) {
                if (!(req instanceof SendAuth.Req)) {
                    return false;
                }
                SendAuth.Req auth = (SendAuth.Req) req;
                context.startActivity(new Intent(ACTION_AUTH).putExtra("appid", appId)
                        .putExtra("scope", auth.scope).putExtra("state", auth.state)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            }
        };
    }
}
