/*
 * Turns a keyspace notification, whose "PSUBSCRIBE" array lists the event fields, into a
 * RedisMessage: "psubscribe" gives a SubscribeMessage, "pmessage" is split into type, id and path
 * and mapped by action to a set, delete or operation message, and any other event gives null.
 */
package app.redis.client.message;

import android.util.Log;

import com.weldenor.commonutilityandroid.utils.StringUtils;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class RedisMessageParser {

    public static RedisMessage parse(JSONObject keyspaceEvent) {
        RedisMessage message;

        JSONArray pmessage = keyspaceEvent.optJSONArray("PSUBSCRIBE");
        // optJSONArray returns null for an absent or non-array entry, so such objects give null.
        if (pmessage == null) {
            return null;
        }

        Log.w("<ENCODED>Jhnd6oPwc0FoPvL7yNibdqRVxQXOTH8pWQUmNTxXO4HQmTfg5qwbncGSUkOUOTQU</ENCODED>", pmessage.toString());

        String event = pmessage.optString(0);
        String pch = pmessage.optString(1);
        String path = null;
        String type = null;

        switch (event) {
            case "psubscribe":
                message = new SubscribeMessage(pch);
                break;

            case "pmessage":
                String key = pmessage.optString(2).replace("__keyspace@0__:", "");
                String action = pmessage.optString(3);

                String[] keyParts = key.split(":");
                type = keyParts[0];

                // "newdevice" keys take the third segment as id and keep the full key; others take
                // the second segment as id and keep the segments from the third on, e.g.
                // "device:5:power" gives type "device", id "5", path "power".
                if ("newdevice".equals(type) && keyParts.length > 2) {
                    path = keyParts[2];
                } else if (keyParts.length > 1) {
                    path = keyParts[1];
                    key = StringUtils.join(Arrays.asList(keyParts), ":", 2, keyParts.length);
                }

                if (action.equals("set")) {
                    message = new SetMessage(type, path, key);
                } else if (action.equals("del") || action.equals("expired")) {
                    message = new DeleteMessage(type, path, key);
                } else {
                    message = new OperationMessage(type, path, key, action);
                }
                break;

            default:
                message = null;
        }

        return message;
    }
}
