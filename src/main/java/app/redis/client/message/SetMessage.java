/*
 * Message built by RedisMessageParser when a key receives a "set" keyspace action.
 */
package app.redis.client.message;

public class SetMessage extends RedisMessage {

    public SetMessage(String type, String id, String path) {
        super(type, id, path);
    }

    @Override
    public int getCode() {
        return 14;
    }
}
