/*
 * Gson body listing the ids of the camera events to delete, in the order the events are given.
 */
package api.request;

import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.dorvovex.internetbox.model.retrofit.QBeeEvent;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class QBeeDeleteEventsRequest {

    @SerializedName("eventIds")
    private List<Integer> eventIds = new ArrayList<>();

    /**
     * Each event must be a QBeeEvent, or the cast throws ClassCastException; an empty list gives
     * an empty eventIds array.
     */
    public QBeeDeleteEventsRequest(List<BaseCameraEvent> events) {
        for (BaseCameraEvent event : events) {
            this.eventIds.add(((QBeeEvent) event).getEventId());
        }
    }

    public List<Integer> getEventIds() {
        return this.eventIds;
    }
}
