/*
 * Account and remote-storage client backed by native code. The singleton's native methods handle
 * operations such as login, registration, password changes, device management and folder moves.
 * Results come back when native code calls private relay methods, which forward them to callbacks
 * registered through chainable setters. Each relay copies its field into a local before the null
 * check and drops the event when no callback is set. Configuration results arrive as integers and
 * are mapped to ConfigurationStatus before delivery. The two Stargate operations are static and
 * take their callback as an argument instead of a stored field.
 */
package com.weldenor.commonclient;

import com.weldenor.commonclient.model.Device;

public class RemoteNAS {
    /**
     * Created during class initialization, before the static block below loads the libraries. This
     * does no harm because the default constructor runs no native code and native methods are
     * bound only when first called.
     */
    public static RemoteNAS instance = new RemoteNAS();


    /**
     * Callback slots written by the setters below and read by the matching private relays. A null
     * slot means events of that kind are discarded.
     */
    public RegisterCallback registerCallbackReference = null;
    public ResetPasswordCallback resetPasswordCallbackReference = null;
    public ChangePasswordCallback changePasswordCallbackReference = null;
    public ChangeExpiredPasswordCallback changeExpiredPasswordCallbackReference = null;
    public RemoveUserCallback removeUserCallbackReference = null;
    public LoginCallback loginCallbackReference = null;
    public MoveFolderCallback moveFolderCallbackReference = null;
    public ActivateLanDeviceCallback activateLanDeviceCallbackReference = null;
    public ActiveCallback activeCallbackReference = null;
    public ConfigurationCallback configurationCallbackReference = null;

    /**
     * Same once-only pattern as in HomeMonitor. It delegates to the CommClient loader, so the
     * native libraries are shared.
     */
    static class LibrariesLoader {
        public static LibrariesLoader instance;

