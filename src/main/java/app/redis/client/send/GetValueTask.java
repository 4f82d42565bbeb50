/*
 * Fetches one value with an HTTP GET on a background thread and reports it to a weakly held
 * RedisCallback on the main thread. doInBackground takes the URL and a payload that is passed back
 * unchanged, reads the JSON body and returns its GET field. Any exception is stored in error,
 * which decides in onPostExecute between gotValue and gotValueError.
 */
package app.redis.client.send;

import com.weldenor.commonutilityandroid.http.HttpStatus;
import com.weldenor.commonutilityandroid.log.Log;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;

import app.redis.client.RedisClient;
import app.redis.client.listener.RedisCallback;
import app.util.StreamUtils;

import org.json.JSONObject;
import org.json.JSONTokener;

public class GetValueTask extends BaseRequestTask<String, Void, String> {

    public final WeakReference<RedisCallback> listenerRef;
    public Exception error;
    public String payload;

    /*
    * listener is a weak reference
    * */
    public GetValueTask(final RedisCallback listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public String doInBackground(String... params) {
        URL url;
        HttpURLConnection urlConnection = null;
        String result = null;
        try {
            url = new URL(params[0]);
            // params[1] is required; with only one param this throws, and the task ends in
            // gotValueError with a null payload.
            payload = params[1];

            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoOutput(false);

            int status = urlConnection.getResponseCode();

            String jsonResponse = StreamUtils.readStream(urlConnection.getInputStream());
            JSONTokener jsonTokener = new JSONTokener(jsonResponse);

            JSONObject jsonObject = new JSONObject(jsonTokener);
            // optString yields an empty string, not null, when GET is absent.
            result = jsonObject.optString("GET");

            // A non-OK status is only logged here; the result still comes from the body that was
            // read.
            if (status != HttpStatus.OK.code()) {
                Log.w(this, "<ENCODED>I0AqOmfok+2oXyRLzF3bu2m45Edphn8K631ikSEwe/nORcgfjmoEXLDYE7S8RquA</ENCODED>", url, status, jsonResponse);
            }

            // the literal "null" string is treated as no value
            if(result != null) {
                if (result.equals("null")) {
                    result = null;
                }
            }
        } catch (Exception e) {
            Log.w(this, e);
            error = e;
            // A refused connection stops the shared RedisClient when one has been created, in
            // addition to reporting the error.
            if(e instanceof ConnectException) {
                RedisClient client = RedisClient.getInstance();
                if(RedisClient.isCreated()) {
                    Log.d(this, "<ENCODED>5rEzMxBro//r7uxuaEevR+D3TuNO5ceRTxMlI+AKZSZ/OxMjsiCdLxKW23Q/1cSX</ENCODED>");
                    client.stop();
                }
            }
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return result;
    }

    @Override
    public void onPostExecute(String result) {
        RedisCallback listener = listenerRef.get();
        // The listener may have been collected while the request ran; then the result is dropped.
        if (listener == null) {
            return;
        }

        if (error == null) {
            listener.gotValue(result, payload);
        } else {
            listener.gotValueError(error, payload);
        }
    }
}
