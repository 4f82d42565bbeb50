package com.weldenor.redisconnectionlibrary.redis;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.weldenor.eventbus.CustomEventBus;
import com.weldenor.redisconnectionlibrary.redis.message.RedisMessage;
import com.weldenor.redisconnectionlibrary.redis.message.RedisMessageParser;

import org.json.JSONObject;

public class MobileRedisConnection extends BaseRedisConnection {

    private static MobileRedisConnection instance;

    private String host;
    private String port;
    private String query;


    private MobileRedisConnection(String pHost, String pPort, String pQuery) {
        host = pHost;
        port = pPort;
        query = pQuery;
    }

    /**
     * Returns null before create or createLocal has built an instance, and again after that
     * instance is stopped.
     */
    public static MobileRedisConnection getInstance() {
        return instance;
    }

    public static boolean hasInstance() {
        return instance != null;
    }

    @Override
    public String getServerUrl() {
        return "http://" + host + ":" + port;
    }

    public boolean hasQuery() {
        return !TextUtils.isEmpty(query);
    }

    public static synchronized MobileRedisConnection create(String pHost, String pPort) {
        com.weldenor.commonutilityandroid.log.Log.d("RedisConnection", "<ENCODED>v0spJUkNHMftQyR3AB8l15LMGl5PcSSf9rkGy+DGnIHXjbmoBklInGJ7S0QMm/7f</ENCODED>");
        // A remote instance replaces either no instance or a local one, since only createLocal
        // sets a non-empty query; if a remote one already exists the call returns null, so calling
        // create twice gives the instance and then null.
        if (instance == null || instance.hasQuery()) {
            instance = new MobileRedisConnection(pHost, pPort, "");
        } else {
            return null;
        }
        com.weldenor.commonutilityandroid.log.Log.d("RedisConnection", "<ENCODED>I+jqrtfyf1SfTerO2tDlQaTneG78G9Y4ZHmECoJ3Z9c7ZhT1V2cZuiBVZX0ziYJL</ENCODED>");
        return instance;
    }

    public static synchronized MobileRedisConnection createLocal(String pPort) {
        com.weldenor.commonutilityandroid.log.Log.d("RedisConnection", "<ENCODED>Lih2UWqsOxuzAVBQytz5eK71yMFRKJ8sT0y18O292xTkCOAdszhzYv0qFT+k04Aq</ENCODED>");
        // Builds only when no instance exists; after create, createLocal returns null until stop
        // clears the singleton.
        if (instance == null) {
            instance = new MobileRedisConnection("localhost", String.valueOf(pPort), "?service=webdis&transport=stream");
        } else {
            return null;
        }
        com.weldenor.commonutilityandroid.log.Log.d("RedisConnection", "<ENCODED>ZG6xhm2cqS+ebC8+ecJzW87Qpq9CXA5SgqAfiplovpG26fw6RzvDIMtuAe0pAhx3</ENCODED>");
        return instance;
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void stop() {
        super.stop();
        // Clearing the singleton, when this connection holds it, lets create or createLocal build a
        // new connection.
        synchronized (MobileRedisConnection.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    @Override
    protected String buildUrl(String pUrl) {
        StringBuilder url = new StringBuilder();
        url.append(getBaseUrl());
        url.append(pUrl);
        // For a local connection, "/GET/k" becomes base +
        // "/GET/k?service=webdis&transport=stream"; when the path already contains '?', the
        // query's leading '?' is dropped; a remote connection's empty query adds nothing.
        if (pUrl.contains("?") && !query.isEmpty()) {
            url.append(query.substring(1));
        } else {
            url.append(query);
        }
        return url.toString();
    }

    @Override
    public String getSubscriptionPattern() {
        // A single PSUBSCRIBE URL with slash-separated channel patterns; the __keyspace@0__
        // entries match Redis keyspace notifications for database 0, so changes to scene,
        // schedule, room and similar keys arrive alongside the published device channels.
        return buildUrl("/PSUBSCRIBE/device:*:state:*/" +
                "device:*:driver:attributes/" +
                "device:*:history:*/" +
                "device:*:feedback/" +
                "newdevice:feedback/" +
                "__keyspace@0__:device:*:state:group/" +
                "__keyspace@0__:device:*:meta:*/" +
                "__keyspace@0__:scene:*:name/" +
                "__keyspace@0__:scene:*:commands/" +
                "__keyspace@0__:scene:*:requiredParserVersion/" +
                "__keyspace@0__:scene:*:icon/" +
                "__keyspace@0__:newdevice:*:*:*/" +
                "__keyspace@0__:schedule/" +
                "__keyspace@0__:device:*:ifttt/" +
                "__keyspace@0__:device:*:app/" +
                "__keyspace@0__:pushnotifications:devices/" +
                "__keyspace@0__:app:*:1:attributes/" +
                "__keyspace@0__:app:*:1:desc/" +
                "__keyspace@0__:room:*:name/" +
                "__keyspace@0__:rooms:order/" +
                "__keyspace@0__:gtc:*/" +
                "__keyspace@0__:gateway:*/" +
                "__keyspace@0__:restore:state/" +
                "__keyspace@0__:haengine:state/");
    }

    @Override
    protected void handleRedisMessage(Message pMessage) {
        // The cast relies on sendMessage, which stores a JSONObject in obj.
        final JSONObject messageBody = (JSONObject) pMessage.obj;
        final RedisMessage message = RedisMessageParser.parse(messageBody);

        // Messages that RedisMessageParser returns as null are dropped and posted nowhere.
        if (message != null) {
            final Bundle extras = new Bundle();
            // The message travels in a Bundle under "EXTRA_BUNDLED_MESSAGE", so subscribers on the
            // bus read it from that key.
            extras.putSerializable("EXTRA_BUNDLED_MESSAGE", message);
            CustomEventBus.post(message.getMessageType(), extras);
        }
    }

    @Override
    public void sendMessage(JSONObject pJSONObject, Handler pHandler) {
        // Message.obtain takes a message from Android's pool, and the target handler owns it once
        // it is sent.
        Message message = Message.obtain();
        message.obj = pJSONObject;
        pHandler.sendMessage(message);
    }

}
