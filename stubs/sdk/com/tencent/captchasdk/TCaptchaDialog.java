/*
 * Stand-in for the captcha SDK's dialog (a verification service that can't be had here). It shows
 * one verify button (id android.R.id.button1); a tap answers the listener as the SDK does, with
 * ret 0, a new ticket and random string, and the app id. Without a network the captcha page can't
 * load: the listener gets ret -1001 and the reason in info, posted after show() has returned.
 */
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.UUID;

public class TCaptchaDialog extends Dialog {
    private final String mAppId;
    private final TCaptchaVerifyListener mListener;

    public TCaptchaDialog(Context context, String appId, TCaptchaVerifyListener listener, String userData) {
        super(context);
        mAppId = appId;
        mListener = listener;
        Button verify = new Button(context);
        verify.setId(android.R.id.button1);
        verify.setText("验证");
        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(0, null);
            }
        });
        setContentView(verify);
    }

    @Override
    public void show() {
        super.show();
        NetworkInfo network = ((ConnectivityManager) getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            // after show() returns, as a page that fails to load answers
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    answer(-1001, "network unavailable");
                }
            });
        }
    }

    private void answer(int ret, String info) {
        JSONObject result = new JSONObject();
        try {
            result.put("ret", ret);
            if (ret == 0) {
                result.put("ticket", UUID.randomUUID().toString().replace("-", ""));
                result.put("appid", mAppId);
                result.put("randstr", "@" + Integer.toString(new SecureRandom().nextInt(1 << 20), 36));
            } else {
                result.put("info", info);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mListener.onVerifyCallback(result);
    }
}
