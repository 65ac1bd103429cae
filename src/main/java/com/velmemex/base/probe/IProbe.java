package com.velmemex.base.probe;

/**
 * A probe that records one trace line per call.
 */
public interface IProbe {
    void insert(int actionId, int videoId, String... extras);
}
