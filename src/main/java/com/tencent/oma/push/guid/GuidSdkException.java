/*
 * Checked exception for SDK misuse or failure, optionally carrying the cause.
 */
package com.tencent.oma.push.guid;

/**
 * GUID SDK 调用错误.
 */
public class GuidSdkException extends Exception {

    public GuidSdkException(String msg) {
        super(msg);
    }

    public GuidSdkException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
