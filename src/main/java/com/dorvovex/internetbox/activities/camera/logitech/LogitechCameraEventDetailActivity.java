/*
 * Shows a Logitech Circle camera's events one at a time, plays their MP4 and can save it, and adds
 * synthetic day brief entries whose video comes from a summary built by a CircleSummaryLoader. For
 * a day brief, showCurrentEvent starts generation behind a progress dialog, and showSummary then
 * fetches the summary URL, either starting playback or calling fetchDayBrief. The one-shot flag
 * suppressReload is shared by cancelDownload, setAuthRequired, showSummary and saveEventVideo;
 * while it is set, the next showSummary or saveEventVideo call clears it and does nothing else.
 * dayBriefLoader is created only in restoreState when an event was restored, so the day brief
 * paths depend on that having run. onDestroy disposes all four subscriptions.
 */
package com.dorvovex.internetbox.activities.camera.logitech;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.camera.BaseCameraEventDetailActivity;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.dorvovex.internetbox.model.retrofit.CircleEvent;
import com.dorvovex.internetbox.model.retrofit.DayBriefEvent;
import com.weldenor.commonutilityandroid.analytics.TrackNavigation;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.redisconnectionlibrary.models.devices.CircleCamera;

import app.camera.control.CircleSummaryLoader;
import app.camera.events.logitech.LogitechEventCallback;
import app.camera.events.logitech.LogitechEventIdCallback;
import app.camera.events.logitech.LogitechEventListCallback;
import app.camera.events.logitech.LogitechEventNameCallback;
import app.camera.events.logitech.LogitechLoadErrorCallback;
import app.api.LogitechApi;
import app.contacts.AuthHeaders;
import app.ui.AppAccessor;
import org.apache.commons.lang3.time.DateUtils;
import app.ui.TimeFormatUtils;
import app.ui.camera.items.DayBriefItem;
import app.ui.camera.items.EventDetailItem;
import app.ui.camera.items.EventItem;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Detail screen for the recorded events of a Logitech Circle camera, including day brief summaries.
 */
@TrackNavigation(pathId = R.string.analytics_RecordingsDetails, navigationLvl = 3)
public class LogitechCameraEventDetailActivity extends BaseCameraEventDetailActivity implements CircleSummaryLoader.SummaryView {

    /**
     * Looked up in restoreState from the saved DEVICE_ID; while null, onCurrentEventChanged and
     * onPositionChanged return without doing anything.
     */
    public CircleCamera camera;
    /**
     * Paging cursor passed to getRecordings; holds the activity id of the last event of a list, or
     * null.
     */
    public String lastActivityId;
    /**
     * When true, isDisplayable accepts every event, so a day brief item follows each date marked
     * seen.
     */
    public boolean hasFullPlan;
    public Disposable loadSubscription;
    public CircleSummaryLoader dayBriefLoader;
    /**
     * While true, the next showSummary or saveEventVideo clears it and returns without loading or
     * downloading.
     */
    public boolean suppressReload;
    /**
     * True between starting a summary generation in showCurrentEvent and the showSummary call that
     * starts its playback.
     */
    public boolean generatingDayBrief;
    public Disposable detailSubscription;
    public Disposable dayBriefSubscription;
    public Disposable downloadSubscription;

    /**
     * Without a full plan, this limits the screen to a single day brief item.
     */
    public boolean dayBriefAdded = false;
    /**
     * Captured once at construction, so "today" in isDisplayable means the day this activity was
     * created.
     */
    public Calendar today = Calendar.getInstance();

    @Override
    public void cancelDownload() {
        // Setting the flag makes the next pending showSummary or saveEventVideo result a no-op.
        suppressReload = true;
        generatingDayBrief = false;
        super.cancelDownload();
    }

    @Override
    public boolean isAuthRequired() {
        // Reads the same flag that setAuthRequired writes.
        return suppressReload;
    }

