/*
 * Sends a body with an HTTP PUT on a background thread and broadcasts the outcome as a Bundle on
 * EventBus with code 1. doInBackground needs the URL and the body as its first two params.
 * buildResult packs the sender given at construction together with the status, response text and
 * URL, and onPostExecute posts that bundle from the main thread.
 */
package app.redis.client.send;

import android.os.Bundle;

import com.weldenor.commonutilityandroid.http.HttpStatus;
import com.weldenor.commonutilityandroid.log.Log;

import app.redis.client.RedisClient;
import app.util.StreamUtils;
import events.EventBus;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;

public class PutCommandTask extends BaseRequestTask<String, Void, Bundle> {

    public final String sender;

    public PutCommandTask(final String sender) {
        this.sender = sender;
    }

    @Override
    public Bundle doInBackground(String... params) {
        URL url = null;
        HttpURLConnection urlConnection = null;
        OutputStreamWriter out = null;
        String result = null;
        // Stays 0 when params are invalid or the request fails before a response code arrives,
        // which buildResult turns into status -1.
        int status = 0;
        try {
            if (params.length < 2 || params[0] == null || params[1] == null) {
                Log.w(this, "<ENCODED>r7NuFBQttp5MBLdCbzhTldx+1XPZbaZyUWChDwUc6Jy4S1Si9qHJ6D1S9qWofIx3</ENCODED>", params);
            } else {
                url = new URL(params[0]);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("PUT");
                urlConnection.setDoOutput(true);
                out = new OutputStreamWriter(urlConnection.getOutputStream());
                out.write(params[1]);
                // Closing here finishes the body before getResponseCode; the close in finally
                // covers a failure during write, and closing the writer a second time has no
                // effect.
                out.close();
                status = urlConnection.getResponseCode();
                result = StreamUtils.readStream(urlConnection.getInputStream());
                Log.d(this, "<ENCODED>2Os1cZM8dIn6xyfBbpjDIBEQ7kVnGqriCg9+/6pwTgopd2mmAYn2Q1jdKVPdXl2Z</ENCODED>" + url);
            }
        } catch (IOException e) {
            Log.w(this, e);
            if (e instanceof ConnectException) {
                RedisClient client = RedisClient.getInstance();
                if(RedisClient.isCreated()) {
                    Log.d(this, "<ENCODED>4Yx0ISs3chCtK5Yqqkt6q8h2JLpI5xWzTmgw3guXfMegb9z2H3wiEGHF0pH7FNRD</ENCODED>");
                    client.stop();
                }
            }
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return buildResult(status, result, url);
    }

    /**
     * Only the OK status fills in result and URL, and url is non-null there because status is set
     * only after url was created. Any other status, including 0, yields just the sender and
     * EXTRA_COMMAND_STATUS -1.
     */
    public final Bundle buildResult(int status, String result, URL url) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_COMMAND_SENDER", sender);
        if(status == HttpStatus.OK.code()) {
            bundle.putInt("EXTRA_COMMAND_STATUS", status);
            bundle.putString("EXTRA_COMMAND_RESULT", result);
            bundle.putString("EXTRA_COMMAND_URL", url.toString());
        } else {
            bundle.putInt("EXTRA_COMMAND_STATUS", -1);
        }
        return bundle;
    }

    @Override
    public void onPostExecute(Bundle params) {
        EventBus.post(1, params);
    }
}
