/*
 * Keeps the app's cameras by id, with their last reported device status, and drives the viewer of
 * the shared home-monitor singleton. Viewer state lives in three fields: viewingMac for the
 * watched camera, viewerStopped, and keepViewerOpen for an empty viewer. The start methods set
 * these fields, and stopViewerIfIdle stops the monitor only when all three show it is unused.
 * Mute, two-way audio and proxy calls reach the monitor only while the viewer runs. updateCameras
 * merges server lists into the map, and the open methods broadcast a screen action for a camera
 * id.
 */
package app.camera.control;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.model.CameraStatus;
import com.dorvovex.internetbox.model.retrofit.Camera;
import com.weldenor.commonclient.HomeMonitor;
import com.weldenor.commonclient.model.Device;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.CommonCamera;

import app.api.InternetBoxConfig;
import app.ui.AppAccessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Responsible for controlling {@link HomeMonitor}
 */
public class CameraManager implements CommonCamera.HomeMonitorControllerInterace {
    /**
     * Set in the instance initializer, which runs before the constructor body, so it is already
     * available when initMonitor runs.
     */
    public final InternetBoxApplication app;

    /**
     * A LinkedHashMap keeps ids in first-insertion order, which is the order findCameraByMac
     * searches and updateCameras walks when removing.
     */
    public Map<Integer, Camera> cameras = new LinkedHashMap<>();
    /**
     * May hold ids that are not yet in cameras. updateCameras copies the port from here when such
     * a camera arrives.
     */
    public Map<Integer, CameraStatus> cameraStatuses = new HashMap<>();

    /**
     * Mac of the watched camera, or null. While it is set, startViewer ignores new calls until
     * clearViewing resets it.
     */
    public String viewingMac;
    /**
     * Starts true because no viewer runs until one of the start methods clears it.
     */
    public boolean viewerStopped = true;

    // Keeps an empty viewer running while no camera is being viewed
    public boolean keepViewerOpen;

    {
        app = AppAccessor.getApp();
    }

    /**
     * The monitor is configured before its viewer is initialized, so the server url and listeners
     * are in place first.
     */
    public CameraManager() {
        initMonitor();
        initViewer();
    }

    public final void initMonitor() {
        Log.d(this, "<ENCODED>yaVL+vD9n/Tzk7WtwfcI0glaGVP/HNVxMQO9iUY7oE6V5P8M5pko9hLcR8XizyZf</ENCODED>");
        HomeMonitor monitor = getMonitor();
        // The static server url is set from the current config value each time the monitor is
        // initialized.
        configureServerUrl();
        monitor.setConnectionStatusCallbackReference(new ConnectionStatusListener(this));
        monitor.setErrorCallbackReference(new HomeMonitorErrorListener(this));
        Log.d(this, "<ENCODED>OIvmh1r+knZzyNcyRLhEdfrn4vId1zHOxVKkZ7R/39+3yAxK/q4CbMxCC0VoSFsS</ENCODED>");
    }

    public final void initViewer() {
        Log.d(this, "<ENCODED>DnMXVFJsD5kgq71riFtiky2Em5ZI5omAVVjBZ5yyoRs=</ENCODED>");
        getMonitor().initViewer();
        Log.d(this, "<ENCODED>bN+sfknFpN51SupIhe8LLl0RP9b78HT2Go8w5gn+xsY=</ENCODED>");
    }

    public Map<Integer, Camera> getCameras() {
        return cameras;
    }

    public boolean isViewerStopped() {
        return viewerStopped;
    }

    /**
     * Called after each viewer start so audio begins muted. Does nothing while the viewer is
     * stopped.
     */
    public final void muteAllIfRunning() {
        if (!viewerStopped) {
            Log.d(this, "<ENCODED>xQEpXVrjIiPAFdh2LIlS66dcMKokmD1TRyza6zdr5aujjxoy3EHpa3DtafujGSpR</ENCODED>");
            getMonitor().muteAll();
        }
    }

    public final void configureServerUrl() {
        HomeMonitor.setServerUrl(InternetBoxConfig.getNasAppUrl());
    }

    public Camera getCamera(int id) {
        return cameras.get(id);
    }

    /**
     * Example: with the viewer stopped, startViewer("A") records A and starts the monitor. A later
     * call with "B" is ignored until clearViewing. If an empty viewer is already running, the
     * monitor is reinitialized with the mac instead of started again.
     */
    public void startViewer(String mac) {
        if (viewingMac == null) {
            viewingMac = mac;
            Log.d(this, "<ENCODED>8fGszOgJ+XBtweLg+46Y93F5atc2bJFcGbXZlxAAtoR4Wh6bLBHQW6khem6CXdBA</ENCODED>");
            if (viewerStopped) {
                viewerStopped = false;
                getMonitor().startViewer(mac);
            } else {
                getMonitor().reinitViewer(mac);
            }

            muteAllIfRunning();
        }
    }

    /**
     * True only while a specific camera is watched, not while an empty viewer runs.
     */
    public boolean isViewing() {
        return viewingMac != null && !viewerStopped;
    }

