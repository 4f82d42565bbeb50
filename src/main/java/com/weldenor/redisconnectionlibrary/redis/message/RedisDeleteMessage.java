/*
 * Message that the parser builds for a key's del or expired keyspace event. Its message type is
 * 13.
 */
package com.weldenor.redisconnectionlibrary.redis.message;

public class RedisDeleteMessage extends RedisMessage {

    public RedisDeleteMessage(final String type, final String id, final String path) {
        super(type, id, path);
    }

    @Override
    public int getMessageType() {
        return 13;
    }

}
