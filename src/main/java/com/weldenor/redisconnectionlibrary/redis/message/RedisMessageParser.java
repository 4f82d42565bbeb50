/*
 * Turns one JSON frame from the Redis pattern subscription into a typed RedisMessage. A
 * "psubscribe" entry becomes a connected message. A "pmessage" entry loses its keyspace prefix, is
 * split into type, id and remaining path, and then becomes a set, delete or subscribe message
 * depending on the event name. Any other frame gives null, so callers must handle a null result.
 */
package com.weldenor.redisconnectionlibrary.redis.message;

import android.util.Log;

import com.weldenor.commonutilityandroid.utils.StringUtils;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class RedisMessageParser {

    public static RedisMessage parse(JSONObject jsonObject) {
        JSONArray jsonArray = jsonObject.optJSONArray("PSUBSCRIBE");
        if (jsonArray == null) {
            // Frames without a "PSUBSCRIBE" array are not subscription traffic and are ignored.
            return null;
        }
        Log.w("<ENCODED>AsiMidBxCU5JULnuQ5R4sh4t3JTtrBBFJGckJ2tV/RtYUHU8OOX91w5tMvBq0htM</ENCODED>", jsonArray.toString());

        // optString returns "" for a missing index, so command and value are never null, and the
        // switch and equals calls below do not throw on short arrays.
        String command = jsonArray.optString(0);
        String path = jsonArray.optString(1);
        switch (command) {
            case "psubscribe":
                return new RedisConnectedMessage(path);
            case "pmessage":
                String event = jsonArray.optString(2);
                String value = jsonArray.optString(3);
                // For example, event "__keyspace@0__:device:7:state" leaves path "device:7:state".
                path = event.replace("__keyspace@0__:", "");
                String type;
                String id = null;
                String[] elements = path.split(":");
                type = elements[0];
                // For "newdevice:x:42" the id is "42" and path keeps the full string. A newdevice
                // key with two segments falls to the next branch. For "device:7:state" the id is
                // "7" and path becomes "state". A single segment leaves the id null and the path
                // whole.
                if ("newdevice".equals(type) && elements.length > 2) {
                    id = elements[2];
                } else if (elements.length > 1) {
                    id = elements[1];
                    path = StringUtils.join(Arrays.asList(elements), ":", 2, elements.length);
                }
                // Any keyspace event other than set, del or expired becomes a subscribe message that
                // carries the event name.
                if (value.equals("set")) {
                    return new RedisSetMessage(type, id, path);
                } else if (value.equals("del") || value.equals("expired")) {
                    return new RedisDeleteMessage(type, id, path);
                } else {
                    return new RedisSubscribeMessage(type, id, path, value);
                }
        }
        return null;
    }

}
