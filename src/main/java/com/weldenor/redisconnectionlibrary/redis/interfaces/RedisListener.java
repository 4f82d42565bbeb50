/*
 * Callbacks for Redis results. Script runs and value reads each report either success (script rows
 * or a value) or an exception, along with the key or path.
 */
package com.weldenor.redisconnectionlibrary.redis.interfaces;

import com.weldenor.redisconnectionlibrary.redis.response.LUAResponse;

import java.util.List;

public interface RedisListener {

    void scriptExecuted(List<LUAResponse> list, final String key);

    void scriptError(final Exception e, final String key);

    void gotValue(final String path, final String value);

    void gotValueError(final Exception e, final String path);

}
