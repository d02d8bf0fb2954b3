package com.quarero.jmc.core.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 线程工具类
 */
public class ThreadUtil {

    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Runs the task on the main thread after the given delay in milliseconds.
     */
    public static void runInUIThread(Runnable task, long delayMillis) {
        // Can be called from any thread; with a delay of 0 the task still runs later, after the
        // main thread's current work.
        UI_HANDLER.postDelayed(task, delayMillis);
    }
}
