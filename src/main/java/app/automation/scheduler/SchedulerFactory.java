/*
 * Turns a JSON array string into a list of schedulers, one per element. Null input or the literal
 * text "null" gives null rather than an empty list. On malformed input the error is logged and the
 * schedulers parsed before it are returned; an array whose third element is not an object gives a
 * list of two.
 */
package app.automation.scheduler;

import com.weldenor.commonutilityandroid.log.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public class SchedulerFactory {
    private static final String TAG = "SchedulerFactory";

    public static List<Scheduler> fromJson(String jsonstring) {
        if (jsonstring == null || jsonstring.equals("null")) {
            return null;
        }
        final List<Scheduler> schedulers = new ArrayList<>();
        final JSONTokener tokener = new JSONTokener(jsonstring);
        try {
            final JSONArray array = new JSONArray(tokener);
            for (int i = 0; i < array.length(); i++) {
                schedulers.add(Scheduler.fromJson(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            Log.w(TAG, "<ENCODED>Vord4hGBG3v8DOGBS8IleQWxaQylPFsPC4q2KZ/53CQkYhuew8n/F8RRlKphV6Rv</ENCODED>", jsonstring);
            Log.w(TAG, e);
        }
        return schedulers;
    }
}
