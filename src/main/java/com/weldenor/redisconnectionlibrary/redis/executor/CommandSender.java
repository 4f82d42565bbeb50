/*
 * Sends one PUT request on a background task, with params[0] as the URL and params[1] as the body.
 * It packs the command label, the HTTP status and the reply text into a Bundle, which
 * onPostExecute posts to event bus id 1. If the connection is refused, it stops the mobile Redis
 * connection when one exists.
 */
package com.weldenor.redisconnectionlibrary.redis.executor;

import android.os.Bundle;

import com.weldenor.commonutilityandroid.http.HttpStatus;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.eventbus.CustomEventBus;
import com.weldenor.redisconnectionlibrary.redis.MobileRedisConnection;
import com.weldenor.redisconnectionlibrary.utils.RedisUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

public class CommandSender extends RedisRequestSender {

    /**
     * Label copied into every result Bundle so receivers can tell which command replied.
     */
    private final String command;

    public CommandSender(String command) {
        this.command = command;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // AsyncTask supplies Object[]; the copy into String[] throws ArrayStoreException if any
        // parameter is not a String.
        return sendRequest(Arrays.copyOf(params, params.length, String[].class));
    }

    public Bundle sendRequest(String... params) {

        String result = null;
        int responseCode = 0;
        OutputStreamWriter writer = null;
        HttpURLConnection connection = null;

        // Without both a URL and a body, no request is made and the result Bundle carries status
        // -1.
        if(params.length < 2 || params[0] == null || params[1] == null) {
            Log.w(this, "<ENCODED>nfnJ9yAOjWkjZt9qPoKCsZxf3wL8zZMaFVIOjg7qaga3pcwhnHxWXML8uuz2yQnO</ENCODED>", params);
            return buildResult(responseCode, result);
        }

        try{
            URL commandUrl = new URL(params[0]);

            connection = (HttpURLConnection) commandUrl.openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);

            writer = new OutputStreamWriter(connection.getOutputStream());
            writer.write(params[1]);
            // Closing the writer flushes the body before the response code is read.
            writer.close();

            // For error statuses getInputStream throws IOException, so the reply body is only read
            // for non-error codes.
            responseCode = connection.getResponseCode();
            InputStream responseStream = connection.getInputStream();
            result = RedisUtils.readStream(responseStream);
            Log.d(this , "<ENCODED>UwxY1rV6r1NOqSkhE+mu+F7sYlZ/9+IXCWafiU35IVdjefBKRnmYrlAcFd3zvvvT</ENCODED>" + commandUrl);

        }catch (IOException ioe) {
            Log.w(this , ioe);
            if(ioe instanceof ConnectException) {
                MobileRedisConnection connection1 = MobileRedisConnection.getInstance();
                // The stop only happens when hasInstance reports an existing mobile connection.
                if(MobileRedisConnection.hasInstance()) {
                    Log.d(this, "<ENCODED>r1+64nc8DqKuf9fMp1xTeR3P/IuKd1HyKOLo1hrAppnAKIfdZOWCtJ8dB+pz6fQQ</ENCODED>");
                    connection1.stop();
                }
            }
        } finally {
            // Covers failures before the first close; closing an already closed writer has no
            // effect.
            if(writer != null) try {
                writer.close();
            } catch (IOException e) {}
            if(connection != null) connection.disconnect();
        }

        return buildResult(responseCode, result);
    }

    private Bundle buildResult(int responseCode, String result) {

        Bundle bundle = new Bundle();

        bundle.putString("EXTRA_COMMAND_SENDER", command);

        // Only 200 counts as success, so a 201 or a 404 gives status -1 and no result string.
        if(responseCode == HttpStatus.OK.code()) {
            bundle.putInt("EXTRA_COMMAND_STATUS", responseCode);
            bundle.putString("EXTRA_COMMAND_RESULT", result);
        } else {
            bundle.putInt("EXTRA_COMMAND_STATUS", -1);
        }

        return bundle;
    }

    @Override
    protected void onPostExecute(Object object) {
        dispatchResult((Bundle) object);
    }

    protected void dispatchResult(Bundle result) {
        // Id 1 is the fixed event bus channel for command results.
        CustomEventBus.post(1, result);
    }
}
