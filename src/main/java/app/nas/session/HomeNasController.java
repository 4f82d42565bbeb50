/*
 * Drives the app's connection to the home NAS as a sequence of steps. checkNetworkState picks the
 * next step from saved state; each step queues a remote request on the base class's executor, and
 * the matching callback (onLogin, onRegister, onLanDeviceActivated, onPasswordChanged and others)
 * chooses the step after it, ending in handleSuccess or handleFailure. Most callbacks ignore
 * events unless the session is not stopped and is connected, so steps call setConnected(true)
 * before going remote. ConnectionTimeoutTask waits for the device to become available, and after a
 * timeout RetryTask restarts the whole flow.
 */
package app.nas.session;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.receivers.NetworkChangeReceiver;
import com.dorvovex.internetbox.widget.CustomAppWidgetProvider;
import com.dorvovex.internetbox.widget.scenes.ScenesWidgetProvider;
import com.weldenor.commonclient.RemoteNAS;
import com.weldenor.commonclient.model.Device;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnable;

import app.core.SessionManager;
import app.api.NasService;
import app.ui.callback.ConnectCallbacks;
import app.ui.ServerSettings;
import app.ui.AppAccessor;
import app.ui.MobileUtils;
import app.data.AppDataManager;
import util.RandomCredentials;

import java.util.Date;

public class HomeNasController extends DlnaSessionBase {

    /**
     * nasName, email and password hold the account being registered; onRegister reuses nasName and
     * password when it retries with a new email.
     */
    public String nasName;
    public String email;
    public String password;
    /**
     * Set by handleFailure and cleared by handleSuccess; hasLastAttemptFailed reports it.
     */
    public boolean unreachable;
    /**
     * Answered and cleared by finishSession, so each callback gets at most one answer.
     */
    public ConnectCallbacks pendingCallback;
    public ConnectionTimeoutTask timeoutTask2 = new ConnectionTimeoutTask();
    public RetryTask retryTask = new RetryTask();
    public NasService settings = NasService.getInstance();

    @Override
    public boolean isDeviceAvailable() {
        return isServerRunning();
    }

    public HomeNasController() {
        Log.d(this, "<ENCODED>14w06ZOopviLATDKRQS/jU/yb9G4+SG8t7oNyJltG0w=</ENCODED>");
    }

    public static InternetBoxApplication getApplication(HomeNasController controller) {
        return controller.app;
    }

    public static RetryTask getRetryTask(HomeNasController controller) {
        return controller.retryTask;
    }

    @Override
    public boolean isVendorReady() {
        // Ready once a MAC is saved or the remote NAS already knows at least one device.
        return getMac() != null || getDeviceCount() > 0;
    }

    @Override
    public void checkNetworkState() {
        // The branches are tested in order and the first match decides the step, so a stopped
        // session or no network fails before any remote call.
        if (stopped || !NetworkChangeReceiver.isConnected()) {
            handleFailure();
        } else {
            Log.d(this, "<ENCODED>1OQkPz1u3tMu30CsmHFJb6ARm/bB+6WGSqdEDEDZGIc=</ENCODED>");
            // When DeviceInfo reports this pairing type, no connection is attempted.
            if (DeviceInfo.isPairedWithStarlink()) {
                handleFailure();
            } else if (!isVendorReady()) {
                // Without a MAC or known devices, a LAN scan only makes sense when the app already
                // has device info.
                if (app.hasDeviceInfo()) {
                    // setConnected(true) comes before each remote step because the callbacks drop
                    // events unless isReadyForEvents holds.
                    setConnected(true);
                    scheduleLanScan();
                } else {
                    handleFailure();
                }
            } else if (!hasCredentials()) {
                setConnected(true);
                startRegistration();
            } else if (cleared) {
                Log.d(this, "<ENCODED>FQt+5pAzHwT1uQ1UDTHUFhCtqelLHfNKarAP3Vixz7mQQsQ8EZSmmF07eq8l9Ly1bdWU45M/6/nHvhHCINceGQ==</ENCODED>");
            } else if (!caching) {
                setConnected(true);
                if (loginWithSavedCredentials()) {
                    Log.d(this, "<ENCODED>wDIr6LTxQkx79Vh2km43Dv0qszDoYTuV4Ywf3CMU32Mnu4RBCe45cyGS9lXvChXX</ENCODED>");
                } else {
                    handleFailure();
                }
            } else if (!hasSavedKey()) {
                setConnected(true);
                tryConnectDevice();
            } else if (!isDeviceAvailable()) {
                setConnected(true);
                scheduleLanScan();
            } else {
                handleSuccess();
            }
        }
    }

