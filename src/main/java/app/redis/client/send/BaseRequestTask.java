/*
 * Runs an AsyncTask on its own single-thread executor after checking that the first parameter
 * parses as a URL; executeRequest returns the started task, or null when there are no values, the
 * first is null or the URL is malformed.
 */
package app.redis.client.send;

import android.os.AsyncTask;

import com.weldenor.commonutilityandroid.log.Log;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseRequestTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    /**
     * Each task instance gets a private executor, which is shut down right after submission so it
     * runs this one task and then lets its thread end.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();

    @SafeVarargs
    public final AsyncTask<Params, Progress, Result> executeRequest(Params... values) {
        if (values.length > 0 && values[0] != null) {
            Log.d(this, "<ENCODED>ccuOLU3pWMSR6lw0Bfpwz5YpnfAZoqbkjjIRG/8gFSQ=</ENCODED>" + values[0]);
            try {
                // the first value must be a valid URL
                new URL(String.valueOf(values[0]));
                AsyncTask<Params, Progress, Result> task = executeOnExecutor(executor, values);
                ((ExecutorService) executor).shutdown();
                return task;
            } catch (MalformedURLException ignore) {
                Log.d(this, "<ENCODED>2g5NqGy8h4ORwGkjlweQZJgxylcKMjqauj+/Raa97P9LsC8Kv0Ipo6/X2813iX6g</ENCODED>" + values[0]);
            }
        }
        return null;
    }
}
