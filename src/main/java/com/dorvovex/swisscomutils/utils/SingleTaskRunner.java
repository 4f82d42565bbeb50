/*
 * Runs queued Runnables one after another, in queue order, on a worker thread created by
 * startThread.
 */
package com.dorvovex.swisscomutils.utils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class SingleTaskRunner {
    private static final String TAG = "TaskRunner";

    private BlockingQueue<Runnable> tasksQueue = new LinkedBlockingQueue<>();
    /**
     * Volatile so the worker sees a stop requested from another thread.
     */
    private volatile boolean stopThread;

    public void performTask(Runnable task) throws InterruptedException {
        tasksQueue.put(task);
    }

    public void startThread() {
        stopThread = false;

        Thread taskExecutor = new Thread(new Runnable() {
            @Override
            public void run() {
                // The flag is read only between tasks, so a worker waiting in take keeps waiting
                // until one more task arrives, runs it, and only then exits.
                while(!stopThread) {
                    try {
                        tasksQueue.take().run();
                    } catch (InterruptedException e) {
                        android.util.Log.w(TAG, "Task interrupted " + e.getMessage());
                    }
                }
            }
        });

        taskExecutor.start();
    }

    public void stopThread() {
        stopThread = true;
    }
}