    @Override
    public void onLogin(int status, String errorMessage) {
        if (!isReadyForEvents()) return;

        Log.d(this, "<ENCODED>lZX5OxcYLJjLqxvNuTIIr2Am1bo/5r+VMiSB5Nn4C5ptLUD2vzKmz3qNbjC4z8mY</ENCODED>" + status);
        // 0 is the only success status; caching follows it so the next checkNetworkState skips or
        // repeats the login.
        boolean success = (status == 0);
        caching = success;
        if (!success) {
            stopping = false;
        }
        // Runs on every reply: a pending new password is promoted on success and dropped in all
        // cases; restored is true only when a change was pending.
        boolean restored = tryRestoreCredentials(success);

        if (success) {
            if (!hasSavedKey()) {
                tryConnectDevice();
            } else {
                connectToAccessPoint();
            }
        } else if (status == 6) {
            changeExpiredPassword();
        } else {
            // A failed login after a password change retries once with the saved password; the
            // retry's own failure finds no pending password, gets restored false and fails, so the
            // loop ends.
            if (restored) {
                if (!loginWithSavedCredentials()) {
                    handleFailure();
                }
            } else {
                handleFailure();
            }
        }
    }

    @Override
    public void onRegister(int status, String errorMessage) {
        if (!isReadyForEvents()) return;

        Log.d(this, "<ENCODED>srG6S+jW5ubNoZWgaPXHk6pI+grwWvrjlg2KKikeuGZOrREb24ZAGgH+OwBUxnGw</ENCODED>" + status);
        if (status == 0) {
            app.saveCredentials(email, password);
            Log.d(this, "<ENCODED>recAhX2jQmSeyEAAuo+GCVs9Ox8pwrB2HaM4REGVrbn33v9T5IJvMHYvqtcJTj9bwsKMNoxcIkYPLp1A79xwv/mZ/PESn8uRJ5lC3m4RZ3s=</ENCODED>");
            // This flag is turned off again in finishSession.
            AppDataManager.getInstance().setTryEmptyScheduleWorkaround(true);
            if (!loginWithSavedCredentials()) {
                handleFailure();
            }
        } else if (status == 5 || status == 6) {
            // Status 5 or 6 retries registration with a fresh random email but the same name and
            // password.
            email = RandomCredentials.generateRandomEmail();
            startSession(nasName, "", email, password);
        } else {
            handleFailure();
        }
    }

    public void setPendingCallback(final ConnectCallbacks callback) {
        Log.d(this, "<ENCODED>FlHJEII8/Ts5/BOBsDU5G+cvs+ssoW9L4uPCa8+NkGWFtOGiLbgmvzlPDbgQ+JTT</ENCODED>", callback);
        pendingCallback = callback;
        // Kills the retry and timeout tasks first so they cannot start a new attempt while this
        // callback is pending.
        stopTasks();

        if (stopped || !hasCredentials()) {
            // With no session to close, the callback is answered at once with success.
            finishSession(true);
        } else {
            // Queues the remove-user request; its reply reaches onUserRemoved, which calls
            // finishSession.
            scheduleRefresh();
        }
    }

    public final void setupAdminAccount(String deviceId) {
        Log.d(this, "<ENCODED>YImDEQ1KYmLnLFZAk47lV2uwp1pzcVZr2UN2palio1c=</ENCODED>");
        // Pairs the device with the fixed account name "admin" and the app's stored password.
        createAccount(deviceId, "admin", app.getStoredPassword());
    }

