/*
 * Drives a swipeable live camera feed row. It works out which cameras to show, keeps a
 * CameraFeedPagerAdapter in step with them and binds that adapter plus page dots to the view
 * holder. loadCameraIds rebuilds the camera list and is reached through isFeatureEnabled;
 * syncAdapterCameras then pushes the list to the adapter. reloadCameras runs this chain and then
 * redraws the row. The item observes the camera controller and the device sync from construction
 * until clear, and each relevant notification applies adapter changes before reloading.
 */
package app.home.listitem;

import com.dorvovex.internetbox.model.DeviceUpdateEvent;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraLiveFeed;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import app.adapters.CameraFeedPagerAdapter;
import app.home.sections.ListItemContent;
import app.home.recycler.adapters.HomeListItemType;
import app.camera.events.ListItemViewHolder;
import app.camera.control.QBeeCameraController;
import app.camera.control.ConnectionStatus;
import app.sync.redis.RedisDeviceSync;
import app.ui.AppAccessor;
import app.ui.NavigationUtils;
import app.device.util.DeviceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class CameraLiveFeedItem extends ListItem implements Observer {

    public QBeeCameraController cameraManager;
    public RedisDeviceSync deviceRepository;
    public CameraFeedPagerAdapter adapter;

    /**
     * Set by startStreaming and cleared by stopStreaming. While it is false, updateHolder calls
     * hideCurrent on the adapter.
     */
    public boolean playing;
    /**
     * Null until loadCameraIds first runs. syncAdapterCameras needs it set, and reloadCameras
     * ensures this by calling it only after isFeatureEnabled returned true.
     */
    public List<String> cameraIds;
    public int position;

    public CameraLiveFeedItem(ListItemContent content) {
        super(content);
        this.viewType = HomeListItemType.TYPE_CAMERA_LIVE_FEED;
        adapter = new CameraFeedPagerAdapter(NavigationUtils
                .isDeviceControlActive());
        cameraManager = AppAccessor.getAutomationStore();
        deviceRepository = AppAccessor.getNetworkService();
        reloadCameras();
        cameraManager.addObserver(this);
        deviceRepository.addObserver(this);
    }

    public int getPosition() {
        return position;
    }

    public final int getCameraCount() {
        return adapter.getCount();
    }

    @Override
    public void clear() {
        cameraManager.deleteObserver(this);
        deviceRepository.deleteObserver(this);
    }

    public final String getDeviceIdFromIntent() {
        // Reads the "DEVICE_INFO" string extra of the current activity's intent, which is the only
        // id loadCameraIds seeds its list with.
        return AppHolder.getCurrentActivity().getIntent().getExtras().getString("DEVICE_INFO");
    }

    public final boolean isFeatureEnabled() {
        // Outside the matching activity, cameraIds is not rebuilt and the feature reports off.
        if (NavigationUtils.isCurrentActivityOf(true)) {
            boolean isFeatureEnabled = loadCameraIds();
            Log.d(this, "<ENCODED>krqga5NkC+JYQEAEnTgcuCGp6CuOTkzUKqzOGcmej7nmvMlucMX0fa6fP47MeOcF</ENCODED>", isFeatureEnabled);
            return isFeatureEnabled;
        } else {
            Log.d(this, "<ENCODED>IJuiHKs6HSZQ1KMPiyMptwm//GhrP77mPxNBte9jFetPX1arhJrp+Rk+nXKiLZa/5nOm6o15+498xIgnz48vtA==</ENCODED>");
            return false;
        }
    }

    public void startStreaming() {
        if (adapter != null) {
            adapter.pauseCurrent();
            this.playing = true;
        }
    }

    public void stopStreaming() {
        reloadCameras();
        if (adapter != null) {
            adapter.hideCurrent();
            this.playing = false;
        }
    }

    public void pauseStreaming() {
        if (adapter != null) {
            adapter.resumeCurrent();
        }
    }

    public final void reloadCameras() {
        // isFeatureEnabled also rebuilds cameraIds, so the adapter is synced only with a fresh,
        // non-empty list. The redraw happens either way.
        if (isFeatureEnabled()) {
            syncAdapterCameras();
        }
        refreshItemOnListWithPayload();
    }

    public final synchronized void syncAdapterCameras() {
        Log.d(this, "update cameraIds", cameraIds.size(), adapter.getCameraIds().size(), adapter.getCount());

        // If the adapter has holders and the same number of ids, it counts as already synced. Only
        // a change in count makes the adapter take the new list.
        if (adapter.hasHolders() && (cameraIds.size() == adapter.getCameraIds().size())) {
            return;
        }

        adapter.setCameraIds(cameraIds);
        Log.d(this, "update cameraIds adapter init", cameraIds.size(), AppAccessor.getAutomationStore()
                .isSessionAuthorized(), AppAccessor.getScheduleStore().isAuthorized());
    }

    @Override
    public void onViewHolderAttachedToWindow() {
        if (isFeatureEnabled()) {
            adapter.setCurrentVisible(true);
        }
    }

    @Override
    public void update(Observable observable, Object change) {
        // Refreshes on any QBeeCameraController change, on DeviceUpdateEvents from the device sync, or
        // on a Device notification. Other sync notifications are ignored.
        boolean cameraManagerShouldUpdate =
                (observable instanceof QBeeCameraController) ||
                        (observable instanceof RedisDeviceSync &&
                                change instanceof DeviceUpdateEvent) ||
                        (observable instanceof Device);

        if (cameraManagerShouldUpdate) {
            // The adapter changes for the event are applied before the reload rebuilds cameraIds
            // and resyncs the adapter.
            handleDeviceEvent(change);
            reloadCameras();
        }
    }

    @Override
    public void updateHolder(ListItemViewHolder holder) {
        VHCameraLiveFeed feedHolder = (VHCameraLiveFeed) holder;
        if (feedHolder != null) {
            // The pager adapter and the page listener are attached once per holder. On a page
            // change the position is stored, the adapter selects that page and the dots are
            // redrawn.
            if (!feedHolder.isAdapterSet()) {
                feedHolder.setPagerAdapter(adapter);
                feedHolder
                        .setPageChangeListener((VHCameraLiveFeed.PageChangeListener) position -> {
                            setPosition(position);
                            updateFeed(feedHolder);
                        });
            }
            final boolean isFeatureEnabled = isFeatureEnabled();
            // Dots show only when there is more than one camera. For example, 3 cameras give
            // visible dots with 3 states, while 1 camera hides them.
            boolean isMultiple = isFeatureEnabled && getCameraCount() > 1;
            // Visibility is changed without requesting another redraw, because this already runs
            // during a bind.
            boolean triggerUpdate = isVisible() != isFeatureEnabled;
            if (triggerUpdate) {
                setVisibleWithoutUpdate(isFeatureEnabled);
            }
            updateFeedWithVisibility(feedHolder, isMultiple);
            if (isFeatureEnabled && !playing) {
                adapter.hideCurrent();
            }
            // The separator shows only when device control is not active, the same flag the
            // adapter was created with.
            feedHolder.setSeparatorVisible(!NavigationUtils.isDeviceControlActive());
        }
    }

    public final void updateFeedWithVisibility(VHCameraLiveFeed feedHolder, boolean dotsVisible) {
        feedHolder.setDotsVisible(dotsVisible);
        updateFeed(feedHolder);
    }

    public final void updateFeed(VHCameraLiveFeed feedHolder) {
        feedHolder.setDotsState(getCameraCount(), getPosition());
    }

    public final void handleDeviceEvent(Object eventData) {
        // Only DeviceUpdateEvents are handled, and only once the adapter has holders to change.
        if (eventData instanceof DeviceUpdateEvent && adapter.hasHolders()) {
            DeviceUpdateEvent event = (DeviceUpdateEvent) eventData;
            RedisDeviceSync.EventType eventType = event.getEventType();
            String deviceId = event.getDeviceId();
            // cameraIds is replaced by every camera id the device sync knows. The insert index
            // below is the device's place in that list, or -1 if it is absent.
            cameraIds = AppAccessor.getNetworkService().getCameraIds();
            Device device = AppAccessor.getNetworkService().findDeviceOrNew(deviceId);
            // An added device is inserted when online and removed when offline. A deleted device
            // is removed, and any other event type changes nothing.
            if (RedisDeviceSync.EventType.DEVICE_ADDED.equals(eventType) && device != null) {
                if (device.isOnline()) {
                    int deviceIndex = cameraIds.indexOf(deviceId);
                    adapter.addCamera(deviceId, deviceIndex);
                } else {
                    adapter.removeCamera(deviceId);
                }
            } else if (RedisDeviceSync.EventType.DEVICE_DELETED.equals(eventType)) {
                adapter.removeCamera(deviceId);
            }
        }
    }

    public final void setPosition(int position) {
        this.position = position;
        adapter.selectPage(position);
    }

    // Keeps only cameras that have a controller; a camera in neither state aborts the whole load.
    public final synchronized boolean loadCameraIds() {
        RedisDeviceSync network = AppAccessor.getNetworkService();
        cameraIds = new ArrayList<>();
        // The list is seeded with the single id from the intent, so it ends with at most one
        // camera.
        cameraIds.add(getDeviceIdFromIntent());
        Iterator<String> iterator = cameraIds.iterator();
        while (iterator.hasNext()) {
            String cameraId = iterator.next();
            Device device = network.findDeviceOrNew(cameraId);
            ConnectionStatus connectionState = DeviceUtils.getCameraController(device);
            if (connectionState == null) {
                Log.d(this, "<ENCODED>nCmX1COLsm5MLheeYRhznJwaqBSCsBE1p/KXMF/cWOkuFDEMFHOKBxAYPZeuVlyBbhl+RNxr53eZcXYCNqW/Bg==</ENCODED>", cameraId);
                iterator.remove();
                continue;
            }
            // Reachable cameras stay, while unreachable and controller-less ones are dropped. For
            // the one seeded id, the result is true only when it is reachable.
            if (connectionState.isReachable()) continue;
            if (connectionState.isUnreachable()) {
                Log.d(this, "<ENCODED>0NIVcAtE57VXFtnqE4AZ4SQpf/w/D219WGmryqZsf0Zw39yDA+EfuvnhFOFNp1p7XQ8qpiZTl6KUmBc9qEBE+plmByVghtR+uqxkkOSnr+I=</ENCODED>", cameraId);
                iterator.remove();
                continue;
            }
            Log.d(this, "<ENCODED>FgPzHoNXEOtsyrYheeXRcbIhKBQnQeUAsx5OmSUFC58krjs8s9xgDTGLQOuLgPl3gXaU8CzAajDpceEO7SJVNg==</ENCODED>", cameraId);
            cameraIds.clear();
            return false;
        }

        Log.d(this, "<ENCODED>PjOkDEU2XIOoA5cP/ADw3Jl/TwDchoDAFx5hTepCbFsIuRt/GIGz62T5CT7RH1SfsL+gLfpi7wY9U8WGmCSt+A==</ENCODED>", this.cameraIds.size());
        return !this.cameraIds.isEmpty();
    }

}
