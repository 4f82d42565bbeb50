/*
 * Lists the recording events of one QBee camera. onCreate sets the close action and takes the
 * controller, then looks up the camera by the DEVICE_INFO extra. If no camera is found, it only
 * requests finish. On resume with an empty list, onPageChanged(0) fetches the first page through
 * the controller. Results arrive through the static onEventsRetrieved and onEventsUpdated into
 * onEventsLoaded. Deletion sends the events to the controller, and when it finishes, camera
 * observers are told CAMERA_EVENTS_CHANGE.
 */
package com.dorvovex.internetbox.activities.camera.qbee;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.camera.BaseCameraEventsActivity;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.dorvovex.internetbox.model.retrofit.Camera;
import com.weldenor.commonutilityandroid.analytics.TrackNavigation;

import app.camera.qbee.handlers.CameraEventsDeleteCallback;
import app.camera.qbee.handlers.CameraEventsListCallback;
import app.camera.qbee.handlers.CameraEventsPageCallback;
import app.camera.control.QBeeCameraController;
import app.ui.camera.items.EventBriefItem;
import app.ui.camera.items.EventItem;

import java.util.List;

@TrackNavigation(navigationLvl = 2, pathId = R.string.analytics_RecordingsList)
public class QBeeCameraEventsActivity extends BaseCameraEventsActivity {

    public Camera camera;
    public QBeeCameraController service;

    public Integer deviceId;

    /**
     * Passes the retrieved events to the activity.
     *
     * @param events
     *            the retrieved events
     */
    public static void onEventsRetrieved(QBeeCameraEventsActivity instance, List events) {
        instance.onEventsLoaded(events);
    }

    /**
     * Passes the updated events to the activity.
     *
     * @param events
     *            the updated events
     */
    public static void onEventsUpdated(QBeeCameraEventsActivity instance, List events) {
        instance.onEventsLoaded(events);
    }

    @Override
    public Class getEventClass() {
        return QbeeCameraEventDetailActivity.class;
    }

    public void loadCameraEvents() {
        service.fetchEvents(new CameraEventsListCallback(this, this));
    }

    public void loadCamera() {
        // Bundle.getInt yields 0 when the key is absent, so deviceId is non-null once this line
        // runs.
        deviceId = getIntent().getExtras().getInt("DEVICE_INFO");
        camera = service.findCameraById(deviceId);
        if (camera != null) {
            // The camera name goes into the title field only when the lookup succeeded.
            title = camera.getName();
        }
    }

    @Override
    public void onDeleteSuccess(List<BaseCameraEvent> events) {
        super.onDeleteSuccess(events);

        // The superclass step runs first; the callback keeps the same event list for the finishing
        // step.
        service.deleteEvents(events, new CameraEventsDeleteCallback(this, this, events));
    }

    @Override
    public void onDeleteFinished(List<BaseCameraEvent> events) {
        super.onDeleteFinished(events);
        // Lets other camera observers know that the event list changed after a delete.
        camera.notifyObservers(QBeeCameraController.CameraEventType.CAMERA_EVENTS_CHANGE);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        finishActions = new String[]{"com.dorvovex.internetbox.killQBee"};
        super.initActivity(savedInstanceState, getLayoutResId());

        service = application.getQBeeCameraController();
        loadCamera();

        if (camera != null) {
            applyExitTransition();
            initViews();
        } else {
            // Views are not initialised when no camera matches the id.
            wasFinishRequested = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isPaused) {
            setTitle(camera.getName());
            // The first page is fetched only when the list is empty, so a return to this screen
            // keeps the already loaded items.
            if (items.size() == 0) {
                onPageChanged(0);
            }
        }
    }

    @Override
    public void onPageChanged(int offset) {
        hideScreen();
        // After loadCamera, deviceId is never null, so this branch is taken. The loadCameraEvents
        // path is reached only if deviceId was not yet set.
        if (deviceId != null) {
            service.fetchEventPage(String.valueOf(deviceId), offset, new CameraEventsPageCallback(this));
        } else {
            loadCameraEvents();
        }
    }

    @Override
    public void onEventsReady(int startIndex, Bundle navigationBundle) {
        // The detail screen receives the camera id under the same DEVICE_INFO key used here.
        navigationBundle.putInt("DEVICE_INFO", deviceId);
    }

    @Override
    public EventItem createItem(BaseCameraEvent event) {
        return EventBriefItem.of(event);
    }

    @Override
    public int getTitleRes() {
        return R.string.QbeeRecordingsInfo;
    }

}
