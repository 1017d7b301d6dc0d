/*
 * Checked exception that pairs a numeric error code with its message; getCode returns the code.
 */
package com.tencent.oma.push.guid;

/**
 * guid 服务器返回的错误码与信息.
 */
public class ServerErrorException extends Exception {

    private final int code;

    public ServerErrorException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