    public final void tryConnectDevice() {
        // Known devices mean activation already happened, so only a scan runs; otherwise a MAC is
        // needed to activate the LAN device, and without one the attempt fails.
        if (getDeviceCount() > 0) {
            saveCredentialsFlag(true);
            scheduleLanScan();
        } else {
            String mac = getMac();
            if (mac != null) {
                activateLanDevice(mac);
            } else {
                handleFailure();
            }
        }
    }

    public final void startRegistration() {
        nasName = MobileUtils.getDeviceDescription();
        email = RandomCredentials.generateRandomEmail();
        password = RandomCredentials.generateRandomPassword();
        // An empty or missing device description falls back to the generated email as the NAS
        // name.
        if (nasName == null || nasName.isEmpty()) {
            nasName = email;
        }
        Log.d(this, "<ENCODED>S9DWa3Ei1LK2+fcyJj8HXVUO7hZgcGNKg4oDboQxP8HDp0Z6gmmmalkEsqc/JXAa</ENCODED>", nasName, "<ENCODED>LSzQE+HeryY6zYbBhQei6vZuF+Iiiu0WG2u82pjD9fg=</ENCODED>", email);
        startSession(nasName, "", email, password);
    }

    public final boolean tryRestoreCredentials(boolean success) {
        String serverLabel = ServerSettings.getServerLabel();
        String oldPassword = AppDataManager.getInstance().getAccountPassword(serverLabel);
        String newPassword = AppDataManager.getInstance().getAccountPasswordNew(serverLabel);
        Log.d(this, "<ENCODED>Q8FQngKndHUwisj8gTAEC7e0PeUNhkfdAxSqB9fHdVlKK0maYt/+w2SScXA35tKJ</ENCODED>");
        // Acts only when both the current and the pending new password are saved for this server
        // label; otherwise nothing changes and false is returned.
        if (newPassword != null && oldPassword != null) {
            if (success) {
                AppDataManager.getInstance().setAccountPassword(newPassword, serverLabel);
                Log.d(this, "<ENCODED>T3cuA0Rlg1ah1bLZjwxcfwRS1xC1AloIOasRW7QwlwuVHbGUe+FeqO2PcFjxFiyg</ENCODED>");
            }
            // Clearing the pending password makes a second call return false, which keeps callers
            // from retrying forever.
            AppDataManager.getInstance().clearAccountPasswordNew(serverLabel);
            return true;
        }
        return false;
    }

    public final void changeExpiredPassword() {
        // The cleared guard lets only the first expired-password reply start a change until
        // onPasswordChanged resets it.
        if (!cleared) {
            cleared = true;
            String serverLabel = ServerSettings.getServerLabel();
            String oldPassword = AppDataManager.getInstance().getAccountPassword(serverLabel);
            // This local email hides the email field, which stays unchanged.
            String email = AppDataManager.getInstance().getAccountEmail(serverLabel);

            if (email == null || oldPassword == null) {
                Log.d(this, "<ENCODED>Mp5BA6ukerMDMMx1qpf1yV+QlwOYlns184G2H797/OFf1n/1htCsNeXbpCyGj3KJfdyjPtrKGdb+LvW4JOxkNg==</ENCODED>");
                handleFailure();
            } else {
                // Starting from the old password makes the loop draw at least once and repeat
                // until the new one differs.
                String newPassword = oldPassword;
                while (oldPassword.equals(newPassword)) {
                    newPassword = RandomCredentials.generateRandomPassword();
                }
                // Stored as the pending password before the request, so onPasswordChanged can
                // promote or drop it through tryRestoreCredentials.
                AppDataManager.getInstance().setAccountPasswordNew(newPassword, serverLabel);
                Log.d(this, "<ENCODED>2x29nOiIkdwaNWfja0iDTnPsOnADagvdkP0pfXKUfvRFI+/EBw2OUFzpcHPyL1TL</ENCODED>");
                remoteNas.changeExpiredPassword(email, newPassword, oldPassword);
            }
        }
    }

    @Override
    public void stopSession() {
        stopTasks();
        stopCaching();
    }

    /**
     * Like the other controllers' connect: the session state is dropped first, then the
     * connection state is reset.
     */
    @Override
    public void connect() {
        stopSession();
        reset();
    }

    public NasService getSettings() {
        return settings;
    }

