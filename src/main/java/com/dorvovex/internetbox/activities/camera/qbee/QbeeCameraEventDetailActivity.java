/*
 * Shows one camera event in detail and pages through nearby events using the QBeeCameraController
 * that restoreState takes from the application, along with the device id from the bundle. Delete
 * sends the current event to deleteEvents. Download builds a URL and adds the controller's session
 * id as a JSESSIONID cookie. Playback prepares the video URL, but only for video events. Event
 * pages are fetched by device id and position, and the static helpers let handler callbacks
 * deliver events, refresh the screen, or return a result and finish.
 */
package com.dorvovex.internetbox.activities.camera.qbee;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.camera.BaseCameraEventDetailActivity;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.dorvovex.internetbox.model.retrofit.QBeeEvent;
import com.weldenor.commonutilityandroid.analytics.TrackNavigation;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.api.InternetBoxApi2;
import app.camera.control.QBeeCameraController;
import app.camera.qbee.handlers.EventDetailDeleteCallback;
import app.camera.qbee.handlers.EventDetailPageCallback;
import app.ui.camera.items.EventBriefItem;
import app.ui.camera.items.EventItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@TrackNavigation(navigationLvl = 3, pathId = R.string.analytics_RecordingsDetails)
public class QbeeCameraEventDetailActivity extends BaseCameraEventDetailActivity {

    public QBeeCameraController eventService;

    public Integer deviceInfo;

    public static void deliverEvents(QbeeCameraEventDetailActivity activity, List list) {
        activity.onEventsLoaded(list);
    }

    @Override
    public void prepareData() {
        // Deletes just the current event, wrapped in a one-element list, and records the delete
        // action.
        eventService.deleteEvents(Collections.singletonList((QBeeEvent) currentEvent), new EventDetailDeleteCallback(this, this));
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Delete));
    }

    @Override
    public void onVideoDownloadRequested(BaseCameraEvent event) {
        super.onVideoDownloadRequested(event);
        QBeeEvent qbeeEvent = (QBeeEvent) event;
        // The second argument is true for images, so the URL, the size and the extension all
        // follow the event type. A video event with id 42 is saved as "Event-42.mp4" with its
        // video file size.
        String url = InternetBoxApi2.getEventUrl(qbeeEvent.getEventId(), !event.isVideo());
        long fileSize = event.isVideo() ? qbeeEvent.getVideoFileSize() : qbeeEvent.getImageFileSize();
        String extension = event.isVideo() ? ".mp4" : ".jpg";
        String name = "Event-" + qbeeEvent.getEventId() + extension;
        Map<String, String> headers = new HashMap<>();
        headers.put("Cookie", "JSESSIONID=" + eventService.getSession().getSessionId());
        startDownload(url, name, fileSize, headers);
    }

    @Override
    public EventItem createItem(BaseCameraEvent event) {
        return EventBriefItem.of(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        finishActions = new String[]{"com.dorvovex.internetbox.killQBee"};
        super.onCreate(savedInstanceState);
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        eventService = application.getQBeeCameraController();
        // Bundle.getInt returns 0 for a missing key, so once restoreState has run, deviceInfo is
        // never null.
        deviceInfo = bundle.getInt("DEVICE_INFO");
    }

    @Override
    public void updateUi() {
        // Image events leave the player untouched.
        if (!currentEvent.isVideo()) {
            return;
        }
        String url = InternetBoxApi2.getEventVideoUrl(((QBeeEvent) currentEvent).getEventId());
        playerController.prepare(url);
    }

    @Override
    public void onCurrentEventChanged(BaseCameraEvent result) {
        if (deviceInfo == null) {
            return;
        }
        // Reloads the full list passed in the intent extra, resumes paging from latestLoadedPage,
        // and then scrolls to the current event.
        onEventsLoaded(getIntent().getParcelableArrayListExtra("eventsList"));
        getScrollListener().setCurrentPage(latestLoadedPage);
        setScrollTracking(true);
        scrollToCurrentEvent();
    }

    @Override
    public void onPositionChanged(int position) {
        // The screen is hidden before the fetch; restoreScreen is the static hook that refreshes
        // it again.
        hideScreen();
        if (deviceInfo == null) {
            return;
        }
        eventService.fetchEventPage(String.valueOf(deviceInfo), position, new EventDetailPageCallback(this));
    }

    /**
     * Linear search that compares each item's event with currentEvent using equals, counting from
     * index 0. Nothing scrolls when no item matches.
     */
    public void scrollToCurrentEvent() {
        int index = 0;
        for (EventItem item : (ArrayList<EventItem>) (ArrayList) items) {
            if (((QBeeEvent) item.getEvent()).equals(currentEvent)) {
                eventsDetailsRecycler.scrollToPosition(index);
                break;
            }
            index++;
        }
    }

    public static void restoreScreen(QbeeCameraEventDetailActivity activity) {
        activity.refreshScreen();
    }

    public static void refreshAfterDelete(QbeeCameraEventDetailActivity activity) {
        activity.returnResultAndFinish();
    }
}
