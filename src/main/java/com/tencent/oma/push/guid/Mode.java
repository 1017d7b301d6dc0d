package com.tencent.oma.push.guid;

/**
 * GUID SDK 的运行模式.
 */
public enum Mode {
    /** 主动模式：SDK 自己申请 guid */
    POSITIVE,
    /** 被动模式：由外部注册 guid */
    PASSIVE
}
