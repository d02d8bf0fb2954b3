package com.quarero.jmc.core;

import android.os.Looper;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Lets the main looper run until a condition holds, for answers that arrive from the backend
 * stand-in on Rx's io threads and are observed on the main thread.
 */
public final class Await {

    private Await() {
    }

    /**
     * ButterKnife drops a tap until the looper has run after the last one, with one flag for the
     * whole process; a test that ends right after a tap would leave later tests' taps dropped.
     */
    public static void resetClicks() {
        try {
            // The field is static, so the instance passed is null. If the field is renamed, setUp
            // fails loudly here instead of leaving taps silently dropped.
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void until(Callable<Boolean> condition) throws Exception {
        // Measured in wall-clock time: 10 s for answers that arrive on real io threads.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Queued main-thread work runs before each check, so a result posted from another
            // thread is seen.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The condition is checked once more after the deadline has passed before the wait
            // gives up.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            // Polls every 20 ms.
            Thread.sleep(20);
        }
    }
}