        public LibrariesLoader() {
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

    public enum ConfigurationStatus {
        Success,
        SessionError,
        ParseError,
        FlushedOnStop,
        UnexpectedError;

        /**
         * Maps codes 0 to 3 onto the first four constants in order. Any other value, such as -1 or
         * 4, becomes UnexpectedError, so the mapping never throws and never returns null.
         */
        public static ConfigurationStatus fromInt(int val) {
            switch (val) {
                case 0: return ConfigurationStatus.Success;
                case 1: return ConfigurationStatus.SessionError;
                case 2: return ConfigurationStatus.ParseError;
                case 3: return ConfigurationStatus.FlushedOnStop;
                default: return ConfigurationStatus.UnexpectedError;
            }
        }
    }

    public static RemoteNAS getInstance() {
        return instance;
    }

    /**
     * Each setter stores one callback and returns this, so registrations chain, as in
     * getInstance().setLoginCallback(a).setRegisterCallback(b). Passing null unregisters the
     * callback.
     */
    public RemoteNAS setRegisterCallback(RegisterCallback registerCallbackReference) {
        this.registerCallbackReference = registerCallbackReference;
        return this;
    }

    public RemoteNAS setResetPasswordCallback(ResetPasswordCallback resetPasswordCallbackReference) {
        this.resetPasswordCallbackReference = resetPasswordCallbackReference;
        return this;
    }

    public RemoteNAS setChangePasswordCallback(ChangePasswordCallback changePasswordCallbackReference) {
        this.changePasswordCallbackReference = changePasswordCallbackReference;
        return this;
    }

    public RemoteNAS setChangeExpiredPasswordCallback(ChangeExpiredPasswordCallback changeExpiredPasswordCallbackReference) {
        this.changeExpiredPasswordCallbackReference = changeExpiredPasswordCallbackReference;
        return this;
    }

    public RemoteNAS setRemoveUserCallback(RemoveUserCallback removeUserCallbackReference) {
        this.removeUserCallbackReference = removeUserCallbackReference;
        return this;
    }

    public RemoteNAS setLoginCallback(LoginCallback loginCallbackReference) {
        this.loginCallbackReference = loginCallbackReference;
        return this;
    }

    public RemoteNAS setMoveFolderCallback(MoveFolderCallback moveFolderCallbackReference) {
        this.moveFolderCallbackReference = moveFolderCallbackReference;
        return this;
    }

    public RemoteNAS setActivateLanDeviceCallback(ActivateLanDeviceCallback activateLanDeviceCallbackReference) {
        this.activateLanDeviceCallbackReference = activateLanDeviceCallbackReference;
        return this;
    }

    public RemoteNAS setActiveCallback(ActiveCallback activeCallbackReference) {
        this.activeCallbackReference = activeCallbackReference;
        return this;
    }

    public RemoteNAS setConfigurationCallback(ConfigurationCallback configurationCallbackReference) {
        this.configurationCallbackReference = configurationCallbackReference;
        return this;
    }

    // Functor functions to call from native code
    private void registerCallback(int changed, String username) {
        // The native int is passed through unchanged as answerState; Java does not interpret its
        // codes.
        RegisterCallback callback = this.registerCallbackReference;
        if (null != callback) {
            callback.call(changed, username);
        }
    }

    private void resetPasswordCallback(boolean changed, String username) {
        ResetPasswordCallback callback = this.resetPasswordCallbackReference;
        if (null != callback) {
            callback.call(changed, username);
        }
    }

    private void changePasswordCallback(boolean changed, String username) {
        ChangePasswordCallback callback = this.changePasswordCallbackReference;
        if (null != callback) {
            callback.call(changed, username);
        }
    }

    private void changeExpiredPasswordCallback(boolean added) {
        ChangeExpiredPasswordCallback callback = this.changeExpiredPasswordCallbackReference;
        if (null != callback) {
            callback.call(added);
        }
    }

    private void removeUserCallback(boolean removed, String username) {
        RemoveUserCallback callback = this.removeUserCallbackReference;
        if (null != callback) {
            callback.call(removed, username);
        }
    }

    /**
     * prepared is delivered as loginOutcome and id is delivered as username.
     */
    private void loginCallback(int prepared, String id) {
        LoginCallback callback = this.loginCallbackReference;
        if (null != callback) {
            callback.call(prepared, id);
        }
    }

    /**
     * deviceOffline is delivered as the result parameter of MoveFolderCallback.
     */
    private void moveFolderCallback(boolean deviceOffline) {
        MoveFolderCallback callback = this.moveFolderCallbackReference;
        if (null != callback) {
            callback.call(deviceOffline);
        }
    }

    private void activateLanDeviceCallback(int error) {
        ActivateLanDeviceCallback callback = this.activateLanDeviceCallbackReference;
        if (null != callback) {
            callback.call(error);
        }
    }

    /**
     * Hands over the Device object received from native code without checking or wrapping it.
     */
    private void activeCallback(int state, Device dev) {
        ActiveCallback callback = this.activeCallbackReference;
        if (null != callback) {
            callback.call(state, dev);
        }
    }

    /**
     * The only relay that converts its argument. An error code of 2 arrives as ParseError, and 9
     * arrives as UnexpectedError.
     */
    private void configurationCallback(int error) {
        ConfigurationCallback callback = this.configurationCallbackReference;
        if (null != callback) {
            callback.call(ConfigurationStatus.fromInt(error));
        }
    }

    public static native void setServerUrl(String server);

    public native void setupRnas(String internalIp, String webProxy, long rnasPort);

    public native void init(final String deviceName);

    public native void stop();

    public native void addDevice(String nasName);

    public native void removeDevice(int derviceId);

    public native int deviceCount();

    public native int getUploadBlockSize(int deviceId);

    public native boolean isSupportSortingByDate(int deviceId);

    public native void unshareDevice(int derviceId, String userId);

    public native void setCacheMaxDiskSpace(long size);

    public native String getSessionId();

    public native void moveFolder(int deviceId, String srcPath, String dstPath);

    /**
     * Static, with a callback for each call. Each request reports to the callback passed with it,
     * separate from the stored callback fields and from the singleton.
     */
    public static native void pairStargate(String fileurl, String password, String duration, PairStargateCallback callback);
    public static native void discoverStargate(String fileurl, DiscoverStargateCallback callback);

    public native void activateLanDevice(String lanIP);

    /**
     * Takes a device id, while deviceAtIndex takes a position. Both return a Device object
     * produced by native code.
     */
    public native Device deviceWithId(int deviceId);

    public native Device deviceAtIndex(int index);

    public native void refreshDeviceList();

    public native void showActivationCode();

    public native void register(String username, String password, String email, String tracking);

    public native void changeExpiredPassword(String username, String password, String newPassword);

    public native void changePassword(String password, String newPassword);

    public native void resetPassword(String username);

    public native void removeUser();

    public native boolean isLocalTunnelType(int deviceId);


    public native void autologin(String sessionId);

    public native void login(String username, String password, boolean stayLoggedIn);

    /**
     * Receives registration results from registerCallback as an int state plus the username.
     */
    public static interface RegisterCallback {
        public void call(int answerState, String username);
    }

    public static interface ResetPasswordCallback {
        public void call(boolean answerState, String username);
    }

    public static interface ChangePasswordCallback {
        public void call(boolean answerState, String username);
    }

    /**
     * Unlike the other password callbacks, this one carries no username.
     */
    public static interface ChangeExpiredPasswordCallback {
        public void call(boolean answerState);
    }

    public static interface RemoveUserCallback {
        public void call(boolean answerState, String username);
    }

    public static interface LoginCallback {
        public void call(int loginOutcome, String username);
    }

    public static interface MoveFolderCallback {
        public void call(boolean result);
    }

    public static interface ActivateLanDeviceCallback {
        public void call(int activationState);
    }

    public static interface ActiveCallback {
        public void call(int activationState, Device deviceInfo);
    }

    /**
     * Receives the int result already mapped through ConfigurationStatus.fromInt.
     */
    public static interface ConfigurationCallback {
        public void call(ConfigurationStatus status);
    }


    public static interface PairStargateCallback {
        public void call(PairStatus status, String deviceName);
    }

    /**
     * Reports whether a device was found, together with its host and name.
     */
    public static interface DiscoverStargateCallback {
        public void call(boolean discovered, String stargateHost, String deviceName);
    }

    /**
     * Passed directly to PairStargateCallback. There is no Java-side conversion from integers like
     * the one ConfigurationStatus has.
     */
    public static enum PairStatus {
        Allowed,
        Denied,
        ConnectionError,
        UnexpectedError
    }
}
