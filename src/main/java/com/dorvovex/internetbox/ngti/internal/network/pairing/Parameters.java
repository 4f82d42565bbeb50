/*
 * Shared "parameters" payload for both pairing request bodies: the start body fills events, while
 * the poll body only replaces channelId.
 */
package com.dorvovex.internetbox.ngti.internal.network.pairing;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * "parameters": {
 * "events": [ {
 * "service": "SAHPairing",
 * "event": "pairingReady"
 * }, {
 * "service": "SAHPairing",
 * "event": "pairingDone"
 * }
 * ]
 * }
 */

class Parameters {

    @SerializedName("events")
    List<Event> events;

    /**
     * Starts as "0", so a body that never sets it still carries that channel id.
     */
    @SerializedName("channelid")
    String channelId = "0";

    public static class Event {

        @SerializedName("service")
        private final String service;

        @SerializedName("event")
        private final String event;

        Event(String service, String event) {
            this.service = service;
            this.event = event;
        }
    }
}