    /**
     * keepViewerOpen is set even when nothing starts, so stopViewerIfIdle keeps any viewer running
     * until releaseEmptyViewer. The empty viewer starts only if the viewer is stopped, no camera
     * is watched, and the data manager lacks credentials or an authorized session.
     */
    public void startEmptyViewer() {
        keepViewerOpen = true;
        QBeeCameraController vm = app.getDataManager();
        if (viewerStopped && viewingMac == null && (!vm.hasCredentials() || !vm.isSessionAuthorized())) {
            Log.d(this, "<ENCODED>b+jrqMgcZh0AN94ebbRQbxxS5wkzikLj2BqFqojL0ZRE3ql7hPoX4TGYd2ZcYXHK</ENCODED>");
            viewerStopped = false;
            getMonitor().startViewerEmpty();
            muteAllIfRunning();
        }
    }

    /**
     * The flag flips before the monitor call, so checks made afterwards already see the viewer as
     * stopped.
     */
    public final void stopViewerIfIdle() {
        if (!viewerStopped && viewingMac == null && !keepViewerOpen) {
            Log.d(this, "<ENCODED>6viXbNW9d+Qy0xEBEds5a8KbUGGmVa97lCEdQleG2gDZdRIXmG8uzX9kDMbNPCrl</ENCODED>");
            viewerStopped = true;
            getMonitor().stopViewer();
        }
    }

    /**
     * The request is cleared before the check; otherwise stopViewerIfIdle would leave the viewer
     * running.
     */
    public void releaseEmptyViewer() {
        keepViewerOpen = false;
        stopViewerIfIdle();
    }

    /**
     * Forgets the watched mac, then stops the viewer unless an empty viewer is still requested.
     */
    public void clearViewing() {
        viewingMac = null;
        stopViewerIfIdle();
    }

    @Override
    public void mute(int id) {
        if (!viewerStopped) {
            getMonitor().mute(id);
        }
    }

    @Override
    public boolean startTwoWayAudio(int id) {
        // Returns false without touching the monitor while the viewer is stopped.
        return !viewerStopped && getMonitor().startTwoWayAudio(id);
    }

    @Override
    public boolean stopTwoWayAudio(int id) {
        return !viewerStopped && getMonitor().stopTwoWayAudio(id);
    }

    @Override
    public void unmute(int id) {
        if (!viewerStopped) {
            getMonitor().unmute(id);
        }
    }

    public final HomeMonitor getMonitor() {
        return HomeMonitor.getInstance();
    }

    /**
     * Ignored unless the session is authorized. Status 1 means enabled and any other value
     * disabled. The status is stored even for unknown ids so updateCameras can apply its port
     * later, while a known camera gets the port at once.
     */
    public void updateDeviceStatus(Device device, int status) {
        if (!app.getDataManager().isSessionAuthorized()) return;
        int cameraId = device.getId();
        boolean isEnable = status == 1;
        CameraStatus cameraStatus = new CameraStatus(cameraId, device.getPort(), isEnable);
        cameraStatuses.put(cameraId, cameraStatus);
        Camera camera = getCamera(cameraId);
        Log.d(this, "<ENCODED>/F6Ng+Vm5a3VEzS7L0ymkk7eP+eHKiYYlYZ+P26dYplf3E4/b1/gC1V28ih8bjOY</ENCODED>", cameraId, status);
        if (camera != null) {
            Log.d(this, "<ENCODED>5OwVD8qz8qw3RGXzyip+stXYYKhuWEvuSBeIOR2vI/ousN5eGW2j+pzuiArzkQfIwn1cg8FAPY4suiZm1MmvyQ==</ENCODED>", cameraId);
            camera.setDevicePort(cameraStatus.getPort());
        } else {
            Log.d(this, "<ENCODED>F0bDKRD0UDtoOdjA5VI1hzjYMW+/EFEz+C64p+AW+F+wfKsYLyk+LuRuyTVTjiUx/tTuPWgVp8QxVAWOAvsSrU15Df87zLPOlc1ul+xfsL0=</ENCODED>", cameraId);
        }
    }

    /**
     * Searches in insertion order and returns the first match, or null. A null mac throws, because
     * equals is called on it.
     */
    public Camera findCameraByMac(String mac) {
        for (Camera camera : cameras.values()) {
            if (mac.equals(camera.getMac())) {
                return camera;
            }
        }
        return null;
    }

    /**
     * Static bridge to applyFlag for callers that hold a manager.
     */
    public static void applyCameraFlag(CameraManager manager, int cameraId, boolean enabled) {
        manager.applyFlag(cameraId, enabled);
    }

    public final void applyFlag(int cameraId, boolean enabled) {
    }

    /**
     * Each open method sends a broadcast with the camera id and an action string that selects the
     * screen to show.
     */
    public void openRecordingSettings(int cameraId) {
        Log.d(this, "<ENCODED>cHuVub/aOycks/87wNubUF/8V++tkyoi7IUWnKKSGGVduA4Myh9+fIjScn8Q8o08qV06Wy5KC89y+EcitbdpnYgshBwE3RYFNcZ4VofyZGo=</ENCODED>");
        app.sendCameraStatusBroadcast(cameraId, "com.dorvovex.internetbox.activity.recording");
    }

