/*
 * Holds one boolean, IsValid, false until setValid runs; not Serializable.
 */
package com.velmemex.live.entity;

public class PassStateEntity {
    private boolean IsValid;

    public boolean isValid() {
        return IsValid;
    }

    public void setValid(boolean valid) {
        IsValid = valid;
    }
}
