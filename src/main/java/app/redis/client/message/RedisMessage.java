/*
 * Base for parsed keyspace messages: type, id and path identify the key, toKey reassembles them
 * and each subclass supplies a fixed numeric code. Lombok derives getters, equality, hash code and
 * string form from the three fields.
 */
package app.redis.client.message;

import android.text.TextUtils;

import com.weldenor.commonutilityandroid.utils.StringUtils;

import java.io.Serializable;
import java.util.Arrays;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public abstract class RedisMessage implements Serializable {
    public String type;
    public String id;
    public String path;

    public RedisMessage(String type, String id, String path) {
        this.type = type;
        this.id = id;
        this.path = path;
    }

    public String toKey() {
        // Joins with colons and appends the path only when it is non-empty, e.g. type "device", id
        // "5", path "power" gives "device:5:power", while an empty path gives "device:5".
        return type + ":" + id + (!TextUtils.isEmpty(path) ? ":" + path : "");
    }

    public abstract int getCode();

    // Drops the "device:<id>" or "scene:<id>" prefix from a key
    public static String normalizeKey(String key) {
        String[] parts = key.split(":");
        String keyType = parts[0];

        // Example: "device:5:power:on" has four parts, so parts 2 and 3 are joined into
        // "power:on"; keys of other types such as "room:5" come back unchanged.
        return ("device".equals(keyType) || "scene".equals(keyType)) && parts.length > 1 ? StringUtils.join(Arrays.asList(parts), ":", 2, parts.length) : key;
    }
}