    /**
     * Columns of the music list (MusicAdapter's span count), the count its list tabs lay out.
     */
    public int getGridColumnCount() {
        // Read from resources, so the count can differ by device configuration.
        return app.getResources().getInteger(R.integer.music_column_count);
    }

    public boolean hasLastAttemptFailed() {
        return unreachable;
    }

    public boolean isStatusNone() {
        // mode is written from the status in onActive.
        return mode == 0;
    }

    public final boolean isReadyForEvents() {
        return !isStopped() && isConnected();
    }

    public final void connectToAccessPoint() {
        // A paired device with its own access point needs a LAN scan; any other is done.
        if (DeviceInfo.isPairedDeviceHasAP()) {
            scheduleLanScan();
        } else {
            handleSuccess();
        }
    }

    public void startPollingIfIdle() {
        // Skipped while the timeout task runs, so a repeat call does not restart its clock.
        if (!timeoutTask2.isStarted() && NetworkChangeReceiver.isConnected()) {
            Log.d(this, "<ENCODED>wubfZBmvH8aFJa8iKF1P8qrlhGdL1rMploI723TrNLZoCPX12D+MSN0vUJkdQqlK</ENCODED>");
            timeoutTask2.resetAndRun();
        }
    }

    public final void stopTasks() {
        retryTask.kill();
        timeoutTask2.kill();
        cancelTimeout();
        reset();
    }

    @Override
    public void handleFailure() {
        super.handleFailure();
        // Set after the superclass handling, so hasLastAttemptFailed reports this failure.
        unreachable = true;
    }

    @Override
    public void handleSuccess() {
        super.handleSuccess();
        unreachable = false;
        // Widgets are told pairing finished only on success.
        CustomAppWidgetProvider.notifyPairNasFinished();
        ScenesWidgetProvider.registerPairNasFinished();
    }

    @Override
    public void onServerSetup(boolean status, String routerMac, String gatewayIp) {
        if (!isReadyForEvents()) return;

        Log.d(this, "<ENCODED>R3G1uSBtkE9zC9bJKIhOAr45wY/RzcPvEvuAMV0IlK+aSifUghlBtUze2fVnZRpuD7VZDnYlPU7Lbr2EWHQ/jw==</ENCODED>", status, "<ENCODED>i4tabiXBPG6Zr4FAG6SpMRn9yPGeeKhm4jr5B9ZEkdY=</ENCODED>", gatewayIp, "<ENCODED>MjvrNROf2t0jQzlr7NHpY3LRF35yYdraqn2EvoTrxXk=</ENCODED>", routerMac);

        if (status) {
            String gateway = NetworkChangeReceiver.getGatewayIp();

            if (gatewayIp != null && !gatewayIp.equals(gateway)) { // set corresponding gateway
                Log.d(this, "<ENCODED>sJOYljND6ZxnmC24jVkXeM0Cin6WPvSSlMZqIIse52bVqwoKMAI66fDaE9atfeXH</ENCODED>" + gateway + "<ENCODED>hCOk0vA02JxRHCGoSbPICj0rWPv/rtUIx9nTpNLmG0rkG82QauiP3mBnjqeQ0R5W</ENCODED>");
                NetworkChangeReceiver.updateGatewayIp();

                String newGateway = NetworkChangeReceiver.getGatewayIp();

                Log.d(this, "<ENCODED>YYBEk9nd9SChZ3lUTW//PUk/F1x+TP3Myp+E4jmVjXdAWoWEMdbK+rW8IE+JueyL</ENCODED>" + newGateway);

                if (!gatewayIp.equals(newGateway)){
                    Log.d(this, "<ENCODED>lH38NYuzlVtjxbqKd7oYGcoecll1NLjBenXjeGwddmnPLW3SgrwW9PVlMR9iwtFA</ENCODED>");
                    NetworkChangeReceiver.setGatewayIp(gatewayIp);
                    app.getStateObservable().refreshDeviceInfo();
                }
            }

            // A device without a MAC or known devices still needs an admin account, which requires
            // the stored password.
            if (!isVendorReady()) {
                if (app.getStoredPassword() != null) {
                    setupAdminAccount(routerMac);
                } else {
                    onPasswordNeeded();
                }
            } else {
                handleSuccess();
            }
        } else {
            handleFailure();
        }
    }

