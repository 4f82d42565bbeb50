/*
 * Posts a script payload over HTTP on a background thread and turns the JSON reply into
 * ScriptResult objects for a weakly held RedisCallback. doInBackground sends params[1] as the body
 * to params[0], and parseResponse builds the list. Any exception from either step is stored in
 * error, which makes onPostExecute call scriptError instead of scriptExecuted.
 */
package app.redis.client.send;

import android.text.TextUtils;

import com.weldenor.commonutilityandroid.log.Log;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.redis.client.listener.RedisCallback;
import app.redis.script.ScriptResult;
import app.util.StreamUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ScriptQueryTask extends BaseRequestTask<String, Void, List<ScriptResult>> {

    public final WeakReference<RedisCallback> listenerRef;
    public Exception error;
    /**
     * Holds the request body and is passed back to whichever callback runs.
     */
    public String payload;

    /*
    * listener is a weak reference
    * */
    public ScriptQueryTask(final RedisCallback listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public List<ScriptResult> doInBackground(String... params) {
        URL url;
        HttpURLConnection urlConnection = null;
        OutputStreamWriter out = null;
        String result = null;
        try {
            // If fewer than two params are given, the exception is caught like any request
            // failure. result stays null, parseResponse returns null and the listener gets scriptError.
            url = new URL(params[0]);
            payload = params[1];

            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("POST");
            urlConnection.setDoOutput(true);

            out = new OutputStreamWriter(urlConnection.getOutputStream());
            out.write(payload);
            out.close();
            result = StreamUtils.readStream(urlConnection.getInputStream());

        } catch (Exception e) {
            error = e;
            Log.w(this, e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Log.e(this, "<ENCODED>+SaO/V+MiSM+9pRfaa1Y/cJZxK0M42gpQTBsgMnP+v9J/ddAKv9Nzj4XJQlTGhJJ</ENCODED>" + e.getMessage());
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return parseResponse(result);
    }

    public final List<ScriptResult> parseResponse(String response) {
        // An empty body yields null with no error, so onPostExecute reports nothing.
        if (TextUtils.isEmpty(response)) {
            return null;
        }

        List<ScriptResult> results = null;

        try {
            JSONTokener jsonTokener = new JSONTokener(response);
            JSONObject jsonResponse = new JSONObject(jsonTokener);
            results = new ArrayList<>();
            // With an EVAL array, each string entry can become one result; without it, the reply
            // is read as a single GET value.
            JSONArray array = jsonResponse.optJSONArray("EVAL");
            if (array != null) {
                String[] splittedResult;
                String[] splittedArgs;
                for (int i = 0; i < array.length(); i++) {
                    String key = array.getString(i);
                    // Example: "room:kitchen=42" splits into "room:kitchen" and "42", then into
                    // args [room, kitchen], giving the name "kitchen" and the id "42";
                    // "newdevice:hub:lamp=7" gives the name "lamp".
                    splittedResult = key.split("=", 2);
                    splittedArgs = splittedResult[0].split(":");
                    // Entries without '=' are skipped.
                    if (splittedResult.length >= 2) {
                        ScriptResult result = new ScriptResult();
                        // A prefixed entry with too few segments throws out of the loop; the
                        // results gathered so far are returned, but error is set, so the listener
                        // gets scriptError.
                        switch(splittedArgs[0]) {
                            case "room":
                            case "scene":
                            case "device":
                                result.name = splittedArgs[1];
                                break;
                            case "newdevice":
                                result.name = splittedArgs[2];
                                break;
                            default:
                                result.name = splittedArgs[0];
                                break;
                        }
                        result.args = splittedArgs;
                        result.id = splittedResult[1];
                        results.add(result);
                    }
                }
            } else {
                ScriptResult result = new ScriptResult();
                // The id is null when GET is missing, because optString is given a null fallback.
                result.id = jsonResponse.optString("GET", null);
                results.add(result);
            }
        } catch (Exception e) {
            Log.w(this, e);
            error = e;
        }
        return results;
    }

    @Override
    public void onPostExecute(List<ScriptResult> result) {
        // A null result without an error means an empty reply, which is dropped silently.
        if (result == null && error == null) {
            return;
        }
        RedisCallback listener = listenerRef.get();
        if (listener == null) {
            return;
        }
        if (error != null) {
            listener.scriptError(error, payload);
        } else {
            listener.scriptExecuted(result, payload);
        }
    }
}
