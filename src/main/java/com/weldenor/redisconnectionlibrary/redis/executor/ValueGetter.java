/*
 * Fetches one value with a GET request on a background task, reading the "GET" field of the JSON
 * reply. It reports the value or the error to a weakly held listener, together with the key taken
 * from params[1]. A refused connection also stops the mobile Redis connection when one exists.
 */
package com.weldenor.redisconnectionlibrary.redis.executor;

import com.weldenor.commonutilityandroid.http.HttpStatus;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.redis.MobileRedisConnection;
import com.weldenor.redisconnectionlibrary.redis.interfaces.RedisListener;
import com.weldenor.redisconnectionlibrary.utils.RedisUtils;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import org.json.JSONObject;
import org.json.JSONTokener;

public class ValueGetter extends RedisRequestSender {

    private Exception error;
    private final WeakReference<RedisListener> listenerRef;
    /**
     * Taken from params[1] only for reporting back; the URL alone selects the value.
     */
    private String key;

    public ValueGetter(RedisListener listener) {
        listenerRef = new WeakReference<RedisListener>(listener);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchValue(Arrays.copyOf(params, params.length, String[].class));
    }

    public String fetchValue(String... params) {
        String value = null;
        HttpURLConnection connection = null;

        try{
            URL url = new URL(params[0]);
            key = params[1];

            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setDoOutput(false);

            // Error statuses make getInputStream throw, so the warning below only runs for non-200
            // codes that still return a body.
            int resultCode = connection.getResponseCode();
            InputStream responseStream = connection.getInputStream();
            String result = RedisUtils.readStream(responseStream);
            JSONObject object = new JSONObject(new JSONTokener(result));

            // optString gives "" for a missing field and "null" for a JSON null; only the latter
            // becomes null below.
            value = object.optString("GET");

            if(resultCode != HttpStatus.OK.code()) {
                Log.w(this, "<ENCODED>xNru/qMHcmJ4w6ugSIC6A1JbzORTj0atK0poSL/BHFoMy+igFkv0JCs/alHzFaB5</ENCODED>", url, Integer.valueOf(resultCode), result);
            }

            if(value == null || value.equals("null")) {
                value = null;
            }

        }catch (Exception e) {
            Log.w(this , e);
            error = e;

            // Stops the mobile connection only when hasInstance reports one exists.
            if(e instanceof ConnectException) {
                MobileRedisConnection connection1 = MobileRedisConnection.getInstance();
                if(MobileRedisConnection.hasInstance()) {
                    Log.d(this, "<ENCODED>Vmie/LxpcfCrYAe/WD38RjIa9/y8VmvwtCYBJyBWwyOHOIhWRrHqedF9hGhr2Es/</ENCODED>");
                    connection1.stop();
                }
            }
        } finally {
            if(connection != null) connection.disconnect();
        }

        return value;
    }

    @Override
    protected void onPostExecute(Object object) {
        deliverValue((String) object);
    }

    protected void deliverValue(String value) {
        RedisListener listener = listenerRef.get();
        if(listener == null) return;

        // A recorded error takes precedence over the value, which is then null.
        if(error == null) {
            listener.gotValue(value, key);
        } else {
            listener.gotValueError(error, key);
        }
    }
}
