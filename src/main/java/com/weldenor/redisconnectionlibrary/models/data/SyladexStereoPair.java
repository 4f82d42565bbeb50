/*
 * Holds the left, right and invisible ids of a stereo pair, and fromJson is the only way to create
 * one because the constructor is private.
 */
package com.weldenor.redisconnectionlibrary.models.data;

import lombok.Data;

import org.json.JSONObject;

@Data
public class SyladexStereoPair {

    private String leftId;
    private String rightId;
    private String invisibleId;

    private SyladexStereoPair(String leftId, String rightId, String invisibleId) {
        this.leftId = leftId;
        this.rightId = rightId;
        this.invisibleId = invisibleId;
    }

    public static SyladexStereoPair fromJson(JSONObject json) {
        // The explicit null fallback keeps an absent key as null instead of the empty string that
        // optString returns by default.
        String leftId = json.optString("l", null);
        String rightId = json.optString("r", null);
        String invisibleId = json.optString("invisible", null);
        return new SyladexStereoPair(leftId, rightId, invisibleId);
    }
}
