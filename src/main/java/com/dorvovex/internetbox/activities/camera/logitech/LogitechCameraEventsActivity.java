/*
 * Lists a Circle camera's recordings page by page, using the last event's activity id as the
 * cursor, adds day brief entries after date headers, and deletes selected events through
 * LogitechApi. onCreate reads the camera from the intent extras, and onResume loads page 0 when
 * the list is empty. Deletion runs in two steps: onDeleteSuccess sends deleteActivities, and
 * onDeleteFinished removes the items, recomputes the cursor, reloads the list and notifies camera
 * observers. Tapping an event opens LogitechCameraEventDetailActivity, which receives DEVICE_ID
 * through onEventsReady.
 */
package com.dorvovex.internetbox.activities.camera.logitech;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.camera.BaseCameraEventsActivity;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.dorvovex.internetbox.model.retrofit.CircleEvent;
import com.dorvovex.internetbox.model.retrofit.DayBriefEvent;
import com.weldenor.commonutilityandroid.analytics.TrackNavigation;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.redisconnectionlibrary.models.devices.CircleCamera;

import app.api.LogitechApi;
import app.camera.control.QBeeCameraController;
import app.camera.events.logitech.LogitechEventsListCallback;
import app.camera.events.logitech.LogitechEventsRefreshCallback;
import app.json.ErrorConsumer;
import app.model2.ServicePlan;
import app.model2.ServicePlanFeatures;
import app.ui.AppAccessor;
import org.apache.commons.lang3.time.DateUtils;
import app.ui.DialogFactory;
import app.ui.camera.items.DayBriefItem;
import app.ui.camera.items.EventDetailItem;
import app.ui.camera.items.EventItem;

import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Lists the recorded events of a Logitech Circle camera, including day brief entries.
 */
@TrackNavigation(pathId = R.string.analytics_RecordingsList, navigationLvl = 2)
public class LogitechCameraEventsActivity extends BaseCameraEventsActivity {
    /**
     * When true, isDisplayable accepts every event, so each date header gets a day brief item.
     */
    public boolean hasFullPlan;
    /**
     * Cursor for getRecordings, holding the activity id of the last loaded event.
     */
    public String lastActivityId;
    public boolean dayBriefAdded = false;
    /**
     * Captured once at construction, so "today" means the day this activity was created.
     */
    public Calendar today = Calendar.getInstance();
    public CircleCamera camera;
    public Disposable loadSubscription;
    public Disposable eventsSubscription;

    @Override
    public int getTitleRes() {
        // Maps the plan to an info string; returns 0 when the features or plan are null, or when
        // the plan is none of the three cases.
        ServicePlanFeatures planFeatures = camera.getServicePlanFeatures();
        ServicePlan plan = planFeatures != null ? planFeatures.getPlan() : null;
        if (plan != null) {
            switch (plan) {
                case FREE:
                    return R.string.LogitechRecordingsInfoNoSubscription;
                case BASIC:
                    return R.string.LogitechRecordingsInfoBasicSubscription;
                case PREMIUM:
                    return R.string.LogitechRecordingsInfoPremiumSubscription;
            }
        }
        return 0;
    }

    @Override
    public Class getEventClass() {
        return LogitechCameraEventDetailActivity.class;
    }

    public void readCameraFromIntent() {
        Bundle extras = getIntent().getExtras();
        // If DEVICE_ID is missing or matches no device, camera stays null and onCreate marks the
        // activity for finishing.
        String deviceId = extras.getString("DEVICE_ID");
        if (deviceId != null) {
            camera = (CircleCamera) AppAccessor.getNetworkService().findDevice(deviceId);
            if (camera != null) {
                title = camera.getName();
                ServicePlanFeatures planFeatures = camera.getServicePlanFeatures();
                hasFullPlan = planFeatures != null && planFeatures.hasAdvancedFeatures();
            }
        }
    }

    public final boolean isDisplayable(BaseCameraEvent event) {
        Date date = event.getDate();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        boolean isToday = DateUtils.isSameDay(today, calendar);
        return hasFullPlan || (!dayBriefAdded && isToday);
    }

