/*
 * Message for any keyspace action other than set, del or expired; the raw action name is kept in
 * operation.
 */
package app.redis.client.message;

import lombok.Getter;

@Getter
public class OperationMessage extends RedisMessage {

    public String operation;

    public OperationMessage(String type, String id, String path, String operation) {
        super(type, id, path);
        this.operation = operation;
    }

    @Override
    public int getCode() {
        return 11;
    }
}
