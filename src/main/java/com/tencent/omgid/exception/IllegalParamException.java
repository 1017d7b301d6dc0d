package com.tencent.omgid.exception;

/**
 * An omgid SDK error: a code from {@link ExceptionErrorCode} and a message, with the throwable
 * that caused it when there is one. Unchecked, so that helpers can throw it through callers that
 * declare nothing.
 */
public class IllegalParamException extends RuntimeException {

    private final int mErrorCode;

    private Throwable mSourceThrowable;

    public IllegalParamException(int errorCode, String message) {
        super(message);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public Throwable getSourceThrowable() {
        return mSourceThrowable;
    }

    public void setSourceThrowable(Throwable sourceThrowable) {
        mSourceThrowable = sourceThrowable;
    }
}
