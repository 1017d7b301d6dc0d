/*
 * Stand-in for the app store's downloader SDK (not available here): the settings client, which
 * the app only obtains.
 */
package com.tencent.tmdownloader;

public class TMAssistantDownloadSettingClient {
}
