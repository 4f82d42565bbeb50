/*
 * Turns a server response holding a JSON array of schedule objects into a list of Scheduler
 * instances, one per element, each built by Scheduler.fromJSON.
 */
package com.weldenor.redisconnectionlibrary.models.schedules;

import com.weldenor.commonutilityandroid.log.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public class SchedulerFactory {
    public static List<Scheduler> parseSchedules(final String serverResponse) {
        // A null response or the literal text "null" yields null rather than an empty list, so
        // callers must handle both.
        if (serverResponse == null || serverResponse.equals("null")) {
            return null;
        }
        final List<Scheduler> schedules = new ArrayList<Scheduler>();
        final JSONTokener tokener = new JSONTokener(serverResponse);
        // If the text is not an array, or an element is not an object, the error is logged and the
        // schedules parsed before it are returned; errors inside an object are absorbed by
        // fromJSON.
        try {
            final JSONArray scheduleArray = new JSONArray(tokener);
            for (int i = 0; i < scheduleArray.length(); i++) {
                schedules.add(Scheduler.fromJSON(scheduleArray.getJSONObject(i)));
            }
        } catch (final JSONException e) {
            Log.w("SchedulerFactory", "<ENCODED>pg8xRYXruYgHsjsksP+ruuw75+0Gkm6UPTjrj23zFfyI7wzITpzvwTMbd6f6O8PG</ENCODED>", serverResponse);
            Log.w("SchedulerFactory", e);
        }
        return schedules;
    }
}
