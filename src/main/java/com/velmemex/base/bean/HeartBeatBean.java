/*
 * Holds one KeyId string, package-private so same-package code can set it directly.
 */
package com.velmemex.base.bean;

public class HeartBeatBean {

    String KeyId;

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }
}
