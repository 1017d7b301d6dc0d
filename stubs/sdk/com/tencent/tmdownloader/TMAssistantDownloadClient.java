/*
 * Stand-in for the app store's downloader SDK (not available here): a download client that runs
 * each task it is given on its own thread. It fetches the URL (through the JVM's proxy setting,
 * if any) into <package>_<version>.apk in its folder, reports the state and progress to its
 * listeners, and installs nothing.
 */
package com.tencent.tmdownloader;

import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TMAssistantDownloadClient {
    private final String clientKey;
    private final File folder;
    private final List<ITMAssistantDownloadClientListener> listeners = new CopyOnWriteArrayList<>();

    TMAssistantDownloadClient(String clientKey, File folder) {
        this.clientKey = clientKey;
        this.folder = folder;
    }

    public void registerDownloadTaskListener(ITMAssistantDownloadClientListener listener) {
        listeners.add(listener);
    }

    void release() {
        listeners.clear();
    }

    /**
     * Starts the task; answers STATE_SUCCEED at once when the package is already here.
     */
    public int startDownloadTask(final String url, String contentType, Bundle params) {
        // contentType is not read here, and the file is named from the package and version in
        // params alone.
        final File file = new File(folder, params.getString(TMAssistantDownloadConst.PARAM_TASK_PACKNAME)
                + "_" + params.getString(TMAssistantDownloadConst.PARAM_TASK_VERSION) + ".apk");
        if (file.exists()) {
            return TMAssistantDownloadConst.STATE_SUCCEED;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url, file);
            }
        }, "tmassistant-" + file.getName()).start();
        return TMAssistantDownloadConst.START_OK;
    }

    private void download(String url, File file) {
        stateChanged(url, TMAssistantDownloadConst.STATE_DOWNLOADING, 0, null);
        File part = new File(folder, file.getName() + ".part");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                stateChanged(url, TMAssistantDownloadConst.STATE_FAILED, code, connection.getResponseMessage());
                return;
            }
            long total = connection.getContentLengthLong();
            long received = 0;
            folder.mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    received += n;
                    for (ITMAssistantDownloadClientListener listener : listeners) {
                        listener.OnDownloadSDKTaskProgressChanged(this, url, received, total);
                    }
                }
            }
            if (!part.renameTo(file)) {
                throw new IOException("cannot keep " + file);
            }
            stateChanged(url, TMAssistantDownloadConst.STATE_SUCCEED, 0, null);
        } catch (IOException e) {
            part.delete();
            stateChanged(url, TMAssistantDownloadConst.STATE_FAILED, -1, e.toString());
        }
    }

    private void stateChanged(String url, int state, int errCode, String errMsg) {
        for (ITMAssistantDownloadClientListener listener : listeners) {
            listener.OnDownloadSDKTaskStateChanged(this, url, state, errCode, errMsg);
        }
    }

    @Override
    public String toString() {
        return clientKey;
    }
}
