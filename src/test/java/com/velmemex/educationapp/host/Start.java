package com.velmemex.educationapp.host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;

/**
 * Starts the app under Robolectric as Android would from the launcher, prints each screen, then
 * reads commands from standard input: {@code click LABEL} (a visible view's text or id name),
 * {@code type FIELD TEXT} (a visible text field by id name), {@code enter FIELD}, {@code wait SECONDS},
 * {@code back}, {@code quit}. One argument may name an activity class or an ARouter path to start
 * instead, as {@code am start} does.
 */
public final class Start {
    private Start() {
    }

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("start.target", args[0]);
        }
        Result result = new JUnitCore().run(Request.method(StartSession.class, "run"));
        result.getFailures().forEach(f -> System.out.println("start failed: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
