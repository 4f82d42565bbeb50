package com.weldenor.redisconnectionlibrary.redis.message;

/**
 *  RedisRemoteMessage class
 */
public class RedisRemoteMessage extends RedisMessage {
    /**
     * Constructor
     * @param channel  String
     * @param message  String
     */
    public RedisRemoteMessage(String channel, String message) {
        super(channel, message);
    }

    @Override
    public int getType() {
        // The same value is returned for every instance, whatever channel or message.
        return 15;
    }
}
