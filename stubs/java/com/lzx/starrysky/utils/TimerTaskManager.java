// Stand-in for StarrySky 2.x (not served here), written from the app's calls: runs the progress task on the main thread once a second between start and stop.
package com.lzx.starrysky.utils;

import android.os.Handler;
import android.os.Looper;

public class TimerTaskManager {
    private static final long PERIOD_MS = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable task;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (task == null) return;
            task.run();
            handler.postDelayed(this, PERIOD_MS);
        }
    };

    public void setUpdateProgressTask(Runnable task) {
        this.task = task;
    }

    public void startToUpdateProgress() {
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void stopToUpdateProgress() {
        handler.removeCallbacks(tick);
    }

    public void removeUpdateProgressTask() {
        stopToUpdateProgress();
        task = null;
    }
}
