/*
 * POSTs a script to a URL on a background task and parses the JSON reply into LUAResponse entries.
 * The outcome then goes to a weakly held listener. runScript sets the error and script fields on
 * the worker thread, and notifyListener reads them after completion to choose between scriptError
 * and scriptExecuted.
 */
package com.weldenor.redisconnectionlibrary.redis.executor;

import android.text.TextUtils;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.redis.interfaces.RedisListener;
import com.weldenor.redisconnectionlibrary.redis.response.LUAResponse;
import com.weldenor.redisconnectionlibrary.utils.RedisUtils;

import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ScriptExecutor extends RedisRequestSender {

    /**
     * Set by a request failure or a parse failure; when present it overrides any partial list.
     */
    private Exception error;
    private String script;
    /**
     * Weak so a pending task does not keep the listener alive; if it has been collected, the
     * outcome is dropped.
     */
    private final WeakReference<RedisListener> listenerRef;

    public ScriptExecutor(RedisListener listener) {
        listenerRef = new WeakReference<RedisListener>(listener);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return runScript(Arrays.copyOf(params, params.length, String[].class));
    }

    @Override
    protected void onPostExecute(Object object) {
        notifyListener((List<LUAResponse>) object);
    }

    /**
     * A missing params[0] or params[1] throws inside the try and is recorded as the error.
     */
    public List<LUAResponse> runScript(String... params) {
        String result = null;
        HttpURLConnection connection = null;

        try{
            URL url = new URL(params[0]);
            this.script = params[1];

            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);

            OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
            writer.write(this.script);
            writer.close();

            result = RedisUtils.readStream(connection.getInputStream());
        } catch (Exception e) {
            error = e;
            Log.w(this, e);
            if(connection != null) {
                connection.disconnect();
            }
        }

        // Parsing still runs after a failure; a null result yields a null list.
        return parseResponses(result);
    }

    private List<LUAResponse> parseResponses(String result) {
        // A null or empty reply gives null, which notifyListener ignores unless the request
        // failed; a failed request reaches scriptError.
        if(TextUtils.isEmpty(result)) return null;

        List<LUAResponse> responses = null;

        try{
            JSONTokener tokener = new JSONTokener(result);
            JSONObject object = new JSONObject(tokener);
            responses = new ArrayList<LUAResponse>();

            // Each entry has the form "key=name". Example: "device:12:x=Lamp" gives sortKey "12"
            // and name "Lamp"; "newdevice:a:7=Hub" gives sortKey "7"; "floor=Top" gives sortKey
            // "floor". Entries without '=' are skipped, and the split limit of 2 keeps any later
            // '=' inside the name.
            JSONArray jsonArray = object.optJSONArray("EVAL");
            if(jsonArray != null){
                for(int i = 0; i < jsonArray.length(); i++) {
                    String nameAndValue = jsonArray.getString(i);
                    String temp[] = nameAndValue.split("=", 2);
                    String values[] = temp[0].split(":");
                    if(temp.length >= 2) {
                        LUAResponse scenesAndRoomsResponse = new LUAResponse();
                        switch (values[0]) {
                            // An entry such as "device=x" has no values[1] and throws, which sets
                            // error; the listener then gets scriptError even though earlier
                            // entries were added.
                            case "device":
                                scenesAndRoomsResponse.sortKey = values[1];
                                break;
                            case "scene":
                                scenesAndRoomsResponse.sortKey = values[1];
                                break;
                            case "room":
                                scenesAndRoomsResponse.sortKey = values[1];
                                break;
                            case "newdevice":
                                scenesAndRoomsResponse.sortKey = values[2];
                                break;
                            default:
                                scenesAndRoomsResponse.sortKey = values[0];
                        }
                        scenesAndRoomsResponse.values = values;
                        scenesAndRoomsResponse.name = temp[1];
                        responses.add(scenesAndRoomsResponse);
                    }
                }
            }else {
                // With no EVAL array, the reply yields a single entry whose name is the GET
                // string, or null if there is none.
                LUAResponse unknownResponse = new LUAResponse();
                unknownResponse.name = object.optString("GET", null);
                responses.add(unknownResponse);
            }
        } catch (Exception e) {
            Log.w(this, e);
            error = e;
        }
        return responses;
    }

    protected void notifyListener(List<LUAResponse> responseList) {
        // An empty or failed-to-read reply without a recorded error reports nothing at all.
        if(responseList == null && error == null) {
            return;
        }

        RedisListener listener = listenerRef.get();
        if(listener == null) {
            return;
        }

        if(error != null) {
            listener.scriptError(error, script);
        } else {
            listener.scriptExecuted(responseList, script);
        }
    }
}
