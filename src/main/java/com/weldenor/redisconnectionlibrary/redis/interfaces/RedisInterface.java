/*
 * Declares the Redis operations: plain and hash writes, path requests and device enabling, plus
 * script runs and key reads that report back through a RedisListener.
 */
package com.weldenor.redisconnectionlibrary.redis.interfaces;

import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;

public interface RedisInterface {

    void setValue(String deviceId, String key);

    void setHashValue(final String key, final String field, final String value);

    void requestValue(String path);

    void runScript(String key, RedisListener redisListener);

    void getValue(String key, RedisListener redisListener);

    void setDeviceEnabled(NewDevice newDevice, boolean value);
}
