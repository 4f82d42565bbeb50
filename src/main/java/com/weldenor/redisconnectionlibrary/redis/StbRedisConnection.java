/*
 * Provides the set-top-box flavour of the Redis connection as a single shared instance. The server
 * URL comes from a system property read by reflection, with a fixed fallback host. The
 * subscription reader hands each parsed JSON notification to sendMessage, which wraps it in a
 * Bundle on a Handler Message tagged with its message type. On the handler side,
 * handleRedisMessage posts that Bundle to the event bus under the same type. Before each
 * subscription attempt, subscribe stores the local IP address under a Redis key.
 */
package com.weldenor.redisconnectionlibrary.redis;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.eventbus.CustomEventBus;
import com.weldenor.redisconnectionlibrary.redis.message.RedisMessage;
import com.weldenor.redisconnectionlibrary.redis.message.RedisMessageParser;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class StbRedisConnection extends BaseRedisConnection {
    /**
     * Created eagerly at class load; the private constructor keeps it the only instance.
     */
    private static StbRedisConnection instance = new StbRedisConnection();
    private StbRedisConnection() {}

    public static StbRedisConnection getInstance() {
        return instance;
    }

    /**
     * Return the HTTP url of the gateway's Redis server on port 7379.
     * The address is read from the system property "aladdin.gw.address",
     * falling back to 192.168.1.1.
     */
    @Override
    public String getServerUrl(){

        // Fallback kept whenever the property lookup throws or yields an empty string.
        String serverAddress = "192.168.1.1";

        try{
            // SystemProperties is a hidden platform class, so it is reached by reflection; a
            // missing class or method lands in the catch and leaves the fallback in place.
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");

            // Parameters Types
            @SuppressWarnings("rawtypes")
            Class[] paramTypes = { String.class };
            Method get = systemProperties.getDeclaredMethod("get", paramTypes);

            // Parameters
            Object[] params = { "aladdin.gw.address" };
            // The target is a static method, so the receiver is null; a null return makes isEmpty
            // throw, which is caught like any other failure.
            String ip = (String) get.invoke(null, params);

            if( !ip.isEmpty() ){
                serverAddress = ip;
            }
        }catch(Exception e){
            Log.w(this, e);
        }

        // The result is scheme, host and port 7379 with no trailing slash.
        return "http://" + serverAddress + ":7379";
    }

    @Override
    protected void handleRedisMessage(Message msg) {
        // msg.obj must be the Bundle built in sendMessage; any other object type throws
        // ClassCastException here.
        Bundle data = (Bundle) msg.obj;
        // arg1 carries the message type set in sendMessage, so each subscriber keyed by that type
        // receives the Bundle.
        CustomEventBus.post(msg.arg1, data);
    }

    @Override
    public void sendMessage(JSONObject object, Handler handler) {
        // A null parse result means an unrecognised notification, which is dropped without notice.
        RedisMessage message = RedisMessageParser.parse(object);
        if(message != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("EXTRA_BUNDLED_MESSAGE", message);
            Message msg = Message.obtain();
            msg.obj = bundle;
            msg.arg1 = message.getMessageType();
            // Hands the message to the handler's thread, away from the reader thread that called
            // this method.
            handler.sendMessage(msg);
        }
    }

    @Override
    public void subscribe() {
        // The subscription reader calls this before opening each subscription stream.
        setKeyValue("xbmc:address", getLocalIpAddress());
    }

    /**
     * Return the subscription url for the events to listen to
     */
    @Override
    public String getSubscriptionPattern(){
        // PSUBSCRIBE takes slash-separated patterns. Keyspace entries fire when matching keys in
        // database 0 change, and the bare entries match published channel names.
        String notificationPoint = "/PSUBSCRIBE/__keyspace@0__:device:*:meta:capabilities/" +
                "__keyspace@0__:device:*:meta:icon/" +
                "__keyspace@0__:device:*:meta:name/" +
                "__keyspace@0__:scene:*:name/" +
                "__keyspace@0__:scene:*:icon/" +
                "device:*:driver:attributes:address/" +
                "device:*:state:*/" +
                "__keyspace@0__:device:*:state:upgrade/" +
                "__keyspace@0__:device:*:app/" +
                "__keyspace@0__:device:*:app:*:values/" +
                "remote/" +
                "gatewayfactoryreset/" +
                "stb:control/" +
                "__keyspace@0__:stb:upgrade:conf/" +
                "gateway:bluetooth/" +
                "__keyspace@0__:custom_tiles";
        return buildUrl(notificationPoint);
    }
}
