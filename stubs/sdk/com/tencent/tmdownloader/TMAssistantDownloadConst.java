/*
 * Stand-in for the app store's downloader SDK (not available here): the task parameters the app
 * puts in its bundle, and the task states and start results of this stand-in.
 */
package com.tencent.tmdownloader;

public class TMAssistantDownloadConst {
    public static final String PARAM_TASK_PACKNAME = "taskPackName";
    public static final String PARAM_TASK_VERSION = "taskVersion";
    public static final String PARAM_VIA = "via";
    public static final String PARAM_UIN = "uin";
    public static final String PARAM_UIN_TYPE = "uinType";
    public static final String PARAM_DOWNLOADTYPE = "downloadType";
    public static final String PARAM_EXTRA_DATA = "extraData";

    /** startDownloadTask: the task has started. */
    public static final int START_OK = 0;

    public static final int STATE_DOWNLOADING = 2;
    /** The package is on the device; startDownloadTask also answers this for a finished task. */
    public static final int STATE_SUCCEED = 4;
    public static final int STATE_FAILED = 5;
}
