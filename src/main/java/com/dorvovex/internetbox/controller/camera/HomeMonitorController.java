/*
 * Keeps the app's list of cameras and drives the shared HomeMonitor viewer singleton.
 * updateCameras merges an incoming list into a map keyed by camera id, applies ports that
 * onDeviceStatus recorded earlier, and asks the QBee controller to resolve pending devices when a
 * camera is added or removed. The viewer runs while idle is false. startViewer starts it for an
 * address, and startEmptyViewer starts it and holds it. It stops only once onViewerStopped has
 * cleared the address and releaseHold has dropped the hold. Proxy, mute and two-way audio calls
 * reach HomeMonitor only while not idle; otherwise they do nothing or return null or false.
 */
package com.dorvovex.internetbox.controller.camera;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.httpclient.BaseHttpFactory;
import com.dorvovex.internetbox.model.CameraStatus;
import com.dorvovex.internetbox.model.retrofit.Camera;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonclient.HomeMonitor;
import com.weldenor.commonclient.model.Device;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.CommonCamera;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeMonitorController
        implements CommonCamera.HomeMonitorControllerInterace {

    protected final InternetBoxApplication app;

    /**
     * Starts true. Only the start methods set it to false, and only stopViewerIfUnused sets it
     * back.
     */
    protected boolean idle = true;

    /**
     * A LinkedHashMap keeps cameras in first-added order, and findCameraByMac and getCameras
     * iteration follow that order.
     */
    private Map<Integer, Camera> cameras = new LinkedHashMap<>();

    /**
     * Statuses may arrive before their camera is known. updateCameras copies the stored port when
     * the camera first appears.
     */
    private Map<Integer, CameraStatus> cameraStatuses = new HashMap<>();

    /**
     * Non-null while an address-based viewer is running. Later startViewer calls are ignored until
     * onViewerStopped clears it.
     */
    private String viewerUrl;

    /**
     * Set by startEmptyViewer even when that call starts nothing, so releaseHold must follow
     * before the viewer can stop.
     */
    private boolean viewerHeld;

    /**
     * Callbacks and the server URL are set on the singleton before initViewer runs.
     */
    public HomeMonitorController() {
        app = IBAppHolder.getApp();
        initCallbacks();
        initViewer();
    }

    public boolean isIdle() {
        return idle;
    }

    /**
     * Returns the live map rather than a copy, so callers see later updates.
     */
    public Map<Integer, Camera> getCameras() {
        return cameras;
    }

    private void initCallbacks() {
        Log.d(this, "<ENCODED>Yv1ElWN+qNNf9b7AeM7RPxzE0gs+Yi24yOI1wxCquMAOLACO5IRixBmn+wFS5dx5</ENCODED>");
        HomeMonitor homeMonitor = getHomeMonitor();
        configureServerUrl();
        // Connection changes and errors both go to onConnectionStatus. An error is passed as
        // status false for its proxy id.
        homeMonitor.setConnectionStatusCallbackReference(new HomeMonitor.ConnectionStatusCallback() {
            @Override
            public void call(int client_id, boolean status) {
                Log.d(this, "<ENCODED>7SRLsq6grqOMz2EHG7Ay15zqfXqM8m8UVNztQE4KhSPt7P97ba7wg2BcC3pZLNMNVXZX7PliXW7yqfPiswvWow==</ENCODED>");
                onConnectionStatus(client_id, status);
            }
        });

        homeMonitor.setErrorCallbackReference(new HomeMonitor.ErrorCallback() {
            @Override
            public void call(String message, int proxy_id) {
                Log.d(this, "<ENCODED>QDJz+DBv9WGqtZTX06B81vdBz0BDHo0w9e5QVNXAzpYMdhXw7aCSuHJbj2Ky3g/X</ENCODED>");
                onConnectionStatus(proxy_id, false);
            }
        });
        Log.d(this, "<ENCODED>JADPWO3aDv9xth0d8JxOyayMvziK2QiUllWny5f0ix5GqKCf/caPAStf1kVu+/wR</ENCODED>");
    }

    private void onConnectionStatus(int proxy_id, boolean status) {
    }

    public void configureServerUrl() {
        HomeMonitor.setServerUrl(BaseHttpFactory.getConnectedAppUrl());
    }

    public void onDeviceStatus(Device device, int port) {
        // Statuses are dropped entirely unless the QBee session is authorized.
        if (app.getQBeeController().isSessionAuthorized()) {
            int camId = device.getId();
            // The stored port comes from device.getPort(). The port argument only sets the flag,
            // true when it equals 1; for example, device 7 with argument 1 is stored as (7, device
            // port, true).
            CameraStatus status = new CameraStatus(camId, device.getPort(),
                    port == 1);
            cameraStatuses.put(camId, status);
            Camera camera = getCamera(camId);
            Log.d(this, "<ENCODED>pHw7HNCD7UqwzSuUm88B6AwCvG6jQVKJikbfFzMFWhZxxgT+PcHOR+6HNM2fhzaF</ENCODED>", camId, port);

            if (camera != null) {
                Log.d(this, "<ENCODED>w811WOq3U459YAwqRNkYwpNQCScktrFgkAwQ5ZImtxr3uiEPsHJ3We8YyxOBSEWJqAeMRj93FzA9VThy7Ya0lg==</ENCODED>", camId);
                // A known camera takes the port at once. For an unknown camera the status waits in
                // cameraStatuses until updateCameras adds it.
                camera.setDevicePort(status.getPort());
            } else
                Log.d(this, "<ENCODED>jZBCKPWrMGwHV/zzz9/OQS/nPR6FdJ1R3MXgys/1FICjAY+g8AfU3A1OynswgFop6wUhibAAabvCIv9b4Ce+sI4HFJMfevNcX3HxkOlGxy4=</ENCODED>", camId);

        }


    }

    public synchronized void updateCameras(List<Camera> qbeeCameras) {
        QBeeController qbeeController = app.getQBeeController();
        List<Integer> deviceIds = new ArrayList<>();
        Camera camera;
        boolean stopPendingDevices = false;

        Log.d(this, "<ENCODED>jL/IAKOlgC+1lr4gj0L+4VelGgeh4UAd5kehU3arkV4=</ENCODED>");
        // Example: stored cameras {1, 2} and incoming [2, 3]. Camera 2 is updated in place, camera
        // 3 is added and reported through onCameraChanged, and camera 1 is removed with its
        // status. resolvePendingDevices then runs once.
        for (Camera qbeeCamera : qbeeCameras) {
            int camId = qbeeCamera.getCameraId();
            Log.d(this, "<ENCODED>3HgX54m7LKA2pMUAzVAskiqWR1nAgw5VzJH8A6xdrD/duEYUU02SV/PD4rSV8Exs</ENCODED>", camId);
            deviceIds.add(camId);

            camera = cameras.get(camId);
            // Updating the existing object keeps references held elsewhere valid. It sends no
            // change notice and does not trigger resolving.
            if (camera != null)
                camera.update(qbeeCamera);
            else {
                CameraStatus status = cameraStatuses.get(camId);
                if (status != null)
                    qbeeCamera.setDevicePort(status.getPort());
                cameras.put(camId, qbeeCamera);
                qbeeController.onCameraChanged(qbeeCamera);

                Log.d(this, "<ENCODED>0FtRdHE71Tg9sd+umkvVSK07xcgyhh4zw+dtxQeJslAQBRKP0PHblDcGr7//rmxIKgj8J0sFdn3a2DdgBAyi+w==</ENCODED>", camId);
                stopPendingDevices = true;
            }
        }

        // Removing through the iterator avoids a ConcurrentModificationException while deleting
        // during the walk.
        Iterator<Integer> iter = cameras.keySet().iterator();

        while (iter.hasNext()) {
            int camId = iter.next();
            if (!deviceIds.contains(camId)) {
                iter.remove();
                cameraStatuses.remove(camId);
                Log.d(this, "<ENCODED>BeWFzMJeZem16akOVtcc2JcPu2G2PwTEg0I/uE+SO/gU+wL0ZnsgdfyzsZVH5S03</ENCODED>");
                stopPendingDevices = true;
            }
        }

        if (stopPendingDevices) {
            Log.d(this, "<ENCODED>YoQZL8IPW6tMLUUjx4DX8Pf1DXjFK9pNbnLoyXaCLUZb7JEC74UMyERdZWm8tGq+</ENCODED>");
            qbeeController.resolvePendingDevices();
        }
    }

    public void clearCameras() {
        cameras.clear();
        cameraStatuses.clear();
    }

    /**
     * Only the first address is used while viewerUrl is set. If an empty viewer is already
     * running, idle is false and the viewer is reinitialised instead of started.
     */
    public void startViewer(String streamingIp) {
        if (viewerUrl == null) {
            viewerUrl = streamingIp;
            Log.d(this, "<ENCODED>F7y1kzNzS+qZ1Slj++xYtMXbP6Nv6Ubu6J8v86A36xDw6GEkElNDqYmpmRLJihgW</ENCODED>");
            if (idle) {
                idle = false;
                getHomeMonitor().startViewer(streamingIp);
            } else {
                getHomeMonitor().reinitViewer(streamingIp);
            }

            // Runs after idle is cleared, so the mute reaches HomeMonitor.
            muteAllCameras();
        }
    }

    public boolean isViewing() {
        // An empty viewer has no address, so it reports false here.
        return viewerUrl != null && !idle;
    }

    public void startEmptyViewer() {
        // The hold is set even when no viewer starts, so an address viewer started later also
        // stays up until releaseHold.
        viewerHeld = true;
        QBeeController qBeeController = app.getQBeeController();
        if (idle && viewerUrl == null) {
            // An empty viewer starts only when nothing runs yet and QBee has no credentials or is
            // in a communication error.
            if (!qBeeController.hasCredentials() || qBeeController.isCommunicationError()) {
                Log.d(this, "<ENCODED>IulL/h+8mYSyhoo3kT6eUPLunFm24G60t9/bJlAuUydVrNtYNNhUBnAZasGYROuZ</ENCODED>");
                idle = false;
                getHomeMonitor().startViewerEmpty();
                muteAllCameras();
            }
        }
    }

    public void onViewerStopped() {
        viewerUrl = null;
        stopViewerIfUnused();
    }

    public void releaseHold() {
        viewerHeld = false;
        stopViewerIfUnused();
    }

    private void stopViewerIfUnused() {
        // Stops only when the viewer is running, has no address and is not held.
        if (!idle && viewerUrl == null && !viewerHeld) {
            Log.d(this, "<ENCODED>cIPQnYD7Hau+lUwl+DA0RDPGlMhAZ/chmgADXJbis9iYzohWBPxDJMEg/r8xbYdj</ENCODED>");
            idle = true;
            getHomeMonitor().stopViewer();
        }
    }

    public Integer addProxyDevice(String rtsp) {
        // While idle this returns null instead of an id.
        return !idle ? getHomeMonitor().addProxyDevice(rtsp) : null;
    }

    public void removeProxyDevice(int deviceId) {
        if (!idle)
            getHomeMonitor().removeProxyDevice(deviceId);
    }

    public void muteAllCameras() {
        if (!idle) {
            Log.d(this, "<ENCODED>UGkT9Et1qQ82Su+AVKOEWXPLg4OGcTh9q+z+t9visV2sfi6m0dFSBOI18Wbl3VsU</ENCODED>");
            getHomeMonitor().muteAll();
        }
    }

    @Override
    public void mute(int deviceId) {
        if (!idle)
            getHomeMonitor().mute(deviceId);
    }

    @Override
    public void unmute(int deviceId) {
        if (!idle)
            getHomeMonitor().unmute(deviceId);
    }

    @Override
    public boolean startTwoWayAudio(int deviceId) {
        return !idle && getHomeMonitor().startTwoWayAudio(deviceId);
    }

    @Override
    public boolean stopTwoWayAudio(int deviceId) {
        return !idle && getHomeMonitor().stopTwoWayAudio(deviceId);
    }

    public Camera getCamera(int deviceId) {
        return cameras.get(deviceId);
    }

    public Camera findCameraByMac(String mac) {
        for (Camera camera : cameras.values()) {
            // Calls equals on the argument, so a null mac throws.
            if (mac.equals(camera.getMac())) {
                return camera;
            }
        }
        return null;
    }

    /**
     * Opens camera details screen
     *
     * @param camId camera device id from updateCameras()
     */
    public void openCameraStatusScreen(int camId) {
        Log.d(this, "<ENCODED>JwEmLML6uZ0r5FaVPeORF/PZ4P5cjZo56lVs/GIXWtIUNfBvXvbQO1BRpSQ8AMDYP5TMDH4lWHIY/OiSm4OjQeQX0iHmFEFyyO9kuJ/sWWo=</ENCODED>");
        app.sendCameraStatusBroadcast(camId, "com.dorvovex.internetbox.cameraStatus");
    }

    /**
     * Like the other open methods, this sends a camera broadcast whose action string selects the
     * screen.
     */
    public void openPrivacyScreen(int camId) {
        Log.d(this, "<ENCODED>/v58USRxxtT1Xlz0UHehr+NC4Ven1FrGV+8DX+ecsaF9csTZ5l/+whZERIdt7uaQqb48HQc3wfSH8k8hzjT7KFZB3A5gJmh4dI/k3huX2YQ=</ENCODED>");
        app.sendCameraStatusBroadcast(camId, "com.dorvovex.internetbox.cameraPrivacy");
    }

    public void openRecordingScreen(int camId) {
        Log.d(this, "<ENCODED>qhJSq8QGoWD4v8Z38Qs+boCxor9D+8/ICEojCB7ATL7DSY8Wf466cXRKaalj1BcbsAlF60dpogIgHwXeORMkRsQCw6TYBJVSsbTbbNZOxSQ=</ENCODED>");
        app.sendCameraStatusBroadcast(camId, "com.dorvovex.internetbox.activity.recording");
    }

    public void openEnvironmentScreen(int camId) {
        Log.d(this, "<ENCODED>e80c+gWEaUjnEL20F2iTmK1EbCE9aRI88Bjdyn+0gEJfzapRvQw8iZL67erWONFNDqpEfoN/TgfYhoiE25+KatdFKU8YRdn1hUyH6Ip5YIY=</ENCODED>");
        app.sendCameraStatusBroadcast(camId, "com.dorvovex.internetbox.cameraEnviroment");
    }

    /**
     * Fetches the singleton on each call; no reference is stored.
     */
    private HomeMonitor getHomeMonitor() {
        return HomeMonitor.getInstance();
    }

    private void initViewer() {
        Log.d(this, "<ENCODED>wjzmDFQo+P1+J/vrIvYRBYHGI4DdieRGw/D75jrCZmk=</ENCODED>");
        getHomeMonitor().initViewer();
        Log.d(this, "<ENCODED>1C8/vr56q2ylNf1jJqYXhvOA71llNICtXAbMQVh3UaU=</ENCODED>");
    }
}
