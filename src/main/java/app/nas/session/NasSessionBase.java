/*
 * Base for NAS sessions: each instance registers callbacks on the RemoteNAS instance that forward
 * replies to abstract handlers, and every remote request runs as a task on one background thread.
 * Request methods wrap their arguments in a task and pass it to submitTask; the reply arrives
 * later through a registered callback, not as a return value. Tasks extend StoppableTask, which
 * checks isStopped when the task runs.
 */
package app.nas.session;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.weldenor.commonclient.RemoteNAS;
import com.weldenor.commonclient.model.Device;
import com.weldenor.commonutilityandroid.log.Log;

import app.connect.ConnectionController;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class NasSessionBase extends ConnectionController {

    /**
     * One thread runs queued tasks one at a time in submission order, off the caller's thread.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();
    public RemoteNAS remoteNas;

    {
        // Runs for each instance before its constructor body; the reset-password and
        // change-password replies are ignored, all other registered replies go to the abstract
        // handlers.
        remoteNas = RemoteNAS.getInstance()
                .setRegisterCallback((status, errorMessage) -> onRegister(status, errorMessage))
                .setResetPasswordCallback((status, errorMessage) -> { })
                .setChangePasswordCallback((status, errorMessage) -> { })
                .setChangeExpiredPasswordCallback(status -> onPasswordChanged(status))
                .setRemoveUserCallback((status, errorMessage) -> onUserRemoved(status, errorMessage))
                .setLoginCallback((status, errorMessage) -> onLogin(status, errorMessage))
                .setMoveFolderCallback(status -> onFolderMoved(status))
                .setActivateLanDeviceCallback(status -> onLanDeviceActivated(status))
                .setActiveCallback((status, device) -> onActive(status, device))
                .setConfigurationCallback((status) -> onConfigured(status));
    }

    public abstract void onUserRemoved(boolean status, String errorMessage);

    public abstract void onPasswordChanged(boolean status);

    public abstract void onRegister(int status, String errorMessage);

    public abstract void onLogin(int status, String errorMessage);

    public abstract void onFolderMoved(boolean status);

    public abstract void onServerSetup(boolean status, String routerMac, String gatewayIp);

    public abstract void onLanDeviceActivated(int status);

    public abstract void onActive(int status, final Device device);

    public abstract void onPairStatus(RemoteNAS.PairStatus status, String gatewayMac);

    public abstract void onConfigured(RemoteNAS.ConfigurationStatus status);

    public int getDeviceCount() {
        return remoteNas.deviceCount();
    }

    public void scheduleLanScan() {
        // Queues a device discovery request.
        submitTask(new DiscoverStargateTask(this));
    }

    public String getSessionId() {
        return remoteNas.getSessionId();
    }

    public void scheduleRefresh() {
        // Queues the remove-user request, whose reply goes to onUserRemoved through the callback
        // registered above.
        submitTask(new RemoveUserTask(this));
    }

    public abstract boolean isStopped();

    public void stop() {
        remoteNas.stop();
    }

    public static InternetBoxApplication getApplication(NasSessionBase object) {
        return object.app;
    }

    public boolean isSortingByDateSupported(int location) {
        return remoteNas.isSupportSortingByDate(location);
    }

    public boolean isLocalTunnel(int location) {
        return remoteNas.isLocalTunnelType(location);
    }

    public void setupNas(String sessionId, String deviceId, long deviceSpaceInBytes) {
        remoteNas.setupRnas(sessionId, deviceId, deviceSpaceInBytes);
    }

    public void setCacheMaxDiskSpace(long deviceSpaceInBytes) {
        remoteNas.setCacheMaxDiskSpace(deviceSpaceInBytes);
    }

    public void setServerUrl(String deviceId) {
        RemoteNAS.setServerUrl(deviceId);
    }

    public void startSession(String sessionId, String email, String username, String status) {
        // The arguments are reordered: startSession(nasName, "", email, password) from
        // HomeNasController builds RegisterTask with nasName, password, email, "".
        submitTask(new RegisterTask(this, sessionId, status, username, email));
    }

    public int getUploadBlockSize(int deviceSpaceInBytes) {
        return remoteNas.getUploadBlockSize(deviceSpaceInBytes);
    }

    public void registerNas(String sessionId, String deviceId, boolean status) {
        // Queues a login; the reply comes back through onLogin.
        submitTask(new LoginTask(this, sessionId, deviceId, status));
    }

    public void moveWithinDevice(int sessionId, String deviceId, String status) {
        submitTask(new MoveFolderTask(this, sessionId, deviceId, status));
    }

    public void activateLanDevice(String deviceId) {
        // Queues the activation; the reply comes back through onLanDeviceActivated.
        submitTask(new ActivateLanDeviceTask(this, deviceId));
    }

    public void createAccount(String sessionId, String deviceId, String status) {
        submitTask(new PairStargateTask(this, sessionId, deviceId, status));
    }

    @Override
    public void finalize() {}

    /**
     * Every request passes through here, so tasks never run in parallel.
     */
    public final void submitTask(StoppableTask task) {
        executor.execute(task);
    }

    /**
     * Inner class, so subclasses in other files need a session to construct it, as
     * ActivateLanDeviceTask does with session.super().
     */
    abstract class StoppableTask implements Runnable {
        @Override
        public void run() {
            // isStopped is checked when the task runs, not when it was queued, so tasks waiting
            // when the session stops are skipped.
            if (!isStopped()) {
                Log.d(this, "<ENCODED>RhfRI6HxU4zKONmcAjffPVhhs30TacGZLUJtFNsuyXE=</ENCODED>");
                execute();
            }
        }

        public abstract void execute();
    }
}