    /**
     * Deletes the current event.
     */
    @Override
    public void prepareData() {
        String deviceId = getCurrentEvent().getAccessoryId();
        // Passes the current event as a one-element list to the summary loader with an error
        // callback, then logs the analytics Delete action.
        dayBriefLoader.submitEvents(deviceId, Collections.singletonList(currentEvent),
                new LogitechLoadErrorCallback(this, this));
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Delete));
    }

    @Override
    public void showCurrentEvent() {
        if (isDayBrief()) {
            suppressReload = false;
            generatingDayBrief = true;
            if (dayBriefLoader.getSelectedSummaryId() == null) { //summary not already generated
                // finishDayBriefGeneration is passed to the dialog, and refresh starts the
                // generation; while the dialog is showing, showSummary only speeds up its
                // animation.
                showProgressDialog(R.string.DayBriefBeingGenerated, this::finishDayBriefGeneration);
                progressDialog.startSlowAnimation();
                dayBriefLoader.refresh();
            } else {
                showSummary();
            }

        } else {
            super.showCurrentEvent();
        }
    }

    @Override
    public EventItem createItem(BaseCameraEvent event) {
        return EventDetailItem.of(event);
    }

    public final void updateLastActivityId(List<CircleEvent> events) {
        // Example: for events [A, B, C] the cursor becomes C's activity id; for a null or empty
        // list it becomes null.
        lastActivityId = events != null && !events.isEmpty() ? events.get(events.size() - 1).getActivityId() : null;
    }

    @Override
    public void updateUi() {
        // Stays null for a day brief that has no summary id yet, and then nothing is requested.
        Single<String> loader = null;
        if (!isDayBrief()) {
            loader = LogitechApi.getCircleEventMp4Url(getCurrentEvent());
        } else {
            if (dayBriefLoader.getSelectedSummaryId() != null)
                loader = LogitechApi.getCircleEventsSummaryMp4Url(dayBriefLoader.getSelectedSummaryId());
        }

        // No new URL request starts while the previous one is still emitting.
        if (loader != null && !DisposableUtils.isEmitting(loadSubscription))
            loadSubscription = loader.subscribe(new LogitechEventCallback(this));
    }

    @Override
    public void onCurrentEventChanged(BaseCameraEvent toEvent) {
        if (camera == null)
            return;

        // updateLastActivityId overwrites this right away with the last id from the intent's
        // eventsList, or with null when that list is null or empty.
        lastActivityId = ((CircleEvent) toEvent).getActivityId();
        ArrayList eventsList = getIntent().getParcelableArrayListExtra("eventsList");
        updateLastActivityId(eventsList);
        onEventsLoaded(eventsList);
        scrollToCurrentEvent();
        getScrollListener().setCurrentPage(latestLoadedPage);
        setScrollTracking(true);
    }

    public final boolean isDisplayable(BaseCameraEvent event) {
        Date date = event.getDate();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Example without a full plan: the first event dated today passes, but once
        // addDayBriefItem sets dayBriefAdded, every later event fails.
        boolean isToday = DateUtils.isSameDay(today, calendar);
        return hasFullPlan || (!dayBriefAdded && isToday);
    }

    @Override
    public void showSummary() {
        // Consumes the flag set by cancelDownload or setAuthRequired, so exactly one summary
        // result is ignored.
        if (suppressReload) {
            suppressReload = false;
            return;
        }
        // finishDayBriefGeneration calls dismissProgressDialog before coming back here, and only then
        // does the summary load.
        if (generatingDayBrief && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.startFastAnimation();
            return;
        }

        updateUi();
        // A summary generated from this screen goes straight to playback; otherwise fetchDayBrief
        // requests the summary URL.
        if (generatingDayBrief) {
            generatingDayBrief = false;
            toggleVideoPlayback();
        } else
            fetchDayBrief();
    }

    @Override
    public void onPositionChanged(int position) {
        if (camera == null)
            return;
        hideScreen();
        String deviceId = camera.getAddress();
        // A page request already in flight is left running, and no second one starts.
        if (DisposableUtils.notEmitting(downloadSubscription))
            downloadSubscription = LogitechApi.getInstance().getRecordings(deviceId, lastActivityId).subscribe(new LogitechEventListCallback(this));
    }

    /**
     * Fetch day brief summary and generate url for it
     */
    public final void fetchDayBrief() {
        final String summaryId = dayBriefLoader.getSelectedSummaryId();
        if (summaryId != null) {
            // Disposing first means only the newest summary request reaches its callback.
            DisposableUtils.dispose(dayBriefSubscription);
            dayBriefSubscription = LogitechApi.getCircleEventsSummaryMp4Url(summaryId).subscribe(new LogitechEventNameCallback(this, summaryId));
        } else {
            //summary not already generated, retry
            dayBriefLoader.refresh();
        }
    }

    /**
     * dismissProgressDialog has to run first, or showSummary would only close the dialog again.
     */
    public final void finishDayBriefGeneration() {
        dismissProgressDialog();
        this.showSummary();
    }

    public boolean isDayBrief() {
        return currentEvent instanceof DayBriefEvent;
    }

    public void scrollToCurrentEvent() {
        int i = 0;
        // Scrolls to the first item whose event equals the current one and has the same runtime
        // class, so a day brief and a regular event that compare equal stay distinct; if no item
        // matches, nothing scrolls.
        for (EventItem item : (ArrayList<EventItem>) (ArrayList) items) {
            CircleEvent e = (CircleEvent) item.getEvent();
            boolean isSameType = e.getClass().getName().equals(currentEvent.getClass().getName());
            if (e.equals(currentEvent) && isSameType) {
                eventsDetailsRecycler.scrollToPosition(i);
                break;
            }
            i++;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // cancelDownload also sets suppressReload, so a result that arrives after pausing is
        // dropped once.
        cancelDownload();
    }

    @Override
    public void onDestroy() {
        // Each pending request is disposed before the base teardown so no callback reaches the
        // destroyed activity.
        DisposableUtils.dispose(loadSubscription);
        DisposableUtils.dispose(detailSubscription);
        DisposableUtils.dispose(dayBriefSubscription);
        DisposableUtils.dispose(downloadSubscription);
        super.onDestroy();
    }

    @Override
    public CircleEvent getCurrentEvent() {
        return (CircleEvent) this.currentEvent;
    }

    @Override
    public void setAuthRequired(boolean required) {
        suppressReload = required;
    }

    @Override
    public String formatTitle(BaseCameraEvent toEvent) {
        // A day brief title shows only its day and month.
        return isDayBrief() ? TimeFormatUtils.formatDayMonth(toEvent.getDate()) : super.formatTitle(toEvent);
    }

    @Override
    public void markDateSeen(String shortDate, BaseCameraEvent event) {
        super.markDateSeen(shortDate, event);
        if (isDisplayable(event)) addDayBriefItem((CircleEvent) event);
    }

    @Override
    public void onVideoDownloadRequested(BaseCameraEvent event) {
        // Clearing the flag first keeps saveEventVideo from swallowing the URL this request
        // returns.
        suppressReload = false;
        super.onVideoDownloadRequested(event);
        if (isDayBrief())
            fetchDayBrief();
        else
            subscribeToEventDetails((CircleEvent) event);
    }


    public final void addDayBriefItem(CircleEvent event) {
        dayBriefAdded = true;
        // The day brief copies the event's date and activity id, uses the camera address as
        // accessory id, and is appended at the end of items.
        DayBriefEvent dayBriefEvent = new DayBriefEvent();
        dayBriefEvent.setDayBriefDate(event.getDate());
        dayBriefEvent.setActivityId(event.getActivityId());
        dayBriefEvent.setAccessoryId(camera.getAddress());

        EventItem item = DayBriefItem.of(dayBriefEvent);
        item.setExtra(itemListener);
        items.add(item);
    }

    public final void subscribeToEventDetails(CircleEvent event) {
        DisposableUtils.dispose(detailSubscription);
        detailSubscription = LogitechApi.getCircleEventMp4Url(event).subscribe(new LogitechEventIdCallback(this, event));
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        final String deviceId = savedInstanceState.getString("DEVICE_ID");
        if (deviceId != null) {
            camera = (CircleCamera) AppAccessor.getNetworkService().findDevice(deviceId);
            if (camera != null)
                hasFullPlan = camera.getServicePlanFeatures() != null && camera.getServicePlanFeatures().hasAdvancedFeatures();
        }

        // Without a restored event, dayBriefLoader stays null.
        if (currentEvent != null)
            dayBriefLoader = new CircleSummaryLoader(this);
    }

    public final void saveEventVideo(String url, String name) {
        if (suppressReload) {
            suppressReload = false;
            return;
        }
        // Example: name "abc" saves as "Event-abc.mp4", downloaded with the authentication
        // headers.
        startDownload(url, "Event-" + name + ".mp4", null, AuthHeaders.getAuthHeaders());
    }
}
