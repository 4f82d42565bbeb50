/*
 * Confirms a pattern subscription; only the pattern is kept, as path, with type and id null.
 */
package app.redis.client.message;

public class SubscribeMessage extends RedisMessage {

    public SubscribeMessage(String path) {
        super(null, null, path);
    }

    @Override
    public int getCode() {
        return 12;
    }
}
