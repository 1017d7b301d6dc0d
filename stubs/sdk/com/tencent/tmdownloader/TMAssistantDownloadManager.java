/*
 * Stand-in for the app store's downloader SDK (not available here): hands out the named download
 * clients, which keep their packages in the app's files folder.
 */
package com.tencent.tmdownloader;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class TMAssistantDownloadManager {
    private static TMAssistantDownloadManager instance;
    private final File folder;
    private final Map<String, TMAssistantDownloadClient> clients = new HashMap<>();
    private final TMAssistantDownloadSettingClient settingClient = new TMAssistantDownloadSettingClient();

    private TMAssistantDownloadManager(Context context) {
        folder = new File(context.getFilesDir(), "tmassistant");
    }

    public static synchronized TMAssistantDownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new TMAssistantDownloadManager(context);
        }
        return instance;
    }

    public synchronized TMAssistantDownloadClient getDownloadSDKClient(String clientKey) {
        TMAssistantDownloadClient client = clients.get(clientKey);
        if (client == null) {
            client = new TMAssistantDownloadClient(clientKey, folder);
            clients.put(clientKey, client);
        }
        return client;
    }

    public TMAssistantDownloadSettingClient getDownloadSDKSettingClient() {
        return settingClient;
    }

    /** The client's listeners hear nothing more; its tasks run on. */
    public synchronized void releaseDownloadSDKClient(String clientKey) {
        TMAssistantDownloadClient client = clients.remove(clientKey);
        if (client != null) {
            client.release();
        }
    }
}
