/*
 * Shared Gson payload for the "parameters" object of the pairing requests. It holds a channel id
 * string, which defaults to "0", and an optional list of service/event pairs naming the events to
 * subscribe to.
 */
package nl.symevan.homengti.internal.network.pairing;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
class Parameters {
    @SerializedName("channelid")
    String channelId = "0";

    @SerializedName("events")
    List<Event> events;

    public static class Event {
        @SerializedName("service")
        private final String service;

        @SerializedName("event")
        private final String eventName;

        Event(String service, String eventName) {
            this.service = service;
            this.eventName = eventName;
        }
    }
}
