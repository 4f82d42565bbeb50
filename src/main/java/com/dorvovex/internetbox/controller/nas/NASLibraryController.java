package com.dorvovex.internetbox.controller.nas;

import com.dorvovex.internetbox.controller.BasicController;
import com.dorvovex.internetbox.httpclient.BaseHttpFactory;
import com.weldenor.commonclient.RemoteNAS;
import com.weldenor.commonclient.model.Device;
import com.weldenor.commonutilityandroid.log.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Routes RemoteNAS results to the abstract on* hooks. Requests that call the NAS run on one
 * background thread, while queries and stop() run on the caller's thread.
 */
public abstract class NASLibraryController extends BasicController {
    protected RemoteNAS remoteNas;
    /**
     * One worker thread, so queued tasks run one at a time in submission order. A later task
     * starts only after the earlier execute() returns. Nothing here shuts this executor down.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    public NASLibraryController() {
        // The callbacks are set on the object returned by getInstance(). Each lambda captures this
        // controller, so results reach this instance's hooks.
        remoteNas = RemoteNAS.getInstance()
                .setRegisterCallback((code, reason) -> handleRegister(code, reason))
                .setResetPasswordCallback((code, reason) -> onResetPassword(code, reason))
                .setChangePasswordCallback((code, reason) -> onChangePassword(code, reason))
                .setChangeExpiredPasswordCallback(result -> handleChangeExpiredPassword(result))
                .setRemoveUserCallback((code, reason) -> handleRemoveUser(code, reason))
                .setLoginCallback((code, reason) -> handleLogin(code, reason))
                .setMoveFolderCallback(result -> handleMoveFolder(result))
                .setActivateLanDeviceCallback(rescanResult -> handleActivateLanDevice(rescanResult))
                .setActiveCallback((status, device) -> handleActive(status, device))
                .setConfigurationCallback(status -> handleConfiguration(status));
    }

    private void handleRegister(int code, String reason) {
        onRegister(code, reason);
    }

    private void handleChangeExpiredPassword(boolean result) {
        onChangeExpiredPassword(result);
    }

    private void handleRemoveUser(boolean code, String reason) {
        onRemoveUser(code, reason);
    }

    private void handleLogin(int code, String reason) {
        onLogin(code, reason);
    }

    private void handleMoveFolder(boolean result) {
        onMoveFolder(result);
    }

    private void handleActivateLanDevice(int rescanResult) {
        onActivateLanDevice(rescanResult);
    }

    private void handleActive(int status, Device device) {
        onActive(status, device);
    }

    private void handleConfiguration(RemoteNAS.ConfigurationStatus status) {
        onConfiguration(status);
    }

    /**
     * Sets the sessionId and the host address to RemoteNAS.
     *
     * @param sessionId    the session id
     * @param serviceHost  the host address
     * @param maxDiskSpace the maximum disk space
     */
    public void setupNas(String sessionId, String serviceHost, long maxDiskSpace) {
        // Runs on the caller's thread, not queued, so it takes effect before any task queued after
        // this call starts.
        remoteNas.setupRnas(sessionId, serviceHost, maxDiskSpace);
    }

    /**
     * The URL of the service host
     *
     * @param host the URL
     */
    public void setServerUrl(String host) {
        // A static call, so it applies to RemoteNAS as a whole and not only to this controller's
        // remoteNas field.
        RemoteNAS.setServerUrl(host);
    }

    /**
     * sets the maximum disk space for the cache.
     *
     * @param maxSizeBytes the maximum disk space
     */
    public void setCacheMaxDiskSpace(long maxSizeBytes) {
        remoteNas.setCacheMaxDiskSpace(maxSizeBytes);
    }

    public void register(String firstName, String lastName, String email, String hostname) {
        runTask(new NASTask() {
            @Override
            void execute() {
                remoteNas.register(firstName, lastName, email, hostname);
            }
        });
    }

    /**
     * Sends the login/password to remoteNAS
     *
     * @param username   the username for nas
     * @param password   the password for nas
     * @param rememberMe a flag to remember the credentials
     */
    public void login(String username, String password, boolean rememberMe) {
        runTask(new NASTask() {
            @Override
            public void execute() {
                remoteNas.login(username, password, rememberMe);
            }
        });
    }

    /**
     * Removes the user from the NAS.
     */
    public void removeUser() {
        runTask(new NASTask() {
            @Override
            public void execute() {
                remoteNas.removeUser();
            }
        });
    }

    /**
     * Request to move a folder.
     *
     * @param folderItemId      the folder id to move
     * @param targetName        the new name for the folder
     * @param targetFolderVpath the new path for the folder
     */
    public void moveFolder(int folderItemId, String targetName, String targetFolderVpath) {
        runTask(new NASTask() {
            @Override
            public void execute() {
                remoteNas.moveFolder(folderItemId, targetName, targetFolderVpath);
            }
        });
    }

