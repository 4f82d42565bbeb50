/*
 * Models a paged live camera row that keeps a CameraFeedAdapter in step with the ready cameras.
 * From construction until clear() it observes QBeeController and HAEngineController; each accepted
 * notification applies device add or delete events to the adapter and then calls refreshWithFlag.
 * refreshWithFlag uses hasCameras to rebuild cameraIds, loads them into the adapter when any are
 * ready, and asks the list to rebind, where updateHolder sets visibility, pagers and playback. The
 * screen drives playback through startFeed, pauseFeed, stopFeed and releaseFeed.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import com.dorvovex.internetbox.adapters.CameraFeedAdapter;
import com.dorvovex.internetbox.controller.camera.LogitechController;
import com.dorvovex.internetbox.controller.camera.QBeeController;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.model.DeviceUpdateEvent;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHQbeeLiveFeed;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class RVModelQbeeLiveFeed extends BaseRecyclerViewItem implements Observer {

    /**
     * Rebuilt by loadCameraIds and by onDeviceUpdate; refreshWithFlag calls updateAdapter only
     * after hasCameras returned true, so the list is set and non-empty there.
     */
    private List<String> cameraIds;
    private int currentPosition;
    private CameraFeedAdapter adapter;
    /**
     * One-shot flag read and cleared by the next updateHolder; every refreshWithFlag call in this
     * class passes false.
     */
    private boolean needsRefresh;
    private boolean paused;

    private QBeeController qbeeController;
    private HAEngineController haEngineController;
    /**
     * Read once here; when true, the adapter is built in that mode and the camera list is just the
     * device id from the activity intent.
     */
    private boolean fromDeviceInfo;

    public RVModelQbeeLiveFeed(ListItemContent content) {
        super(content);

        viewType = RecyclerViewListItemType.TYPE_QBEE_LIVE_FEED;

        fromDeviceInfo = NavigationUtils.isDeviceControlShown();
        adapter = new CameraFeedAdapter(fromDeviceInfo);
        qbeeController = IBAppHolder.getQBeeController();
        haEngineController = IBAppHolder.getHAEngineController();
        refreshWithFlag(false);

        qbeeController.addObserver(this);
        haEngineController.addObserver(this);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void update(Observable o, Object arg) {
        // Precedence groups this as QBee OR (HAEngine AND event): any QBeeController notification
        // triggers a refresh, while HAEngineController ones do only when they carry a
        // DeviceUpdateEvent.
        if (o instanceof QBeeController
                || o instanceof HAEngineController && arg != null && arg instanceof DeviceUpdateEvent) {
            onDeviceUpdate(arg);
            refreshWithFlag(false);
        }
    }

    /**
     * The adapter is reloaded only when cameras are ready, but the flag is stored and a rebind
     * with payload is requested in every case.
     */
    private void refreshWithFlag(boolean needsRefresh) {
        if (hasCameras()) {
            updateAdapter();
        }

        this.needsRefresh = needsRefresh;
        refreshItemOnListWithPayload();
    }

    @Override
    protected void updateHolder(VHBase holder) {
        VHQbeeLiveFeed feedHolder = (VHQbeeLiveFeed) holder;
        if (feedHolder != null) {
            if (!feedHolder.isAdapterSet()) {

                feedHolder.setAdapter(adapter);
                feedHolder.setPageIndicatorListener(numberOfTile -> bindPageIndex(feedHolder, numberOfTile));
            }

            boolean cameraLoaded = hasCameras();
            // Pagers need at least two items in the adapter, e.g. 3 loaded cameras show them,
            // while 1 camera or no ready set hides them.
            boolean showPagers = cameraLoaded && getCameraCount() > 1;

            // only set visibility if the visibility is not the same or we have a refresh flag
            boolean shouldSetVisible = (cameraLoaded != isVisible()) || needsRefresh;
            // E.g. cameras loaded while the row is hidden gives true != false, so it becomes
            // visible; no cameras while already hidden sets nothing.
            if (shouldSetVisible) {
                // visible when cameras are loaded or a refresh was requested
                setVisibleWithoutUpdate(cameraLoaded || needsRefresh);
            }

            // after setting the visibility, remove the refresh flag
            needsRefresh = false;

            bindVisibility(feedHolder, showPagers);

            // Skipped while paused, because pauseFeed already released the current feed.
            if (cameraLoaded && !paused) {

                adapter.stopCurrentIfNotPlaying();
            }
        }
    }


    private void bindPageIndex(VHQbeeLiveFeed holder, int numberOfTile) {
        setCurrentPosition(numberOfTile);
        bindFeed(holder);
    }

    private void bindVisibility(VHQbeeLiveFeed holder, boolean showPagers) {
        holder.setPagerVisible(showPagers);
        bindFeed(holder);
    }

    private void bindFeed(VHQbeeLiveFeed holder) {
        holder.setPageIndicator(getCameraCount(), getCurrentPosition());
    }

    public void startFeed() {
        if (adapter != null) {
            adapter.startCurrent();
        }
    }

    /**
     * Rebinds with fresh camera data first, then clears paused so later binds run
     * stopCurrentIfNotPlaying again.
     */
    public void stopFeed() {
        refreshWithFlag(false);
        if (adapter != null) {
            adapter.stopCurrentIfNotPlaying();
            paused = false;
        }
    }

    public void pauseFeed() {
        if (adapter != null) {
            adapter.releaseCurrent();
            paused = true;
        }
    }

    public void releaseFeed() {
        if (adapter != null) {
            adapter.startCurrent();
        }
    }

    /**
     * Must run when the row is discarded, since both controllers keep this model as an observer
     * until it is removed here.
     */
    @Override
    public void clear() {
        super.clear();
        qbeeController.deleteObserver(this);
        haEngineController.deleteObserver(this);
    }

    /**
     * Incremental changes apply only once the adapter holds items; before that, the following
     * updateAdapter loads the whole list. An added camera goes in at its index in the controller's
     * camera id list, e.g. position 2 in that list inserts at adapter position 2; indexOf gives -1
     * for an id that is absent, and that value is passed on as is.
     */
    private void onDeviceUpdate(Object arg) {
        if (arg != null && arg instanceof DeviceUpdateEvent) {
            if (adapter.isLoaded()) {
                DeviceUpdateEvent updateEvent = (DeviceUpdateEvent) arg;
                HAEngineController.EventType eventType = updateEvent.getEventType();
                String deviceId = updateEvent.getDeviceId();

                // Takes the controller's unfiltered list; the refreshWithFlag that follows in
                // update rebuilds it through loadCameraIds.
                cameraIds = IBAppHolder.getHAEngineController().getCameraIds();

                if (HAEngineController.EventType.DEVICE_ADDED.equals(eventType)) {
                    int index = cameraIds.indexOf(deviceId);
                    adapter.insertItem(deviceId, index);
                } else if (HAEngineController.EventType.DEVICE_DELETED.equals(eventType)) {
                    adapter.removeItem(deviceId);
                }
            }
        }
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        adapter.selectPage(currentPosition);
    }


    @Override
    public void onViewHolderAttachedToWindow() {
        if (hasCameras()) {
            adapter.setCurrentPlaying(true);
        }
    }


    /**
     * Outside the active main tab no cameras are reported, so refreshWithFlag leaves the adapter
     * alone and updateHolder can hide the row.
     */
    private boolean hasCameras() {
        if (NavigationUtils.isMainTabActive(fromDeviceInfo)) {
            boolean hasCameras = loadCameraIds();
            Log.d(this, "<ENCODED>1yK2tbSo8DX5jmmhW0fugu/NkWj6Q3GldZsa3R9QilBWfY0R7fCshHlBQDNf3Idw</ENCODED>", hasCameras);
            return hasCameras;
        }
        Log.d(this, "<ENCODED>Z+mr2BNDpRL0EMntWedyy9vwv2s60LfJpoZGCjDEfN8zS/ym7L6ecQKaKH98WxioNV0cZmZd2Y0yzlkm7VbemQ==</ENCODED>");
        return false;
    }

    /**
     * Shares the instance lock with updateAdapter, so the two do not interleave on one model. A
     * camera that is not usable or not ready is dropped when its own controller has finished
     * loading; any other such camera clears the list and returns false. E.g. ids [a, b] with b not
     * ready while its controller still loads returns false; once that loading has finished, b is
     * removed and true is returned for [a].
     */
    private synchronized boolean loadCameraIds() {
        HAEngineController haEngineController = IBAppHolder.getHAEngineController();
        LogitechController logicController = IBAppHolder.getLogitechController();

        if (fromDeviceInfo) {
            cameraIds = new ArrayList<>();
            cameraIds.add(getDeviceIdFromIntent());
        } else {
            cameraIds = haEngineController.getCameraIds();
            Log.d(this, "<ENCODED>rOcy210UUByMvvu4sRtuOMrd8MJq2Hj+i/ureVHF1eWxm6sQ2FiMIBsdyGcaEnOjPVbVKJcGlBhLulAf39m0IA==</ENCODED>", cameraIds.size());
        }

        // check whether every camera is ready
        for (Iterator<String> iterator = cameraIds.iterator(); iterator.hasNext(); ) {
            String id = iterator.next();
            Device device = haEngineController.findAnyDeviceById(id);
            if (!logicController.isDeviceUsable(device) || !qbeeController.isDeviceReady(device)) {

                if ((DeviceUtils.isLogitechCameraDevice(device) && logicController.isLoadingFinished()) ||
                        (DeviceUtils.isQbeeCameraDevice(device) && qbeeController.isLoadingFinished())) {
                    Log.d(this, "<ENCODED>QCY51NE73zbCvkrqjyYGVX7VHO8KqQjA9gE7rsGHmCNFp2zngOTa67ya1i91XJPdMdD/WN1iZseTnEOFQ6V8QYRSqcLCuxLA8rWtRrrkWZc=</ENCODED>", id);
                    iterator.remove();
                } else {
                    Log.d(this, "<ENCODED>Kiz88b4Qh2OonE4n1VJClwmm+WGILHTBL+OmZ0DlzAwb0szWO3jx1M5HnZOOtfYNyILP8zn98BJKQaHag0OiMQ==</ENCODED>", id);
                    // if a camera is not ready there is no need to show anything
                    cameraIds.clear();
                    return false;
                }
            }
        }
        Log.d(this, "<ENCODED>mN53nguksL1byubqtMeB+RMwY8IUTgF7ucstajaDyO0UTBlkFLGnXarK2u+8lH71uivdzrI+vf1tmoXhUyEevA==</ENCODED>", cameraIds.size());
        return !cameraIds.isEmpty();
    }

    /**
     * Reloads when the adapter has no items or the counts differ, e.g. 3 ids against 2 URLs
     * reloads, while 3 against 3 keeps the current items even if the ids changed.
     */
    public synchronized void updateAdapter() {
        Log.d(this, "<ENCODED>4lGcRKzcPPp0y+ExKQlZUet+M4cIOuZanlm1Y4Gq0EiPlmH3A4r41aI5MwVj4suA</ENCODED>", cameraIds.size(), adapter.getUrls().size(), adapter.getCount());
        if (!adapter.isLoaded() ||
                (cameraIds.size() != adapter.getUrls().size())) {
            adapter.setItems(cameraIds);
            Log.d(this, "update cameraIds adapter init", cameraIds.size(), IBAppHolder.getQBeeController().isAvailable(), IBAppHolder.getLogitechController().isAvailable());
        }
    }

    /**
     * Expects the current activity to have been started with extras; the id is read from the
     * DEVICE_INFO key.
     */
    private String getDeviceIdFromIntent() {
        return AppHolder.getCurrentActivity().getIntent().getExtras().getString("DEVICE_INFO");
    }

    public int getCameraCount() {
        return adapter.getCount();
    }

}
