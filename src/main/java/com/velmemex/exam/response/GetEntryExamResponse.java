/*
 * Reply of GetEntryExam carrying one flag, read with isCompareFace.
 */
package com.velmemex.exam.response;

public class GetEntryExamResponse {
    private boolean CompareFace;

    public boolean isCompareFace() {
        return CompareFace;
    }
}
