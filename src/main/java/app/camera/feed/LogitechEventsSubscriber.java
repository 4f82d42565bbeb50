/*
 * Handles a Logitech recordings response for CameraFeedView. It counts the activities newer than
 * the seen time captured at request time, then updates the badge and thumbnails in that order.
 */
package app.camera.feed;

import com.dorvovex.internetbox.http.responses.LogitechEventListsPageResponse;
import com.dorvovex.internetbox.model.retrofit.CircleEvent;

import app.camera.control.QBeeCameraController;
import app.json.ErrorConsumer;

import java.util.Date;
import java.util.List;

public class LogitechEventsSubscriber extends ErrorConsumer<LogitechEventListsPageResponse> {

    public final CameraFeedView feed;
    public final QBeeCameraController repository;
    public final Date since;

    public LogitechEventsSubscriber(CameraFeedView feed, QBeeCameraController repository, Date since) {
        super();
        this.feed = feed;
        this.repository = repository;
        this.since = since;
    }

    @Override
    public void onSuccess(LogitechEventListsPageResponse eventListsPageResponse) {

        // A null response or a null activity list changes nothing, so any loading text stays up.
        if (eventListsPageResponse != null && eventListsPageResponse.getActivities() != null)
        {
            List<CircleEvent> events = eventListsPageResponse.getActivities();
            // since was fixed when the request started, so the count refers to that moment's seen
            // time.
            int count = repository.countEventsAfter(events, since);

            feed.updateCounter(events.size(), count);
            feed.renderEvents(events, count);
        }
    }

}
