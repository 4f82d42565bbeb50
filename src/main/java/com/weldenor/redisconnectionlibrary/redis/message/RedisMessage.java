/*
 * Holds the type, id and path that every Redis message shares, with Lombok generating getters,
 * equality and toString. Subclasses add only a numeric message type.
 */
package com.weldenor.redisconnectionlibrary.redis.message;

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

    private String type;

    private String id;

    private String path;

    public RedisMessage(String type, String id, String path) {
        this.type = type;
        this.id = id;
        this.path = path;
    }

    public abstract int getMessageType();

    public String toKey() {
        // A null or empty path leaves out the third segment. Type "device", id "7" and path
        // "state" give "device:7:state", while a null path gives "device:7".
        return type + ":" + id + (!TextUtils.isEmpty(path) ? ":" + path : "");
    }

    /**
     * Drops a leading "device" or "scene" and the segment after it, so "device:7:state" becomes
     * "state". Any other prefix, or a single segment, is returned unchanged. A null path throws at
     * split.
     */
    public static String normalizePath(final String path) {
        String [] elements = path.split(":");
        String firstPath = elements[0];
        if (("device".equals(firstPath) || "scene".equals(firstPath)) && elements.length > 1) {
            return StringUtils.join(Arrays.asList(elements), ":", 2, elements.length);
        }
        return path;
    }

}
