/*
 * Background thread that uploads finished log files from one directory to a URL using HTTP POST.
 * startSending sets the running flag and starts the thread. Each pass of run sleeps five minutes
 * and lists the directory; when there are at least two files and the subclass reports a usable
 * network, it sorts them with LogFileComparator and sends all but the last, deleting each file
 * once it is fully sent. sendLogFile batches file lines into the JSON object from buildPayload,
 * encodeBody turns that object into the request body, and postRequest posts it with the shared
 * commonParams map as headers. stopSending clears the flag, so the loop ends after its current
 * pass.
 */
package com.tencent.oma.report;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.oma.logging.Logger;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class LogUploadThread extends Thread {
    /**
     * The pause comes before each pass, including the first, so nothing is sent in the first five
     * minutes after startSending.
     */
    private static final long SEND_INTERVAL_MS = 5 * 60 * 1000; // 5min
    /**
     * Lines per POST; a 23-line file goes out as batches of 10, 10 and 3 lines.
     */
    private static final int MAX_BATCH_SIZE = 10;

    /**
     * Header names mapped to values, sent with every request. It is filled by initCommonParams and
     * the public set* methods, and read by the upload thread for each request.
     */
    private Map commonParams = new HashMap();
    private Context context;
    private String url;
    private String logDir;
    /**
     * volatile so that a stopSending call from another thread is seen by the loop in run.
     */
    private volatile boolean running;

    public LogUploadThread(Context cx, String url, String logDir) {
        this.context = cx;
        this.url = url;
        this.logDir = logDir;
        initCommonParams();
    }

    private static String getAppVersion(Context cx) {
        try {
            // Version name of this package, or null if the package manager cannot find it. That
            // null is then stored as the appver value.
            PackageInfo pi = cx.getPackageManager().getPackageInfo(cx.getPackageName(), 0);
            // be aware of null-pointer exception
            return pi == null ? null : pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * http request
     * @return response content
     */
    private static String postRequest(String url, String content, Map commonParams,
                                      AtomicBoolean haveResult) throws IOException {

        Logger.debug("http request url : " + url);

        byte[] data = content.getBytes(Charset.forName("UTF-8"));

        HttpURLConnection conn =  (HttpURLConnection) new URL(url).openConnection();
        conn.setDoOutput(true);
        conn.setDoInput(true);
        // Connecting and reading each time out after 20 seconds, and a timeout reaches the caller
        // as an IOException.
        conn.setConnectTimeout(20000);
        conn.setReadTimeout(20000);
        // Headers from commonParams are set before the fixed method, length and cache settings.
        applyHeaders(conn, commonParams);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Length", Integer.toString(data.length));
        conn.setUseCaches(false);
        DataOutputStream wr = null;
        try {
            wr = new DataOutputStream(conn.getOutputStream());
            wr.write(data);
            wr.flush();

            Logger.debug("http response code : " + conn.getResponseCode());
            // haveResult becomes true only for HTTP 200. Any other status still reads the error
            // body but reports failure.
            haveResult.set(conn.getResponseCode() == HttpURLConnection.HTTP_OK);

            InputStream is;
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                is = conn.getInputStream();
            } else {
                is = conn.getErrorStream();
            }
            // getErrorStream can return null when there is no error body; that case is treated as
            // failure and null is returned.
            if (is == null) {
                haveResult.set(false);
                return null;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            StringBuilder sb = new StringBuilder();
            String line;
            // Lines are concatenated without their line breaks.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();

            return sb.toString();
        } finally {
            // Runs whether the body was read or an exception escaped: the output stream is closed
            // and the connection dropped. The reader is closed only on the normal path.
            closeQuietly(wr);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static void applyHeaders(HttpURLConnection con, Map commonParams) {
        if (commonParams != null) {
            // Keys and values are cast to String, and each entry becomes one request header.
            for (Map.Entry next : (Set<Map.Entry>) commonParams.entrySet()) {
                con.setRequestProperty((String) next.getKey(), (String) next.getValue());
            }
        }
    }

    private static void closeQuietly(Closeable... closeables) {
        // Null entries are skipped and close failures are ignored, so one failing stream does not
        // stop the others from closing.
        for (Closeable cb : closeables) {
            if (cb != null) {
                try {
                    cb.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }

    /**
     * Send a log file to server
     * @return success or not
     */
    private boolean sendLogFile(File file) {
        // A fresh JSON object for each file comes from the subclass; null aborts the send and
        // leaves the file for a later pass.
        JSONObject jsonObj = buildPayload();
        if (jsonObj == null) {
            return false;
        }

        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "utf-8"));

            JSONArray detail = new JSONArray();
            String line;
            // Each line becomes one element of the detail array. The same jsonObj is reused, and
            // put replaces the previous batch under "detail".
            while ((line = in.readLine()) != null) {
                detail.put(line);
                if (detail.length() >= MAX_BATCH_SIZE) {
                    jsonObj.put("detail", detail);
                    // A failed batch ends the whole file with false. Because the file is then not
                    // deleted, the batches already posted from it are sent again on a later pass.
                    boolean success = postPayload(jsonObj);
                    if (!success) {
                        return false;
                    }
                    detail = new JSONArray();
                }
                try {
                    // Pauses one second per line read, so a 23-line file takes at least 23 seconds
                    // plus request time.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // ignore
                }
            }
            // Sends the remainder that is smaller than MAX_BATCH_SIZE. An empty file posts nothing
            // and counts as sent.
            if (detail.length() > 0) {
                jsonObj.put("detail", detail);
                if (!postPayload(jsonObj)) {
                    return false;
                }
            }
        } catch (FileNotFoundException e) {
            Logger.error("File " + file.getPath() + " doesn't exist", e);
            return false;
        } catch (IOException e) {
            Logger.error(e.toString(), e);
            return false;
        } catch (JSONException e) {
            Logger.error(e.toString(), e);
            return false;
        } finally {
            closeQuietly(in);
        }

        return true;
    }

    private boolean postPayload(JSONObject jsonObj) throws IOException {
        // Starts as true, but postRequest sets it on every path that returns, so the result
        // reflects the HTTP status. The response body is discarded.
        AtomicBoolean haveResult = new AtomicBoolean(true);
        postRequest(this.url, encodeBody(jsonObj.toString()), commonParams,
                haveResult);
        return haveResult.get();
    }

    abstract String encodeBody(String body);

    abstract boolean isNetworkAvailable();

    abstract JSONObject buildPayload();

    public final void stopSending() {
        this.running = false;
    }

    public final void setAppKey(String appKey) {
        commonParams.put("appkey", appKey);
    }

    public final void setAppId(String appId) {
        commonParams.put("appid", appId);
    }

    public final void setOsType(String ostype) {
        commonParams.put("ostype", ostype);
    }

    public final void setSdkVersion(String sdkVersion) {
        commonParams.put("sdkver", sdkVersion);
    }

    public final void setModule(String module) {
        commonParams.put("module", module);
    }

    @Override
    public void run() {
        // running is checked once per pass, after the sleep and any sending have finished.
        while (this.running) {
            try {
                Thread.sleep(SEND_INTERVAL_MS);
                File directory = new File(this.logDir);
                File[] files = directory.listFiles();
                // The pass is skipped when the directory cannot be listed, when it holds fewer
                // than two files, or when there is no usable network. At least one file is always
                // left unsent.
                if (files == null || files.length <= 1 || !isNetworkAvailable()) {
                    continue;
                }
                // LogFileComparator decides which file sorts last and is therefore not sent in
                // this pass.
                Arrays.sort(files, new LogFileComparator());

                // send all files except the last one
                int msgCount = files.length - 1;
                for (int i = 0; i < msgCount; i++) {
                    File file = files[i];
                    Logger.debug("Start sending log file " + file.getPath());
                    boolean success = sendLogFile(file);
                    // Stops at the first failed send or delete, so later files wait for the next
                    // pass and the sorted order is kept.
                    if (!success) {
                        break;
                    }
                    boolean deleted = file.delete();
                    if (!deleted) {
                        Logger.debug("delete log file failed");
                        break;
                    }
                    Logger.debug("Successfully send log file " + file.getPath());
                }
            } catch (InterruptedException e) {
                // ignore
            } catch (Throwable e) {
                // Any other error is logged, and the loop continues while running stays true.
                Logger.warn(e.toString(), e);
            }
        }
    }

    /**
     * Sets running before start so that the loop in run does not exit at once. Thread.start may be
     * called only once; a second call throws IllegalThreadStateException.
     */
    public final void startSending() {
        // init
        this.running = true;
        // start this thread
        this.start();
    }

    private void initCommonParams() {
        // Also refreshed by updateAppVersion. ostype is "1" until setOsType is called.
        commonParams.put("appver", getAppVersion(this.context));
        setOsType("1");
    }

    private void updateAppVersion() {
        commonParams.put("appver", getAppVersion(this.context));
    }

}
