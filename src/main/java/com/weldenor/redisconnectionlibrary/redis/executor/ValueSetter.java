/*
 * Performs a fire-and-forget GET to the URL in params[0] on a background task. It waits only for
 * the status line, and any other parameters are ignored. Failures are logged and nothing is
 * reported to callers.
 */
package com.weldenor.redisconnectionlibrary.redis.executor;

import com.weldenor.commonutilityandroid.log.Log;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

public class ValueSetter extends RedisRequestSender {

    @Override
    protected Object doInBackground(Object[] params) {
        // Conversion throws ArrayStoreException if a parameter is not a String.
        return sendValue(Arrays.copyOf(params, params.length, String[].class));
    }

    public Void sendValue(String... params) {
        HttpURLConnection connection = null;
        try{
            URL url = new URL(params[0]);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            // Sends the request; the response itself is not needed
            connection.getResponseCode();
        }catch (Exception e) {
            Log.w(this , e);
        } finally {
            // Disconnects on both paths so the connection is released whether or not the request
            // succeeded.
            if(connection != null) connection.disconnect();
        }
        return null;
    }
}
