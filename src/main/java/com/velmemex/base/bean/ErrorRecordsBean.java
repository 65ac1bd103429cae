/*
 * Holds success records as a BigInteger array and error records as a long array. Both getters
 * return the arrays themselves, so caller edits change this bean.
 */
package com.velmemex.base.bean;

import java.math.BigInteger;

public class ErrorRecordsBean {

    private BigInteger[] SuccessRecords;
    private long[] ErrorRecords;

    public BigInteger[] getSuccessRecords() {
        return SuccessRecords;
    }

    public void setSuccessRecords(BigInteger[] successRecords) {
        SuccessRecords = successRecords;
    }

    public long[] getErrorRecords() {
        return ErrorRecords;
    }

    public void setErrorRecords(long[] errorRecords) {
        ErrorRecords = errorRecords;
    }

}
