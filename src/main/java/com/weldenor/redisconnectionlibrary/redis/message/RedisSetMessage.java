/*
 * Message that the parser builds when a key's keyspace event is "set". Its message type is 14.
 */
package com.weldenor.redisconnectionlibrary.redis.message;

public class RedisSetMessage extends RedisMessage {

    public RedisSetMessage(final String type, final String id, final String path) {
        super(type, id, path);
    }

    @Override
    public int getMessageType() {
        return 14;
    }

}
