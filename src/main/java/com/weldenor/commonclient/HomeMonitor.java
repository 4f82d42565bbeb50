/*
 * Java side of a native viewer. The singleton instance sends viewer, video, audio and proxy-device
 * commands to native methods. It receives errors, configuration readiness and connection status
 * from native code through three private relay methods that forward to callbacks set by the app.
 * The static block runs before instance is created, so the shared native libraries are already
 * loaded. When a callback field is null, its events are dropped.
 */
package com.weldenor.commonclient;

import lombok.AccessLevel;
import lombok.Setter;

public final class HomeMonitor {

    static class LibrariesLoader {
        public static LibrariesLoader instance;

        public LibrariesLoader() {
            // Delegates to the shared CommClient loader, so the libraries load once even when this
            // class is initialized first.
            CommClient.LibrariesLoader.get();
        }

        public static synchronized LibrariesLoader get() {
            if (instance == null)
                instance = new LibrariesLoader();
            return instance;
        }
    }

    static {
        LibrariesLoader.get();
    }

    public static HomeMonitor instance = new HomeMonitor();


    /**
     * Lombok generates a public setErrorCallbackReference for this field. The field is also
     * public, so either the setter or direct assignment replaces the handler.
     */
    @Setter(AccessLevel.PUBLIC)
    public ErrorCallback errorCallbackReference = null;
    @Setter(AccessLevel.PUBLIC)
    public ConfigurationReadyCallback configurationReadyCallbackReference = null;
    @Setter(AccessLevel.PUBLIC)
    public ConnectionStatusCallback connectionStatusCallbackReference = null;


    /**
     * Entry point for native code. The field is read once into a local, so if another thread sets
     * it to null between the check and the call, no NullPointerException follows. The other two
     * relays follow the same pattern.
     */
    private void errorCallback(String msg, int errorLevel) {
        ErrorCallback callback = this.errorCallbackReference;
        if (null != callback) {
            callback.call(msg, errorLevel);
        }
    }

    private void configurationReadyCallback(int state) {
        ConfigurationReadyCallback callback = this.configurationReadyCallbackReference;
        if (null != callback) {
            callback.call(state);
        }
    }

    private void connectionStatusCallback(int connectionType, boolean isHomeNetwork) {
        ConnectionStatusCallback callback = this.connectionStatusCallbackReference;
        if (null != callback) {
            callback.call(connectionType, isHomeNetwork);
        }
    }

    private void logCallbackUnregistered(final String message) {

    }

    public static HomeMonitor getInstance() {
        return instance;
    }

    /**
     * Returns a new Stream on each call; nothing is cached per device id.
     */
    public Stream stream(int deviceId) {
        return new Stream(deviceId);
    }

    public static native void setServerUrl(String server);

    public native void initViewer();

    public native void finalizeViewer();

    public native void startViewer(String deviceId);

    public native void startViewerEmpty();

    public native void reinitViewer(String deviceId);

    public native void stopViewer();

    public native void refreshDeviceList();

    public native void mute(int deviceposition);

    public native void unmute(int deviceposition);

    public native void muteAll();

    public native void unmuteAll();

    public native boolean startVideo(int deviceposition, boolean ismain);

    public native void stopVideo(int deviceposition);

    public native boolean startTwoWayAudio(int deviceposition);

    public native boolean stopTwoWayAudio(int deviceposition);

    public native int addProxyDevice(String deviceId);

    public native void removeProxyDevice(int proxydeviceid);

    public native long getTotalUsage();

    public static interface ErrorCallback {
        public void call(String msg, int level);
    }

    public static interface ConfigurationReadyCallback {
        public void call(int state);
    }

    public static interface ConnectionStatusCallback {
        public void call(int networkType, boolean isHomeNetwork);
    }
}
