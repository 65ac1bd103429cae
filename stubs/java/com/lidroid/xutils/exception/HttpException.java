// Stand-in for xUtils 2 (com.lidroid.xutils), which is not served. Only what the project uses.
package com.lidroid.xutils.exception;

/** A failed request; the exception code is the HTTP status, or 0 when no answer came. */
public class HttpException extends Exception {
    private int exceptionCode;

    public HttpException(int exceptionCode, String detailMessage) {
        super(detailMessage);
        this.exceptionCode = exceptionCode;
    }

    public HttpException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
