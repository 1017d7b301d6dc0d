/*
 * Uploader that sends only while Wi-Fi or Ethernet is available and otherwise behaves like
 * NetworkLogSender: bodies are encoded with FlowLogWriter.encodeData, and each file starts from an
 * empty JSON object.
 */
package com.tencent.oma.report;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

/**
 * 建立wifi的上报类
 */
public final class WifiLogSender extends LogUploadThread {
    private final Context context;

    /**
     * Takes logDir before url, the reverse order of the LogUploadThread constructor it calls.
     */
    public WifiLogSender(Context cx, String logDir, String url) {
        super(cx, url, logDir);
        this.context = cx;
    }

    /**
     * wifi和以太网只要有一个可用，就返回true
     */
    private static boolean isNetworkAvailable(Context cx) {
        // Same check as the instance isNetworkAvailable below, but for any given context. Either
        // interface being reported available is enough, whichever network is active.
        ConnectivityManager cm = (ConnectivityManager) cx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo wifiNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo ethernetNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
            
            if ((wifiNetworkInfo != null && wifiNetworkInfo.isAvailable())
                    || (ethernetNetworkInfo != null && ethernetNetworkInfo.isAvailable())) {
                return true;
            }
        }
        return false;
    }

    @Override
    final String encodeBody(String data) {
        try {
            return FlowLogWriter.encodeData(data);
        } catch (UnsupportedEncodingException e) {
            // null when UTF-8 is unsupported.
            return null;
        }
    }

    /**
     * wifi和以太网只要有一个可用，就返回true
     */
    @Override
    final boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
        	// 兼容以太网
        	NetworkInfo wifiNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    		NetworkInfo ethernetNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET); 
            // isAvailable tests whether the interface could connect, not whether it is the active
            // or a connected network.
            return (wifiNetworkInfo != null && wifiNetworkInfo.isAvailable())
                    || (ethernetNetworkInfo != null && ethernetNetworkInfo.isAvailable());
        }
        return false;
    }

    @Override
    final JSONObject buildPayload() {
        // A new object for each file, so the detail array from one file never carries into the
        // next.
        return new JSONObject();
    }
}
