/*
 * Uploader that sends whenever any active network is connected or connecting. It encodes each
 * request body with FlowLogWriter.encodeData, returning null if UTF-8 is unsupported, and starts
 * every file from an empty JSON object; FlowLogWriter creates and starts it.
 */
package com.tencent.oma.report;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

final class NetworkLogSender extends LogUploadThread {
    private Context context;

    public NetworkLogSender(Context cx, String url, String logDir) {
        super(cx, url, logDir);
        this.context = cx;
    }

    @Override
    final String encodeBody(String data) {
        try {
            return FlowLogWriter.encodeData(data);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    @Override
    final boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    @Override
    final JSONObject buildPayload() {
        return new JSONObject();
    }
}
