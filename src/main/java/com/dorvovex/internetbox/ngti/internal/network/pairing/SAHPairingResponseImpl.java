/*
 * Interprets a pairing reply that HashMapResponse holds as nested maps. Every query walks the list
 * under status.events. findEvent returns the first map whose data.object.reason and
 * data.object.attributes.reason both match the requested pair, and the boolean checks and the MAC
 * lookup are thin wrappers over that search. A reply without a status map, or whose events value
 * is not a list, yields an empty event list, so every event check is false.
 */
package com.dorvovex.internetbox.ngti.internal.network.pairing;

import com.dorvovex.internetbox.ngti.internal.network.HashMapResponse;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SAHPairingResponseImpl extends HashMapResponse implements SAHPairingResponse {

    @Override
    public int getChannelId() {
        return getInt("status", "channelid");
    }

    @Override
    public boolean isPairingReady() {
        return findEvent("pairingReady", "Started") != null;
    }

    @Override
    public boolean isPairingTimeout() {
        return findEvent("pairingDone", "Timeout") != null;
    }

    @Override
    public boolean isPaired() {
        return findEvent("pairingDone", "Paired") != null;
    }

    @Override
    public boolean hasStatus() {
        return get("status") != null;
    }

    @Override
    public String getMacAddress() {
        Map mapEvent = findEvent("pairingDone", "Paired");
        if (mapEvent != null) {
            return getString(mapEvent, "data", "object", "attributes", "macAddress");
        }

        return null;
    }

    private String getReason(Map map) {
        return getString(map, "data", "object", "attributes", "reason");
    }

    private String getObjectReason(Map map) {
        return getString(map, "data", "object", "reason");
    }

    /**
     * Example: isPaired asks for ("pairingDone", "Paired"), so an event whose object reason is
     * pairingDone but whose attribute reason is Timeout is skipped. Entries that are not maps are
     * ignored, and the constants are compared first, so a missing reason never throws.
     */
    private Map findEvent(String objectReason, String attributeReason) {
        for (Object object : getEvents()) {
            if (object instanceof Map) {
                Map map = (Map) object;
                String objectValue = getObjectReason(map);
                String reasonValue = getReason(map);
                if (objectReason.equals(objectValue) && attributeReason.equals(reasonValue)) {
                    return map;
                }
            }
        }

        return null;
    }

    private List getEvents() {
        Object statusValue = get("status");
        if (statusValue instanceof Map) {
            Map statusMap = (Map) statusValue;
            Object eventsValue = statusMap.get("events");
            if (eventsValue instanceof List) {
                return (List) eventsValue;
            }
        }
        return Collections.emptyList();
    }
}
