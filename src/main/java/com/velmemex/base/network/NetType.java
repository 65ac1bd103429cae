package com.velmemex.base.network;

/**
 * Connection types an @Network method can listen for.
 */
public enum NetType {
    AUTO, WIFI, MOBILE, NONE
}
