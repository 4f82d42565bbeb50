/*
 * Collects integer event IDs from camera events into the "eventIds" list of a QBee delete-events
 * request, keeping the order of the input list.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.dorvovex.internetbox.model.retrofit.QBeeEvent;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class QBeeDeleteEventsRequest {
    @SerializedName("eventIds")
    private List<Integer> eventIds = new ArrayList<>();

    public QBeeDeleteEventsRequest(List<BaseCameraEvent> events) {
        for (BaseCameraEvent event : events) {
            // Every element must be a QBeeEvent, since any other subtype throws
            // ClassCastException; an empty input list gives an empty array.
            this.eventIds.add(((QBeeEvent) event).getEventId());
        }
    }
}
