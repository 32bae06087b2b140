package com.gallarix.message.common;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread, later: the message module's debounced work.
 */
public class ThreadManager {
    private static final ThreadManager INSTANCE = new ThreadManager();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static ThreadManager getInstance() {
        return INSTANCE;
    }

    public void runOnUIThreadDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    public void removeCallbacks(Runnable task) {
        handler.removeCallbacks(task);
    }
}
