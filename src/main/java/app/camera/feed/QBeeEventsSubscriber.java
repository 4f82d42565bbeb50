/*
 * Handles a QBee events page for CameraFeedView. It drops events without an image file, then
 * counts those newer than the seen time and updates the badge and thumbnails. On error it shows
 * the empty state before the default error handling runs.
 */
package app.camera.feed;

import com.dorvovex.internetbox.http.responses.QBeeEventListsPageResponse;
import com.dorvovex.internetbox.model.retrofit.QBeeEvent;
import com.weldenor.commonutilityandroid.log.Log;

import app.camera.control.QBeeCameraController;
import app.json.ErrorConsumer;

import java.util.Date;
import java.util.List;

public class QBeeEventsSubscriber extends ErrorConsumer<QBeeEventListsPageResponse> {

    public final CameraFeedView feed;
    public final QBeeCameraController repository;
    public final Date since;

    public QBeeEventsSubscriber(CameraFeedView feed, QBeeCameraController repository, Date since) {
        super();
        this.feed = feed;
        this.repository = repository;
        this.since = since;
    }

    @Override
    public void onSuccess(QBeeEventListsPageResponse eventListsPageResponse) {

        if (eventListsPageResponse != null) {
            // Filtering comes before counting, so events with no image file never count toward the
            // badge or get a thumbnail.
            List<QBeeEvent> events = feed.removeUnavailable(eventListsPageResponse.getContent());

            Log.d(this, "<ENCODED>HbJrKpeFRhq2C7Iu4tvqfzEjQGy6wCuVMrzatKoBtdY=</ENCODED>", events);

            int count = repository.countEventsAfter(events, since);
            feed.updateCounter(events.size(), count);

            feed.renderEvents(events, count);
        }

    }

    @Override
    public void handleError(Throwable ex) {
        // updateCounter(0, 0) hides the badge and shows the no-recordings text in place of any
        // loading message.
        feed.updateCounter(0, 0);
        super.handleError(ex);
    }

}
