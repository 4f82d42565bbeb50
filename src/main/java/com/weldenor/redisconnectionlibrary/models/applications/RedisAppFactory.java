/*
 * Turns a flat list of script responses into apps keyed by id. For each response, values[2] is the
 * app id and values[1] is a device class. The value returned by getValuesFrom(3) selects which
 * part of the app the response's name field holds as JSON.
 */
package com.weldenor.redisconnectionlibrary.models.applications;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.redis.response.LUAResponse;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RedisAppFactory {

    public static Map<String, RedisApp> buildApps(List<LUAResponse> response) {
        // A LinkedHashMap keeps apps in the order their ids first appear; an empty input list
        // gives an empty map.
        Map<String, RedisApp> apps = new LinkedHashMap<>();
        RedisApp app;
        for (LUAResponse aResponse : response) {
            String appId = aResponse.values[2];
            app = apps.get(appId);
            if (app == null) {
                app = new RedisApp(appId);
                apps.put(appId, app);
            }
            // The class is added to the live set the getter returns, and duplicates collapse. Two
            // responses with id "7", one "desc" and one "attributes", give a single app with both
            // sets of fields.
            app.getDeviceClasses().add(aResponse.values[1]);
            String type = aResponse.getValuesFrom(3);
            try {
                // Types other than the two cases only register the app and its device class.
                switch (type) {
                    case "desc":
                        JSONObject desc = new JSONObject(aResponse.name);
                        // optString and optBoolean give "" and false for missing keys.
                        app.setIcon(desc.optString("icon"));
                        app.setName(desc.optString("name"));
                        break;
                    case "attributes":
                        JSONObject attributes = new JSONObject(aResponse.name);
                        app.setActive(attributes.optBoolean("active"));
                        break;
                }
            } catch (JSONException e) {
                // A malformed JSON body is logged and the loop moves on, and the app keeps the
                // device class added above.
                Log.e("<ENCODED>BMV7lPNgdHoovRo4nMS04xyddUWWzZowL0OOmOVAb7Tz2cG0VHAnYS+KNph3Ps0R</ENCODED>", e);
            }
        }
        return apps;
    }
}
