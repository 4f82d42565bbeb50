/*
 * Turns camera events into a list of activity ids for deletion, serialized under "activities" in
 * input order.
 */
package api.request;

import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.dorvovex.internetbox.model.retrofit.CircleEvent;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class LogitechActivityDeleteRequest {

    public LogitechActivityDeleteRequest(List<? extends BaseCameraEvent> activities) {
        activityIds = new ArrayList<>();
        for (BaseCameraEvent activity : activities) {
            // Each element is cast to CircleEvent, so any other BaseCameraEvent subtype throws
            // ClassCastException. An empty input gives an empty list.
            activityIds.add(((CircleEvent) activity).getActivityId());
        }
    }

    @SerializedName("activities")
    public List<String> activityIds;
}
