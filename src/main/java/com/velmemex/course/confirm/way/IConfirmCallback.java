package com.velmemex.course.confirm.way;

/**
 * Result of one verification; tag tells which check it was.
 */
public interface IConfirmCallback {
    void onConfirmSuccess(int tag);

    void onConfirmFailed(int tag);
}
