/*
 * Message for a key that was deleted or expired; RedisMessageParser builds it for both actions.
 */
package app.redis.client.message;

public class DeleteMessage extends RedisMessage {

    public DeleteMessage(String type, String id, String path) {
        super(type, id, path);
    }

    @Override
    public int getCode() {
        return 13;
    }
}
