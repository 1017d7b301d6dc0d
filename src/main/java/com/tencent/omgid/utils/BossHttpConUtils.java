/*
 * Sends a byte array as the body of one POST request and logs the response code. It does nothing
 * when the network check fails or the body is null or empty.
 */
package com.tencent.omgid.utils;

import android.content.Context;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BossHttpConUtils {

    public static void executeHttpPost(Context context, byte[] bytes, String url)
            throws IOException {

        HttpURLConnection urlConnection = null;
        OutputStream outputStream = null;
        try {
            if (!NetworkUtils.isNetworkValide(context)) {
                return;
            }

            if (bytes == null || bytes.length == 0) {
                return;
            }

            // Connect timeout is 20 s and read timeout is 30 s; the Connection: close header and
            // disconnect in finally keep no socket open after the call.
            urlConnection = (HttpURLConnection) new URL(url).openConnection();
            urlConnection.setConnectTimeout(20 * 1000);
            urlConnection.setRequestProperty("Content-Encoding",
                    "application/x-www-form-urlencoded");
            urlConnection.setRequestMethod("POST");
            urlConnection.setReadTimeout(30 * 1000);
            urlConnection.setUseCaches(false);
            urlConnection.setRequestProperty("Connection", "close");
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            urlConnection.setInstanceFollowRedirects(true);
            urlConnection.connect();

            outputStream = urlConnection.getOutputStream();
            outputStream.write(bytes);
            outputStream.flush();

            // Reading the response code completes the exchange; the response body itself is never
            // read.
            OmgIdLog.logDebug("boss report ret code = " + urlConnection.getResponseCode());
        } finally {
            // The stream and connection are released even when writing throws; the IOException
            // still reaches the caller.
            OmgHelper.closeIo(outputStream);
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }
}