    public final void finishSession(boolean success) {
        Log.d(this, "<ENCODED>rJIWPZIVH076v+bUq2jg31PukUooxApVyKvFjSA/lyKr9h2N/vFz7SUg+oDqzQsz</ENCODED>" + success + "<ENCODED>2uXu90jNlmK04zSeedvSsVUWdwWMJR3SaeLSrPqx5JU=</ENCODED>" + pendingCallback);
        Log.d(this, "<ENCODED>xEPHogtsP5r3tZn3WHUlv0NCd4oftvRHRV/OypeAN/BknQ1r1/kYiQhuyvKOWobx2rnieuF5OibN7MhNIyCLsC20An1Z+2ItMBQ4XiXrEFs=</ENCODED>");

        // Clears the flag set in onRegister before the caller hears the result.
        AppDataManager.getInstance().setTryEmptyScheduleWorkaround(false);
        stopCaching();

        if (pendingCallback != null) {
            if (success) {
                pendingCallback.onConnected();
            } else {
                pendingCallback.onConnectFailed(true);
            }
        } else {
            // With no waiting callback, only the username is saved.
            app.persistUsername();
        }
        pendingCallback = null;

        Log.d(this, "<ENCODED>jprVlBwJneRXzWHtGPfx2aCmrcOJSWhcTX53BeRkrKh5EIjTlGuhaeoVob54lGpL</ENCODED>");
    }

    public void saveMac(boolean status, String macAddress) {
        // status is not used; the MAC is saved either way.
        setMac(macAddress);
    }

    @Override
    public void onPasswordChanged(boolean status) {
        if (!isReadyForEvents()) return;

        Log.d(this, "<ENCODED>pLJFypvsm6+amBUKtUeUyBw5JaWAIZdwjT81D1y8nr6v+TBAwTMv4RnD0kNnJhpw4uiZLqVePobA9IhMNCJTKg==</ENCODED>" + status);
        tryRestoreCredentials(status);
        // Resetting cleared lets a later expired-password reply start another change.
        cleared = false;
        if (status) {
            if (!loginWithSavedCredentials()) {
                handleFailure();
            }
        } else {
            handleFailure();
        }
    }

    @Override
    public void onUserRemoved(boolean status, String message) {
        // Unlike the other callbacks, this one acts only while not connected.
        if (isConnected()) return;

        Log.d(this, "<ENCODED>aXNIzN0d/r97JReQAtOhwPiCVxHLjeaXCZNexAu3VV584cK5prZP9i2Wi4W/nhft</ENCODED>");
        finishSession(status);
    }

    @Override
    public void onPairStatus(RemoteNAS.PairStatus status, String mac) {
        if (!isReadyForEvents()) return;

        Log.d(this, "<ENCODED>Gb7JJipHMHkkc+mW2bnnrLdciRe7IIo2O0nwd8ALxuKllZ4z7LqaAuMUyaGL4WAm</ENCODED>" + status);
        // Allowed saves the MAC and registers; Denied asks for a password; any other status fails.
        if (status == RemoteNAS.PairStatus.Allowed) {
            saveMac(true, mac);
            startRegistration();
        } else if (status == RemoteNAS.PairStatus.Denied) {
            onPasswordNeeded();
        } else {
            handleFailure();
        }
    }

    @Override
    public void onLanDeviceActivated(int status) {
        if (!isReadyForEvents()) return;

        Log.d(this, "<ENCODED>4wbpghmpEXNw4/gz8TDG0dzvuHAZYAGQu5dWCLETmP0qoUjiN4tIY8+qA96y+9Y4</ENCODED>" + status);
        // 0 is success: the LAN-device flag is saved and the access-point step follows.
        if (status == 0) {
            saveCredentialsFlag(true);
            connectToAccessPoint();
        } else {
            handleFailure();
        }
    }

