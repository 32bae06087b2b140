package com.gallarix.p_base.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Where the app runs its tasks: the main thread, a pool for ordinary background work, and one
 * thread for slow work (network reads, decoding).
 */
public class ThreadCenter {
    private static final Handler UI = new Handler(Looper.getMainLooper());
    private static final ExecutorService NORMAL = Executors.newCachedThreadPool();
    private static final ExecutorService WORK = Executors.newSingleThreadExecutor();

    public static void postUITask(Runnable task) {
        UI.post(task);
    }

    public static void postUITask(Runnable task, long delayMillis) {
        UI.postDelayed(task, delayMillis);
    }

    public static void postNormalThread(Runnable task) {
        NORMAL.execute(task);
    }

    public static void postWorkThread(Runnable task) {
        WORK.execute(task);
    }
}
