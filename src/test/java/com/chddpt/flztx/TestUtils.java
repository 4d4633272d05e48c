/*
 * Polls a condition for tests whose results arrive from background threads, running the queued
 * main-looper tasks before each check so callbacks posted back to the main thread get a chance to
 * land.
 */
package com.chddpt.flztx;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

public final class TestUtils {
    private TestUtils() {
    }

    /**
     * Runs the main looper until the condition holds: work on Rx and pool threads takes real time.
     */
    public static void waitUntil(BooleanSupplier condition) {
        // Ten-second wall-clock budget; each pass checks the condition before the deadline, so a
        // late success still returns.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
