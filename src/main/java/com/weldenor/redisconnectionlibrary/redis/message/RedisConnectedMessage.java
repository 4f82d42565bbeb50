/*
 * Subscription-confirmed message that carries only the path. Its type and id are null, and its
 * message type is 12.
 */
package com.weldenor.redisconnectionlibrary.redis.message;

public class RedisConnectedMessage extends RedisMessage {

    public RedisConnectedMessage(final String path) {
        super(null, null, path);
    }

    @Override
    public int getMessageType() {
        return 12;
    }
}
