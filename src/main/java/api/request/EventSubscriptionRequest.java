/*
 * Subscribes a channel to events. The constructor seeds the public events list with one handler
 * entry, and more entries can be appended before serializing.
 */
package api.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EventSubscriptionRequest {
    @SerializedName("events")
    public List<EventEntry> events = new ArrayList<>();
    @SerializedName("channelid")
    public int channelId;

    public class EventEntry {
        @SerializedName("handler")
        public String handler;

        public EventEntry(String handler) {
            this.handler = handler;
        }
    }

    /**
     * For example, handler "x" and channel 5 serialize as events [{"handler":"x"}] and channelid
     * 5.
     */
    public EventSubscriptionRequest(String handler, int channelId) {
        this.events.add(new EventEntry(handler));
        this.channelId = channelId;
    }
}
