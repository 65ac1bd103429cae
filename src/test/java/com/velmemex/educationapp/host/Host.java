package com.velmemex.educationapp.host;

import com.velmemex.base.utils.BuildConfigHelper;

import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** The backend stand-in for tests and the start command, and waiting as real time passes. */
public final class Host {
    private static BackendServer backend;

    private Host() {
    }

    /** Starts the backend stand-in once (any free port on 127.0.0.1) and points the app at it. */
    public static synchronized BackendServer backend() {
        if (backend == null) {
            backend = BackendServer.start(0);
        }
        BuildConfigHelper.setBaseUrl(backend.baseUrl());
        return backend;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
