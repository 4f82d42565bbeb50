/*
 * Concrete client kept as a process-wide singleton. It is created either for a remote host with an
 * empty path or for localhost with a query-string path that buildKey appends to every request URL.
 * Incoming stream messages arrive as JSON on the main thread, are parsed into RedisMessage objects
 * and are posted on the EventBus under the message code. stop() releases the singleton so a new
 * client can be created.
 */
package app.redis.client;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.weldenor.commonutilityandroid.log.Log;

import events.EventBus;
import app.redis.client.message.RedisMessage;
import app.redis.client.message.RedisMessageParser;

import org.json.JSONObject;

public class RedisClient extends RedisBaseClient {
    public String host;
    public String path;
    public String port;
    /**
     * Shared singleton; create, createLocal and stop read and write it while holding the class
     * lock.
     */
    public static RedisClient instance;

    public RedisClient(String host, String port, String path) {
        this.host = host;
        this.port = port;
        this.path = path;
    }

    public static synchronized RedisClient create(String host, String port) {
        Log.d("RedisConnection", "<ENCODED>BHMKeIBe2DQHiYhyavrP5ZPJSLUSuCC8USWrY7dhH3z2Rr8X1pl8Kfuz0WEtU46O</ENCODED>");
        // Replaces a missing instance or a local one (non-empty path), but returns null and keeps
        // the existing client when a remote one already exists. So create after createLocal swaps
        // to a remote client, while createLocal after create returns null.
        if (instance == null || instance.hasPath()) {
            instance = new RedisClient(host, port, "");
            Log.d("RedisConnection", "<ENCODED>GSF1tKMzfwS+DPVkyLTr5LmqgxUSPXVnfJcYAeOONdkcLbic8yIcPADXnYhv3ZhC</ENCODED>");
            return instance;
        } else {
            return null;
        }
    }

    public static synchronized RedisClient createLocal(String port) {
        Log.d("RedisConnection", "<ENCODED>O2ikpTlWvfW7h4asQFwf7tB+ht5EcYRbSKSuqIVAks/9VvBFN4yppO2RMPUDxzdn</ENCODED>");
        if (instance == null) {
            instance = new RedisClient("localhost", String.valueOf(port), "?service=webdis&transport=stream");
            Log.d("RedisConnection", "<ENCODED>xGszOELLymVNQ6F2Frj++METZfudqVglVpvVcVmUyKVpgaF+xHWDaOFqpYqNd3UT</ENCODED>");
            return instance;
        } else {
            return null;
        }
    }

    public static boolean isCreated() {
        return instance != null;
    }

    public static RedisClient getInstance() {
        return instance;
    }

    @Override
    public String getBaseUrl() {
        return "http://" + host + ":" + port;
    }

    @Override
    public String buildKey(String key) {
        String suffix;
        // The path begins with '?', so a key that already holds a query gets the path without its
        // leading '?'. With path ?p=1, /GET/a becomes prefix/GET/a?p=1, while a key containing '?'
        // gets p=1 joined on directly.
        if (key.contains("?") && !path.isEmpty()) {
            suffix = path.substring(1);
        } else {
            suffix = path;
        }
        return super.buildKey(key) + suffix;
    }

    @Override
    public String getPattern() {
        // One PSUBSCRIBE URL covering device channels plus Redis keyspace notifications for
        // database 0 on scene, room, schedule, gateway and other keys; the patterns are separated
        // by slashes and pass through buildKey, so the local path is appended too.
        return buildKey(
                "/PSUBSCRIBE/device:*:state:*/device:*:driver:attributes/device:*:history:*/" +
                        "device:*:feedback/newdevice:feedback/__keyspace@0__:device:*:state:group/" +
                        "__keyspace@0__:device:*:meta:*/__keyspace@0__:scene:*:name/__keyspace@0__:scene:*:commands/" +
                        "__keyspace@0__:scene:*:requiredParserVersion/__keyspace@0__:scene:*:icon/" +
                        "__keyspace@0__:newdevice:*:*:*/__keyspace@0__:schedule/__keyspace@0__:device:*:ifttt/" +
                        "__keyspace@0__:device:*:app/__keyspace@0__:pushnotifications:devices/" +
                        "__keyspace@0__:app:*:1:attributes/__keyspace@0__:app:*:1:desc/" +
                        "__keyspace@0__:room:*:name/__keyspace@0__:rooms:order/" +
                        "__keyspace@0__:gtc:*/__keyspace@0__:gateway:*/__keyspace@0__:restore:state/" +
                        "__keyspace@0__:haengine:state/"
        );
    }

    @Override
    public void onConnected() {
        // no op
    }

    public boolean hasPath() {
        return !TextUtils.isEmpty(path);
    }

    @Override
    public void onMessage(final Message message) {
        // Casts obj to JSONObject; the main-thread handler has already dropped messages whose obj
        // is null. A null parse result is ignored; otherwise the message is posted under its code
        // in a Bundle keyed EXTRA_BUNDLED_MESSAGE.
        RedisMessage msg = RedisMessageParser.parse((JSONObject) message.obj);
        if (msg != null) {
            Bundle params = new Bundle();
            params.putSerializable("EXTRA_BUNDLED_MESSAGE", msg);
            EventBus.post(msg.getCode(), params);
        }
    }

    @Override
    public void dispatch(JSONObject jsonMessage, Handler target) {
        // Message.obtain takes a message from the pool; the JSON goes in obj, where the handler's
        // null check and the cast in onMessage expect it.
        Message message = Message.obtain();
        message.obj = jsonMessage;
        target.sendMessage(message);
    }

    @Override
    public void stop() {
        super.stop();
        // Clearing the singleton, when this client holds it, lets create() or createLocal() build a new client afterwards.
        synchronized (RedisClient.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    /**
     * The first argument is used as the device id in the command topic.
     */
    public void sendCommand(String sceneId, String command, JSONObject args) {
        RedisCommands.sendCommand(this, sceneId, command, args);
    }
}
