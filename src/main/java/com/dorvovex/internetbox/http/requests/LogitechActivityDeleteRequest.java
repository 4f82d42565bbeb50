/*
 * Builds the body of a Logitech activity delete request, listing activity IDs from camera events
 * under the "activities" key. The constructor fills the list in the order the events are given.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.dorvovex.internetbox.model.retrofit.CircleEvent;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class LogitechActivityDeleteRequest {

    @SerializedName("activities")
    private List<String> activityIds = new ArrayList<>();

    public LogitechActivityDeleteRequest(List<? extends BaseCameraEvent> events) {
        for (BaseCameraEvent event : events) {
            // Every element must be a CircleEvent, since any other BaseCameraEvent subtype throws
            // ClassCastException here; an empty input list gives an empty "activities" array.
            this.activityIds.add(((CircleEvent) event).getActivityId());
        }
    }
}
