package com.velmemex.base.utils;

/**
 * Generic callback interfaces.
 */
public class Callback {

    public interface a1<A> {
        void callback(A a);
    }

    public interface a2<A, B> {
        void callback(A a, B b);
    }
}
