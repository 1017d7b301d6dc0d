/*
 * Checked exception that carries only a message; callers must catch or declare it.
 */
package com.tencent.oma.push.guid;

/**
 * 网络不可用.
 */
public class NetworkUnavailableException extends Exception {

    public NetworkUnavailableException(String msg) {
        super(msg);
    }
}
