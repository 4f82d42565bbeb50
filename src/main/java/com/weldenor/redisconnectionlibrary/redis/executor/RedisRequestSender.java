/*
 * Runs each request on a fresh single-thread executor, after checking that the first parameter
 * parses as a URL. A null, empty or malformed first parameter means nothing runs and null is
 * returned.
 */
package com.weldenor.redisconnectionlibrary.redis.executor;

import android.os.AsyncTask;

import com.weldenor.commonutilityandroid.log.Log;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class RedisRequestSender<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    /**
     * One executor per sender instance, so requests from different senders never queue behind each
     * other.
     */
    private final Executor executor;

    public RedisRequestSender() {
        this.executor = Executors.newSingleThreadExecutor();
    }

    @SafeVarargs
    public final AsyncTask<Params, Progress, Result> startRequest(Params... params) {
        if(params.length > 0 && params[0] != null) {
            Log.d(this, "<ENCODED>sNZCHy0s7w9jidBT5fgSBdSvRx8p06G2fO3YYnGhKFE=</ENCODED>" + params);
            try{
                 new URL(String.valueOf(params[0]));
            } catch (MalformedURLException e) {
                Log.d(this, "<ENCODED>Ik5AhfNVxIW2F011GilYmQWJAf3L5fndA5qPyZq7zVMgk7bqDAHaOnXtffPtvTNJ</ENCODED>" + params[0] );
                return null;
            }
            // The executor is shut down right after submission: the task already queued still
            // runs, but no further work is accepted.
            AsyncTask<Params, Progress, Result> task = executeOnExecutor(this.executor, params);
            ((ExecutorService) this.executor).shutdown();
            return task;
        } else return null;
    }
}
