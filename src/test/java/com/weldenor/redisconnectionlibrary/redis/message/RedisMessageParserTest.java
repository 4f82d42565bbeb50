/*
 * Checks how RedisMessageParser turns a PSUBSCRIBE reply wrapped in JSON into message objects:
 * keyspace notifications become set, delete or generic messages split into type, id and path; a
 * psubscribe confirmation becomes a connected message; other replies give null. It also checks
 * RedisMessage.normalizePath.
 */
package com.weldenor.redisconnectionlibrary.redis.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RedisMessageParserTest {

    /**
     * Wraps the reply parts in a PSUBSCRIBE array, the shape the parser reads.
     */
    private static RedisMessage parse(String... parts) throws Exception {
        return RedisMessageParser.parse(new JSONObject().put("PSUBSCRIBE", new JSONArray(parts)));
    }

    @Test
    public void keyspaceSetNamesTheChangedDeviceValue() throws Exception {
        // The parts are kind, pattern, channel and event; the channel after the keyspace prefix
        // yields type device, id 5 and the rest as the path.
        RedisMessage message = parse("pmessage", "__keyspace@0__:*", "__keyspace@0__:device:5:state:power", "set");
        assertTrue(message instanceof RedisSetMessage);
        assertEquals("device", message.getType());
        assertEquals("5", message.getId());
        assertEquals("state:power", message.getPath());
        assertEquals("device:5:state:power", message.toKey());
    }

    @Test
    public void eventKindPicksTheMessageClass() throws Exception {
        assertTrue(parse("pmessage", "*", "__keyspace@0__:scene:2", "del") instanceof RedisDeleteMessage);
        // A delete of a key with no path gives just type and id as the key.
        assertEquals("scene:2", parse("pmessage", "*", "__keyspace@0__:scene:2", "del").toKey());
        // An hset event gives a RedisSubscribeMessage that keeps the event name.
        RedisMessage other = parse("pmessage", "*", "__keyspace@0__:device:5:level", "hset");
        assertEquals("hset", ((RedisSubscribeMessage) other).getEvent());
        // For a newdevice key, the id is the segment after the extra zigbee level.
        assertEquals("42", parse("pmessage", "*", "__keyspace@0__:newdevice:zigbee:42", "set").getId());
        // A psubscribe confirmation keeps the subscribed pattern as its path.
        RedisMessage connected = parse("psubscribe", "__keyspace@0__:*", "1");
        assertTrue(connected instanceof RedisConnectedMessage);
        assertEquals("__keyspace@0__:*", connected.getPath());
    }

    @Test
    public void otherRepliesAreIgnored() throws Exception {
        // A reply under another key, or a plain message kind, gives null.
        assertNull(RedisMessageParser.parse(new JSONObject().put("GET", "x")));
        assertNull(parse("message", "channel", "text"));
    }

    @Test
    public void normalizePathDropsTypeAndIdOfDeviceAndSceneKeysOnly() {
        // Only device and scene keys lose their first two segments; a room key stays whole.
        assertEquals("state:power", RedisMessage.normalizePath("device:5:state:power"));
        assertEquals("name", RedisMessage.normalizePath("scene:3:name"));
        assertEquals("room:3:name", RedisMessage.normalizePath("room:3:name"));
    }
}