    @Override
    public void onActive(int status, final Device device) {
        Log.d(this, "activeCallback: status=" + status + " ldId=" + device.getId() + " " + device.getDeviceClass() + " " + device.getPort() + " " + device.getName());

        // Only "nas" and "camera" devices are handled; other device classes are ignored.
        if ("nas".equals(device.getDeviceClass())) {
            this.device = device;
            // The callback status is kept as mode, which isStatusNone reads.
            mode = status;
            app.broadcastDeviceStatusAction("com.dorvovex.internetbox.activeStatus");

            if (isServerRunning()) {

                AppAccessor.getDataRepository().initApi();

                // For this pairing type the upload, the server and the DLNA root folders start
                // once the server runs.
                if (DeviceInfo.isPairedWithStargateType()) {
                    serverHolder.startUpload(device.getId());
                    startServer();
                    dlnaPaths.loadRootFolders();
                }

                app.getDataCoordinator().reconnectIfNeeded();

                if (SessionManager.isActive()) {
                    SessionManager.refresh();
                }
            } else {
                // With the screen off or locked, caching is paused instead of waiting for the
                // device.
                if (!MobileUtils.isScreenOn() || MobileUtils.isKeyguardLocked()) {
                    Log.w(this, "<ENCODED>U0qHZzzDlRVnWtUh1OiRXN5VflcvSMPVSyKW6bD0i7rYg8oJghZtrRPPfmoMQMTL</ENCODED>");
                    pauseCaching();
                } else {
                    // Marks the connection down and starts the timeout task, which waits for the
                    // device to come back.
                    connected2 = false;
                    app.getDataCoordinator().reconnectOnDisconnect();
                    startPollingIfIdle();
                }
            }

            app.getCameraManager().refresh();

            // Device info is reloaded only when the provider state changed and none is held yet.
            if (app.updateInternetProviderState()) {
                if (app.getDeviceInfo() == null) {
                    app.getStateObservable().refreshDeviceInfo();
                }
            }
            app.refreshCallState();
            notifyAvailableChange();

        } else if ("camera".equals(device.getDeviceClass())) {
            app.getHomeMonitorController().updateDeviceStatus(device, status);
        }
    }

    @Override
    public void onConfigured(RemoteNAS.ConfigurationStatus status) {
        // stopping is true only after a successful configuration, and the server then starts only
        // with a device of this pairing type.
        stopping = (status == RemoteNAS.ConfigurationStatus.Success);
        if (stopping && device != null && DeviceInfo.isPairedWithStargateType()) {
            startServer();
        }
    }

    /**
     * Repeats until the device is available or the time limit passes, then fails, stops the
     * session and schedules RetryTask with a delay of 60000.
     */
    class ConnectionTimeoutTask extends KillableRunnable {
        public Date startedAt;

        public ConnectionTimeoutTask() {
            super(1000);
        }

        @Override
        public void doWork() {
            if (isDeviceAvailable()) {
                Log.d(this, "<ENCODED>cRnIv/lElijlwl8c/cDEFCOEVEJzy32aknpd6v+g/NoXUpn3L2ESFWbH16KUpXGk</ENCODED>");
                handleSuccess();
            } else if (new Date().getTime() - startedAt.getTime() < (getApplication(HomeNasController.this).isPairedWifi() ? 10000 : 60000)) {
                repeat();
            } else {
                Log.d(this, "<ENCODED>/TJBRYTlf45/pnB3IXE93vgmdC7bvVwvfc68LhnIuyRIcUqdP9pOutCJ7Rf6evLn</ENCODED>", isDeviceAvailable(), stopped);
                handleFailure();
                stopSession();
                getRetryTask(HomeNasController.this).resetAndRun(60000);
            }
        }

        @Override
        public void resetAndRun(long delay) {
            // startedAt is set before scheduling so doWork measures elapsed time from this start.
            startedAt = new Date();
            super.resetAndRun(delay);
        }
    }

    class RetryTask extends KillableRunnable {
        public RetryTask() {}

        @Override
        public void doWork() {
            Log.d(this, "<ENCODED>btCyCP9QVJzmrDlTsraZPkDGPFoRbjrUCPz5S+xENgk9cfEw3MqXsAS6Gs22KWwu</ENCODED>");
            // Restarts the connection flow through the superclass after a timeout failure.
            startIfReady(true);
        }
    }
}
