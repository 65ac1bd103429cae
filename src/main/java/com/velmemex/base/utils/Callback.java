/*
 * Two generic single-method interfaces for handing one or two values back to a caller.
 */
package com.velmemex.base.utils;

/**
 * Generic callback interfaces.
 */
public class Callback {

    public interface OneArg<A> {
        void callback(A a);
    }

    public interface TwoArgs<A, B> {
        void callback(A a, B b);
    }
}
