/*
 * Static helpers that turn client operations into HTTP requests. Each request URL comes from the
 * client's buildKey or buildTopic and is handed to a task as a two-element array holding the URL
 * and either a body or a key. PutCommandTask carries publishes and writes, tagged with a sender,
 * device or scene id that may be null; GetValueTask and ScriptQueryTask carry reads and script
 * queries with a callback. Payloads are built with org.json, and a JSONException skips the
 * request, logged everywhere except testDevice, which skips it silently.
 */
package app.redis.client;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;

import app.redis.client.listener.RedisCallback;
import app.redis.client.send.GetValueTask;
import app.redis.client.send.PutCommandTask;
import app.redis.client.send.ScriptQueryTask;

import org.json.JSONException;
import org.json.JSONObject;

public class RedisCommands {
    public static void addNewDevice(RedisBaseClient redisBaseClient, String sender, String domain, String ns, String json) {
        // Domain and ns fill the two %s slots in order, so d1 and n1 give
        // /PUBLISH/newdevice:d1:n1:add; the json text is published as the body.
        String topic = redisBaseClient.buildTopic("/PUBLISH/newdevice:%s:%s:add", domain, ns);
        new PutCommandTask(sender).executeRequest(new String[]{topic, json});
    }

    public static void deleteDevice(RedisBaseClient redisBaseClient, String deviceId, String json) {
        String topic = redisBaseClient.buildTopic("/PUBLISH/device:%s:delete", deviceId);
        new PutCommandTask(deviceId).executeRequest(new String[]{topic, json});
    }

    public static void get(RedisBaseClient redisBaseClient, RedisCallback listener, String key) {
        // The key is used twice: formatted into /GET/<key> for the URL, and passed unchanged as
        // the second element for the task.
        String topic = redisBaseClient.buildTopic("/GET/%s", key);
        new GetValueTask(listener).executeRequest(new String[]{topic, key});
    }

    public static void subscribe(RedisBaseClient redisBaseClient, RedisCallback listener, String key) {
        // buildKey with an empty string yields only the prefix plus the path; the command itself
        // travels in key as the second element.
        String unsubscribe = redisBaseClient.buildKey("");
        new ScriptQueryTask(listener).executeRequest(new String[]{unsubscribe, key});
    }

    public static void sendDeviceCommand(RedisBaseClient redisBaseClient, String sender, String message) {
        String topic = redisBaseClient.buildTopic("/PUBLISH/device:%s:command", sender);
        new PutCommandTask(sender).executeRequest(new String[]{topic, message});
    }

    public static void publishToChannel(RedisBaseClient redisBaseClient, String sender, String channel, String message) {
        // The channel is taken as a full path such as /SET/schedule, so no %s formatting happens
        // here.
        String at = redisBaseClient.buildKey(channel);
        new PutCommandTask(sender).executeRequest(new String[]{at, message});
    }

    public static void activateScene(RedisBaseClient redisBaseClient, String sceneId) {
        JSONObject payload = new JSONObject();
        JSONObject args = new JSONObject();
        try {
            payload.put("name", "activate");
            // args is stored in payload before scene_id is added to it; org.json keeps the same
            // object, so the serialized text still reads
            // {"name":"activate","args":{"scene_id":...}}.
            payload.put("args", args);

            args.put("scene_id", sceneId);

            String at = redisBaseClient.buildKey("/PUBLISH/scene:command");
            new PutCommandTask(sceneId).executeRequest(new String[]{at, payload.toString()});
        } catch (JSONException e) {
            Log.w("RedisServerAPI", e);
        }
    }

    public static void testDevice(RedisBaseClient redisBaseClient, NewDevice device, boolean start) {
        JSONObject json = new JSONObject();
        try {
            json.put("command", start ? "start" : "stop");
            if (device.getIp() != null) {
                json.put("ip", device.getIp());
            }
            String topic = redisBaseClient.buildTopic("/PUBLISH/newdevice:%s:%s:test", device.getDomain(), device.getAddress());
            new PutCommandTask(device.getId()).executeRequest(new String[]{topic, json.toString()});
        } catch (JSONException e) { }
    }

    public static void sendDordatixCommand(RedisBaseClient redisBaseClient, String commandJson) {
        String colon = redisBaseClient.buildKey("/PUBLISH/gateway:dordatix:command");
        JSONObject payload = new JSONObject();
        try {
            // The command text becomes a JSON string value, so any JSON inside it is escaped
            // rather than nested: {"a":1} is sent as {"name":"{\"a\":1}"}.
            payload.put("name", commandJson);
            new PutCommandTask(null).executeRequest(new String[]{colon, payload.toString()});
        } catch (JSONException e) {
            Log.w("RedisServerAPI", e);
        }

    }

    public static void sendDordatixAuthCode(RedisBaseClient redisBaseClient, String dordatixUrlEncodedUri) {
        String authorizeCode = redisBaseClient.buildKey("/PUBLISH/gateway:dordatix:oauth2:authorize_code");
        // The encoded URI is sent unchanged as the body, with no JSON wrapping.
        new PutCommandTask(null).executeRequest(new String[]{authorizeCode, dordatixUrlEncodedUri});
    }

    public static void sendGigasetAuthCode(RedisBaseClient redisBaseClient, String redirectPayload) {
        String authorizeCode = redisBaseClient.buildKey("/PUBLISH/gateway:gigaset:oauth2:authorize_code");
        new PutCommandTask(null).executeRequest(new String[]{authorizeCode, redirectPayload});
    }

    public static void sendTradfriSecurityCode(RedisBaseClient redisBaseClient, String sender, String code) {
        String topic = redisBaseClient.buildKey("/PUBLISH/helper:tradfri:security_code");
        new PutCommandTask(sender).executeRequest(new String[]{topic, code});
    }

    public static void requestGigasetLoginUrl(RedisBaseClient redisBaseClient) {
        String topic = redisBaseClient.buildKey(String.format("/PUBLISH/%s", "gateway:gigaset:oauth2:requestnewloginurl"));
        // The body is the fixed text 1; only the URL differs between these notices.
        new PutCommandTask(null).executeRequest(new String[]{topic, String.valueOf(1)});
    }

    public static void notifyLogitechAdded(RedisBaseClient redisBaseClient) {
        String key = redisBaseClient.buildKey("/PUBLISH/gateway:logitech:added");
        new PutCommandTask(null).executeRequest(new String[] {key, String.valueOf(1)});
    }

    public static void notifyQbeeAdded(RedisBaseClient redisBaseClient) {
        String key = redisBaseClient.buildKey("/PUBLISH/gateway:qbee:added");
        JSONObject payload = new JSONObject();
        try {
            // Unlike the body 1 used in the other notices, this body is the JSON object
            // {"refresh":1}.
            payload.put("refresh", 1);
            new PutCommandTask(null).executeRequest(new String[]{key, payload.toString()});
        } catch (JSONException e) {
            Log.w("RedisServerAPI", e);
        }
    }

    public static void sendCommand(RedisBaseClient redisBaseClient, String sender, String command, JSONObject args) {
        JSONObject payload = new JSONObject();
        try {
            // Wraps the command as {"name":command,"args":args} and publishes it through
            // sendDeviceCommand, so it goes to /PUBLISH/device:<sender>:command.
            payload.put("name", command);
            payload.put("args", args);

            sendDeviceCommand(redisBaseClient, sender, payload.toString());
        } catch (JSONException e) {
            Log.w("RedisServerAPI", e);
        }
    }
}
