/*
 * Message for any keyspace event other than set, del or expired. It keeps the raw event name, and
 * its message type is 11.
 */
package com.weldenor.redisconnectionlibrary.redis.message;

import lombok.Getter;

public class RedisSubscribeMessage extends RedisMessage {

    @Getter
    private String event;

    public RedisSubscribeMessage(final String type, final String id, final String path, final String event) {
        super(type, id, path);
        this.event = event;
    }

    @Override
    public int getMessageType() {
        return 11;
    }

}
