/*
 * Receives asynchronous results, either a value or script results or the exception instead, each
 * paired with the key it concerns.
 */
package app.redis.client.listener;

import app.redis.script.ScriptResult;

import java.util.List;

public interface RedisCallback {

    void gotValue(String value, String key);

    void gotValueError(Exception error, String key);

    void scriptExecuted(List<ScriptResult> result, String key);

    void scriptError(Exception error, String key);
}