    /**
     * starts the discover task for local content nas.
     */
    public void discoverStargate() {
        runTask(new NASTask() {
            @Override
            public void execute() {
                // app.isStargate() is evaluated on the worker thread each time discovery runs. Its
                // result picks the address: NAS host when true, Internetbox host otherwise.
                boolean isUnregistered = app.isStargate();
                String connectedAddress = null;
                if (isUnregistered) {
                    connectedAddress = BaseHttpFactory.getNasHost();
                } else {
                    connectedAddress = BaseHttpFactory.getInternetboxHost();
                }
                // The device name arrives in onDiscovered's host parameter and the device id
                // arrives in msg.
                RemoteNAS.discoverStargate(connectedAddress, (status, deviceName, deviceID) -> onDiscovered(status, deviceName, deviceID));
            }
        });
    }

    public void activateLanDevice(String id) {
        runTask(new NASTask() {
            @Override
            public void execute() {
                remoteNas.activateLanDevice(id);
            }
        });
    }

    public void pairStargate(String deviceID, String deviceName, String pin) {
        runTask(new NASTask() {
            @Override
            public void execute() {
                // Pairing reports through its own callback to onPairResult, not through the
                // callbacks set in the constructor.
                RemoteNAS.pairStargate(deviceID, deviceName, pin, (status, name) -> onPairResult(status, name));
            }
        });
    }

    /**
     * This and the following queries call RemoteNAS directly on the caller's thread. They are not
     * queued, so they can overlap a task running on the worker thread.
     */
    public int getUploadBlockSize(int nasType) {
        return remoteNas.getUploadBlockSize(nasType);
    }

    public boolean isLocalTunnelType(int nasType) {
        return remoteNas.isLocalTunnelType(nasType);
    }

    public boolean isSupportSortingByDate(int nasType) {
        return remoteNas.isSupportSortingByDate(nasType);
    }

    public int deviceCount() {
        return remoteNas.deviceCount();
    }

    public String getSessionId() {
        return remoteNas.getSessionId();
    }

    /**
     * Runs immediately on the caller's thread. Tasks already queued are not cancelled and still
     * run afterwards.
     */
    public void stop() {
        remoteNas.stop();
    }

    /**
     * Every NAS request goes through here, so the request methods return before their results
     * arrive through the callbacks.
     */
    private void runTask(NASTask task) {
        executor.execute(task);
    }

    // Reset password results are ignored.
    private static void onResetPassword(final boolean result, final String reason) {
    }

    // Change password results are ignored.
    private static void onChangePassword(final boolean result, final String reason) {
    }

    /**
     * Called after the discover task has been completed.
     */
    protected abstract void onDiscovered(boolean status, final String host, final String msg);

    /**
     * Called with the result of activating a LAN device.
     *
     * @param status the result of the action
     */
    protected abstract void onActivateLanDevice(final int status);

    /**
     * Called with the result of pairing.
     *
     * @param status the pairing status
     * @param msg    the accompanying message
     */
    protected abstract void onPairResult(final RemoteNAS.PairStatus status, final String msg);

    /**
     * Called with the result of a login.
     */
    protected abstract void onLogin(int status, final String pairID);

    /**
     * Called with the result of removing the user.
     *
     * @param status indicates if the action was successful
     * @param msg    the accompanying message
     */
    protected abstract void onRemoveUser(final boolean status, final String msg);

    /**
     * Called when the active status changes.
     *
     * @param status the current status
     * @param device the device concerned
     */
    protected abstract void onActive(int status, Device device);

    /**
     * Called with the result of the registration.
     */
    protected abstract void onRegister(int type, String msg);

    /**
     * Called with the result of moving a folder.
     *
     * @param status status of the action
     */
    protected abstract void onMoveFolder(boolean status);

    /**
     * Called with the result of changing an expired password.
     *
     * @param status the result of the change password request
     */
    protected abstract void onChangeExpiredPassword(boolean status);

    /**
     * Called when configuration has changed.
     *
     * @param status the configuration status
     */
    protected abstract void onConfiguration(RemoteNAS.ConfigurationStatus status);

    /**
     * The anonymous subclasses are inner classes, so each task holds a reference to its controller
     * until it has run.
     */
    abstract class NASTask implements Runnable {
        @Override
        public void run() {
            // Readiness is checked when the task runs, not when it is queued. execute() is skipped
            // whenever isNasReady() returns true.
            if (!isNasReady()) {
                Log.d(this, "<ENCODED>+O+ftZ/RoOpzLh00+ANjg8rHMo+Xd6OBOFLIxDpNv70=</ENCODED>");
                execute();
            }
        }

        abstract void execute();
    }

    @Override
    public void finalize() {
    }

    /**
     * Checks if the NAS is ready.
     */
    protected abstract boolean isNasReady();
}
