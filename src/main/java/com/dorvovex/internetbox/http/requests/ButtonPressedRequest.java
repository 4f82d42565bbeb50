/*
 * Builds a body with a channel id and a list of events; the constructor always creates the list
 * with exactly one Event, whose handler is the given type string.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ButtonPressedRequest {
    @SerializedName("events")
    private List<Event> events = new ArrayList<>();
    @SerializedName("channelid")
    private int channelId;

    public ButtonPressedRequest(String eventType, int channelId) {
        this.events.add(new Event(eventType));
        this.channelId = channelId;
    }

    public class Event {
        @SerializedName("handler")
        private String handler;

        public Event(String handler) {
            this.handler = handler;
        }
    }

}
