/*
 * executeTask starts the task on AsyncTask's thread pool, so tasks run in parallel rather than
 * queued on the default serial executor.
 */
package com.weldenor.commonutilityandroid.tasks;

import android.os.AsyncTask;

@Deprecated
public abstract class MyAsyncTask<Params, Progress, Result>
        extends AsyncTask<Params, Progress, Result> {

    @SafeVarargs
    public final AsyncTask<Params, Progress, Result> executeTask(Params... params) {
        return executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