    public void openEnvironmentSettings(int cameraId) {
        Log.d(this, "<ENCODED>l2QXpQ5OBZ6VqeRgiLuFiALdU3jr0iB6wCC5tZVkRCOmZgRcB+ge02ELw97MzBsIrnS7mBPVQNrRh7qqIxsjDyoJgKtl6RGOFx2sYkWYyxw=</ENCODED>");
        app.sendCameraStatusBroadcast(cameraId, "com.dorvovex.internetbox.cameraEnviroment");
    }

    public void openCameraStatus(int cameraId) {
        Log.d(this, "<ENCODED>vMc9rsxm+p/SvtA8B32hG9rvlHBMqvAY2R5WqpCgBTu1JA4PLSQH2Pp1y0Rsqx9HCIVWFDsdO0ggEwXRNX+ybVBLWGIXvJAVLf9/7RVfGlQ=</ENCODED>");
        app.sendCameraStatusBroadcast(cameraId, "com.dorvovex.internetbox.cameraStatus");
    }

    public void openPrivacySettings(int cameraId) {
        Log.d(this, "<ENCODED>2C0NGjUhVHhn5ii4bowkIXKg6QJopcHgmKVFFWCfjU3UY3IoDOX5d8dKStdg2VtaOxvU+7YMky8EdHJ2JjboTDyUcpEM7WIv3SKrQbZunWY=</ENCODED>");
        app.sendCameraStatusBroadcast(cameraId, "com.dorvovex.internetbox.cameraPrivacy");
    }

    /**
     * Returns the monitor's id for the proxy device, or null while the viewer is stopped, so
     * callers must check for null before unboxing.
     */
    public Integer addProxyDevice(String browseAddressStr) {
        return !viewerStopped ? Integer.valueOf(getMonitor().addProxyDevice(browseAddressStr)) : null;
    }

    public void removeProxyDevice(int id) {
        if (!viewerStopped) {
            getMonitor().removeProxyDevice(id);
        }
    }

    /**
     * Synchronized so two merges cannot interleave on the maps. Example: map {1,2} and list [2,3].
     * Camera 2 is updated in place, 3 is added with any stored port and reported to the data
     * manager, and 1 is removed along with its status. Pending ids are then cleared because the
     * set of cameras changed. Updates to existing cameras alone do not count as a change.
     */
    public synchronized void updateCameras(List<Camera> newCameras) {
        // This local named app is the data manager, not the application field.
        QBeeCameraController app = this.app.getDataManager();
        boolean camerasChanged = false;
        List<Integer> actualIds = new ArrayList<>();
        Log.d(this, "<ENCODED>skXSCB0Y9UcKaxe/va8vTdwg3CtkuznbhuIxJC15KC4=</ENCODED>");
        for (Camera newCam : newCameras) {
            int id = newCam.getCameraId();
            Log.d(this, "<ENCODED>fJzGJROHi3u2cuvWE/Ya2elAlcDIFTTS+Ra6hu9ZdGIfGFBAHGpyPjcxwllGGBrI</ENCODED>", id);
            actualIds.add(id);
            if (cameras.containsKey(id)) {
                Camera oldCam = cameras.get(id);
                // The existing object is updated rather than replaced, so references held
                // elsewhere stay current.
                oldCam.update(newCam);
            } else {
                CameraStatus status = cameraStatuses.get(id);
                if (status != null) {
                    newCam.setDevicePort(status.getPort());
                }
                cameras.put(id, newCam);
                app.onCameraUpdated(newCam);
                Log.d(this, "<ENCODED>lubsEOS1NBz5SeA6MKmujI1HtN3DjhhW+bc3tlIRmKlmfdfqvesyoF+erf4BjL9SC7q4x6dALuVZBEdhC/EFgg==</ENCODED>", id);
                camerasChanged = true;
            }
        }
        // Removal goes through the iterator so the map can shrink during the loop without a
        // ConcurrentModificationException.
        Iterator<Integer> itr = cameras.keySet().iterator();
        while (itr.hasNext()) {
            int id = itr.next();
            // actualIds is a list, so each check scans the whole new id list.
            if (!actualIds.contains(id)) {
                itr.remove();
                cameraStatuses.remove(id);
                Log.d(this, "<ENCODED>lnEbVHkdwpI3nnFFUXVgNYB9muOUcxS/M8CifW7tZAGcovMU5R76czVXaZk1yRrn</ENCODED>");
                camerasChanged = true;
            }
        }
        if (camerasChanged) {
            Log.d(this, "<ENCODED>g+SmgsCeHgaV0LSIyFw+62zjee+Eqc3g1u6FFtSWjT5t4lJQ308L3VuYQhad2+V6</ENCODED>");
            app.removeConnectedPendingIds();
        }
    }

    /**
     * Clears both maps. Viewer state is left as it is.
     */
    public void clearCameras() {
        cameras.clear();
        cameraStatuses.clear();
    }
}