    public final void updateLastActivityId() {
        EventItem lastEvent = null;
        // Keeps the last EventDetailItem, skipping day brief items and headers; if there are none,
        // lastActivityId is left unchanged.
        for (AbstractRecyclerItem item : items)
            if (item instanceof EventDetailItem)
                lastEvent = (EventDetailItem) item;
        if (lastEvent != null)
            lastActivityId = ((CircleEvent) lastEvent.getEvent()).getActivityId();
    }

    @Override
    public void onDeleteSuccess(List<BaseCameraEvent> events) {
        super.onDeleteSuccess(events);
        if (camera == null)
            return;
        String deviceId = camera.getAddress();
        // No delete request is sent while the previous one is still emitting; completion calls
        // onSuccess(null) and failure goes to handleError.
        if (DisposableUtils.notEmitting(eventsSubscription)) {
            ErrorConsumer errorConsumer = new LogitechEventsRefreshCallback(this, this, events);
            eventsSubscription = LogitechApi.getInstance().deleteActivities(deviceId, events)
                    .subscribe(() -> errorConsumer.onSuccess(null), errorConsumer::handleError);
        }
    }

    @Override
    public void onDeleteFinished(List<BaseCameraEvent> removedList) {
        DialogFactory.dismissCurrentDialog();
        setEditMode(false);
        // Recomputing the cursor before onPageChanged makes the reload request recordings after
        // the last remaining event.
        removeEvents(removedList);
        updateLastActivityId();
        onPageChanged(0);
        camera.notifyObservers(QBeeCameraController.CameraEventType.CAMERA_EVENTS_CHANGE);
    }

    public final void setLastActivityIdFrom(List<CircleEvent> events) {
        // Example: for [A, B, C] the cursor becomes C's id; for a null or empty list it becomes
        // null.
        lastActivityId = events != null && !events.isEmpty() ? events.get(events.size() - 1).getActivityId() : null;
    }

    @Override
    public void onPageChanged(int nextPage) {
        if (camera == null)
            return;
        hideScreen();
        String deviceId = camera.getAddress();
        // Any load in flight is disposed, so only the newest page request reaches its callback.
        DisposableUtils.dispose(loadSubscription);
        loadSubscription = LogitechApi.getInstance()
                .getRecordings(deviceId, lastActivityId)
                .subscribe(new LogitechEventsListCallback(this));
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calls initActivity in place of super.onCreate, which is why the missing-super lint
        // warning is suppressed; with no camera, views are never initialised.
        super.initActivity(savedInstanceState, getLayoutResId());
        readCameraFromIntent();
        if (camera != null) {
            applyExitTransition();
            initViews();
        } else
            wasFinishRequested = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isPaused) {
            setTitle(title);
            // Reloading only an empty list keeps the loaded pages when the activity resumes.
            if (items.size() == 0) {
                onPageChanged(0);
            }
        }
    }

    @Override
    public void onEventsReady(int page, Bundle args) {
        // Passes camera.getId() under DEVICE_ID; the detail screen's restoreState looks the camera
        // up by this key.
        args.putString("DEVICE_ID", camera.getId());
    }

    @Override
    public EventItem createItem(BaseCameraEvent event) {
        return EventDetailItem.of(event);
    }

    @Override
    public void addDateHeader(String shortDate, BaseCameraEvent event) {
        super.addDateHeader(shortDate, event);
        if (isDisplayable(event)) addDayBriefItem((CircleEvent) event);
    }

    public final void addDayBriefItem(CircleEvent event) {
        dayBriefAdded = true;
        // The day brief item takes clickListener as its attachment and is appended after the date
        // header just added.
        EventItem item = DayBriefItem.of(DayBriefEvent.create(event));
        item.setAttachment(clickListener);
        items.add(item);
    }

    @Override
    public boolean isRemovable(AbstractRecyclerItem item) {
        return item instanceof DayBriefItem;
    }
}
