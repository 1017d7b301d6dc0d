/*
 * Stand-in for the app store's downloader SDK (not available here): what a client's listener
 * hears about its tasks.
 */
package com.tencent.tmdownloader;

public interface ITMAssistantDownloadClientListener {
    void OnDownloadSDKTaskStateChanged(TMAssistantDownloadClient client, String url, int state, int errCode, String errMsg);

    void OnDownloadSDKTaskProgressChanged(TMAssistantDownloadClient client, String url, long receivedLength, long totalLength);

    void OnDwonloadSDKServiceInvalid(TMAssistantDownloadClient client);
}
