/*
 * Interprets the map-shaped pairing response. Every query goes through getEvents, which pulls the
 * "events" list out of the "status" map. findEvent then scans that list for an event whose object
 * reason and attribute reason both match the given pair. Each state flag is true only when such an
 * event is present, and the MAC address is read from the same Paired event that isPaired looks
 * for.
 */
package nl.symevan.homengti.internal.network.pairing;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import nl.symevan.homengti.internal.network.HashMapResponse;

public class SAHPairingResponseImpl extends HashMapResponse
        implements SAHPairingResponse {

    @Override
    public int getChannelId() {
        // Reads "channelid" from inside the "status" map, going by the key path passed to getInt.
        return getInt("status", "channelid");
    }

    @Override
    public boolean isPairingReady() {
        // Ready means a pairingReady event whose attribute reason is "Started".
        Map event = findEvent("pairingReady", "Started");
        return event != null;
    }

    @Override
    public boolean isPairingTimedOut() {
        Map event = findEvent("pairingDone", "Timeout");
        return event != null;
    }

    @Override
    public boolean isPaired() {
        Map event = findEvent("pairingDone", "Paired");
        return event != null;
    }

    @Override
    public boolean hasStatus() {
        return get("status") != null;
    }

    @Override
    public String getMacAddress() {
        Map event = findEvent("pairingDone", "Paired");
        // Returns null when there is no pairingDone/Paired event, so the MAC address is only
        // available once the device has paired.
        return event != null ? getString(event, "data", "object", "attributes", "macAddress") : null;
    }

    private String getFailureReason(Map event) {
        return getString(event, "data", "object", "attributes", "reason");
    }

    private String getObjectReason(Map event) {
        return getString(event, "data", "object", "reason");
    }

    /**
     * Returns the first matching event, or null if none matches. Entries that are not maps are
     * skipped. The comparison calls equals on the non-null arguments, so an event without a reason
     * field simply fails to match. For example, reason "pairingDone" with attribute reason
     * "Timeout" matches only the call made by isPairingTimedOut.
     */
    private Map findEvent(String objectReason, String failureReason) {
        List events = getEvents();
        for (Object cast : events) {
            if (cast instanceof Map) {
                Map event = (Map) cast;
                String reason = getObjectReason(event);
                String status = getFailureReason(event);

                if (objectReason.equals(reason) &&
                        failureReason.equals(status)) {
                    return event;
                }
            }
        }

        return null;
    }

    /**
     * If "status" is missing or is not a map, or "events" is not a list, this returns an empty
     * list, so every findEvent call yields null and all event flags read false.
     */
    private List getEvents() {
        Object status = get("status");
        Object cast;
        if (status instanceof Map) {
            cast = ((Map) status).get("events");
            if (cast instanceof List) {
                return (List) cast;
            }
        }

        return Collections.emptyList();
    }

}
