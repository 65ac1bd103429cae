/*
 * Pairs a KeyId with an ExitType as two plain ints, both 0 until set. It extends nothing and
 * carries no token field.
 */
package com.velmemex.base.request;

import java.io.Serializable;

public class ExitAuditionRequest implements Serializable {

    private int KeyId;
    private int ExitType;

    public int getKeyId() {
        return KeyId;
    }

    public void setKeyId(int keyId) {
        KeyId = keyId;
    }

    public int getExitType() {
        return ExitType;
    }

    public void setExitType(int exitType) {
        ExitType = exitType;
    }
}
