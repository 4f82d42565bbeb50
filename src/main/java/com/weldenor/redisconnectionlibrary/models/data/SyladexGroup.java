/*
 * Holds a group as one master id and a list of slave ids, read from JSON keys "m" and "s".
 * getAllIds merges them into one new list.
 */
package com.weldenor.redisconnectionlibrary.models.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import org.json.JSONArray;
import org.json.JSONObject;

@Data
public class SyladexGroup implements Serializable {

    private String masterId;
    private List<String> slavesIds;

    public SyladexGroup(String masterId, List<String> slavesIds) {
        this.masterId = masterId;
        // The list passed in is stored as given, not copied.
        this.slavesIds = slavesIds;
    }

    public static SyladexGroup fromJson(JSONObject json) {
        String masterId = json.optString("m");
        List<String> slavesIds = new ArrayList<>();
        JSONArray array = json.optJSONArray("s");
        // A missing or non-array "s" leaves the slave list empty, and a missing "m" gives an empty
        // master id.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                slavesIds.add(array.optString(i));
            }
        }
        return new SyladexGroup(masterId, slavesIds);
    }

    /**
     * Returns a new list with the slaves first and the master last: m="A", s=["B","C"] gives [B,
     * C, A].
     */
    public List<String> getAllIds() {
        List<String> all = new ArrayList<>(slavesIds);
        all.add(masterId);
        return all;
    }
}
