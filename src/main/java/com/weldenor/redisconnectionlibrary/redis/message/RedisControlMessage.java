package com.weldenor.redisconnectionlibrary.redis.message;

/**
 *  RedisControlMessage class
 */
public class RedisControlMessage extends RedisMessage {
    /**
     * Constructor
     * @param channel  String
     * @param message  String
     */
    public RedisControlMessage(String channel, String message) {
        super(channel, message);
    }

    @Override
    public int getType() {
        // The type is fixed for this class; channel and message never change it.
        return 16;
    }
}
