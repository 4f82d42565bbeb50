package com.weldenor.redisconnectionlibrary.redis.message;

/**
 * RedisResetMessage class
 */
public class RedisResetMessage extends RedisMessage {
    /**
     * Constructor
     * @param channel  String
     * @param message  String
     */
    public RedisResetMessage(String channel, String message) {
        super(channel, message);
    }

    @Override
    public int getType() {
        // The type is constant for this class and does not depend on its content.
        return 17;
    }
}
