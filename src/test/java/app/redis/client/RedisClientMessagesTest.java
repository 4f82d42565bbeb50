/*
 * Checks two parts of the Redis client: a keyspace notification for an expired key parses to a
 * delete message, and a script task that finished with an error reports to scriptError, with its
 * payload as the key, and to no other callback.
 */
package app.redis.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.redis.client.listener.RedisCallback;
import app.redis.client.message.DeleteMessage;
import app.redis.client.message.RedisMessage;
import app.redis.client.message.RedisMessageParser;
import app.redis.client.send.ScriptQueryTask;
import app.redis.script.ScriptResult;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RedisClientMessagesTest {

    @Test
    public void expiredKeyGivesADeleteMessage() throws Exception {
        // A pattern message under PSUBSCRIBE: the message type, the pattern, the channel naming
        // key scene:12:name in database 0, and the event "expired".
        JSONObject event = new JSONObject().put("PSUBSCRIBE", new JSONArray()
                .put("pmessage").put("__keyspace@0__:scene:*:name")
                .put("__keyspace@0__:scene:12:name").put("expired"));

        RedisMessage message = RedisMessageParser.parse(event);

        // The parsed message's text is the failure message, so a wrong type shows what was parsed
        // instead.
        assertTrue(String.valueOf(message), message instanceof DeleteMessage);
    }

    @Test
    public void failedScriptRequestReachesScriptError() {
        final List<String> calls = new ArrayList<>();
        // Each callback records its name, so the list shows both which ones ran and how often.
        RedisCallback listener = new RedisCallback() {
            @Override public void gotValue(String value, String key) { calls.add("gotValue"); }
            @Override public void gotValueError(Exception error, String key) { calls.add("gotValueError"); }
            @Override public void scriptExecuted(List<ScriptResult> result, String key) { calls.add("scriptExecuted"); }
            @Override public void scriptError(Exception error, String key) { calls.add("scriptError " + key); }
        };
        ScriptQueryTask task = new ScriptQueryTask(listener);
        // The payload comes back as the key passed to the callback.
        task.payload = "EVAL/return 1/0";
        // With an error set, calling onPostExecute directly tests the result handling without
        // running the task's work.
        task.error = new IOException("connection refused");

        // A null result with an error set must take the error path only.
        task.onPostExecute(null);

        assertEquals("[scriptError EVAL/return 1/0]", calls.toString());
    }
}
