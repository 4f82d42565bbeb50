/*
 * Drives pairing with a NAS as a step machine: doConnect() reads the state flags (active, ready,
 * started, stored data, stored flag, availability) and starts one step, such as discovery,
 * registration with random credentials, login or LAN device activation. The remote side answers
 * through the on* callbacks, which act only while shouldHandlePair() holds and then start the next
 * step or end with completeWithSuccess() or onCommunicationError(). Those two overrides keep
 * communicationFailed in step with the last outcome. connect() stores a one-shot listener that
 * finishPairing() reports to and then clears. onActive() handles device status updates, and two
 * KillableRunnables poll for readiness and later retry startServer(true).
 */
package com.dorvovex.internetbox.controller.nas;

import app.data.AppDataManager;
import com.dorvovex.internetbox.httpclient.DeviceRetrofitAPIHelper;
import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.receivers.NetworkChangeReceiver;
import app.ui.ServerSettings;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.dorvovex.internetbox.utils.TextUtils;
import com.weldenor.commonclient.RemoteNAS;
import com.weldenor.commonclient.model.Device;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnable;

import java.util.Date;

public class PairNASController extends DLNAContentController {

    /**
     * deviceDescription, email and password are set by registerNewUser() and read again by
     * onRegister(), which retries with the same description and password but a new email, or saves
     * email and password on success.
     */
    private String deviceDescription;
    private String email;
    private String password;
    /**
     * Set true by the onCommunicationError() override and false by the completeWithSuccess()
     * override, so it reflects whichever of the two ran last.
     */
    private boolean communicationFailed;
    /**
     * Set by connect(), reported once by finishPairing() and then nulled there; when null,
     * finishPairing() calls app.persistUsername() instead of notifying anyone.
     */
    private InternetBoxResponseListener responseListener; // Temporary listener

    /**
     * Both tasks are killed by resetConnection(), so a new attempt starts without a pending
     * readiness poll or retry from an earlier one.
     */
    private CheckNASReadyTask checkReadyTask = new CheckNASReadyTask();
    private RetryNASConnection retryTask = new RetryNASConnection();
    private DeviceRetrofitAPIHelper retrofitHelper;

    //--------------------------------------------------------------------------------------------
    // Name: PairNASController
    // Description: constructor
    //--------------------------------------------------------------------------------------------
    public PairNASController() {
        super();
        // The helper is kept here and initialised by onActive() once the NAS device reports as
        // connected.
        this.retrofitHelper = DeviceRetrofitAPIHelper.getInstance();

        Log.d(this, "<ENCODED>nkANbSK7hxCQl4UqX81fyoCVQspNG66oTJB2N6WdwqU=</ENCODED>");
    }

    public boolean isCommunicationFailed() {
        return communicationFailed;
    }

    public DeviceRetrofitAPIHelper getRetrofitHelper() {
        return retrofitHelper;
    }

    //--------------------------------------------------------------------------------------------
    // Name: runConnect
    // Description: resets the pairing state and stops
    //--------------------------------------------------------------------------------------------
    @Override
    public void runConnect(InternetBoxResponseListener responseListener) {
        // The listener argument is not used; CheckNASReadyTask calls runConnect(null) on timeout
        // to reset and shut down before it schedules a retry.
        resetConnection();
        shutdown();
    }

    //--------------------------------------------------------------------------------------------
    // Name: connect
    // Description: starts pairing and reports the result to the given listener
    //--------------------------------------------------------------------------------------------
    public void connect(InternetBoxResponseListener responseListener) {
        Log.d(this, "<ENCODED>12piwGMOcWUWVDAMrHEk1/O9XnphxGHfQFh5H1xtUi3fdLKpMSPNZ17sL7pr4E8h</ENCODED>", responseListener);
        // The listener is stored before the reset so that finishPairing(), reached directly below
        // or later through the callbacks, can report to it.
        this.responseListener = responseListener;

        resetConnection();
        // Reconnects only when not active and stored data exists; otherwise the listener is told
        // of success at once, for example when pairing is already active.
        if (!active && hasStoredData()) {
            reconnect();

        } else {
            finishPairing(true);
        }
    }

    private void resetConnection() {
        // Kills both tasks and the pending connect task before resetState(), so no queued work
        // acts on the freshly reset state.
        retryTask.kill();
        checkReadyTask.kill();
        cancelConnectTask();
        resetState();
    }

    /**
     * Whether we have devices or a stored value
     */
    public boolean hasDevicesOrStored() {
        // True when a stored value exists or at least one device is known; doConnect() uses it to
        // choose discovery, and onDiscovered() uses it to choose between admin login and success.
        return getStoredValue() != null || deviceCount() > 0;
    }

    @Override
    public boolean isAvailable() {
        return isConnected();
    }

    public boolean isDeviceStateZero() {
        return deviceState == 0;
    }

    // Runs the next pairing step for the current state
    @Override
    protected void doConnect() {
        // Any step runs only when not already active and the network receiver reports a
        // connection; otherwise the attempt fails at once.
        if (!active && NetworkChangeReceiver.isConnected()) {

            Log.d(this, "<ENCODED>XQzDgd/tbbNAdowhSlquJFzmGyIyXtHk50ybUmX905M=</ENCODED>");

            // When DeviceInfo reports this pairing, the attempt fails without discovery.
            if (DeviceInfo.isPairedWithStarlink()) {
                onCommunicationError();
            } else {
                // discovery
                if (!hasDevicesOrStored()) {
                    if (app.hasDeviceInfo()) {
                        setConnecting(true);
                        discoverStargate();
                    } else {
                        onCommunicationError();
                    }
                    // registration
                } else if (!hasStoredData()) {
                    setConnecting(true);
                    registerNewUser();

                } else if (ready) {
                    Log.d(this, "<ENCODED>Wqk57S68+4AK1TpssBmIhwiv4dJVlSdXLSwW0lxH8yB9+/xrkQtyC4WjAbCKrKHAJ3/6DdA+VF07nLj94gvYUA==</ENCODED>");

                    // connect
                } else if (!started) {

                    setConnecting(true);
                    // A false return means the login could not be started, which ends the attempt
                    // with an error; a started login answers in onLogin().
                    if (loginWithStoredCredentials()) {
                        Log.d(this, "<ENCODED>0X2AbnZqjz9cuDDIT3g6hTgk1Ev9hl3CbtMxqAeQahv6oUuMQwaEUw6vTxyxdVyC</ENCODED>");
                    } else {
                        onCommunicationError();
                    }

                } else if (!hasStoredFlag()) {
                    setConnecting(true);
                    checkStoredDevice();

                } else if (!isAvailable()) {
                    setConnecting(true);
                    discoverStargate();

                } else {
                    completeWithSuccess();
                }
            }

        } else {
            onCommunicationError();
        }
    }

    private void loginAsAdmin(String ip) {
        Log.d(this, "<ENCODED>aVEVNE+OCc/bSl+aR0fN/eF2wIQ50KkTl0tjagq+T94=</ENCODED>");
        // Called only from onDiscovered() when app.getStoredPassword() is non-null; the outcome
        // arrives in onPairResult().
        pairStargate(ip, "admin", app.getStoredPassword());
    }

    private void registerNewUser() {
        // Each call makes a new random email and password, and falls back to the email as
        // description when the device description is null or empty.
        deviceDescription = MobileUtils.getDeviceDescription();
        email = TextUtils.generateRandomEmail();
        password = TextUtils.generateRandomPassword();

        if (deviceDescription == null || deviceDescription.isEmpty()) {
            deviceDescription = email;
        }

        Log.d(this, "<ENCODED>NyEW2Wjfjg28OZp201xtjcEIv8y1kVeHg1Bedd6NK3ux732bwDF2Czn54YiuTRad</ENCODED>", deviceDescription, "<ENCODED>pGgQR+9/65rcJaoLiLvBgKdiOSlSUoOO6N6lZqiSx6w=</ENCODED>", email);

        // The empty second argument is passed as is; the outcome arrives in onRegister().
        register(deviceDescription, "", email, password);
    }

    private void checkStoredDevice() {
        // With known devices, handleMoveFolder(true) runs and discovery follows; otherwise the
        // stored JSON string is sent for LAN activation, and a missing one is an error.
        if (deviceCount() > 0) {
            handleMoveFolder(true);
            discoverStargate();
        } else {
            String arrylistJson = getStoredValue();
            if (arrylistJson != null) {
                activateLanDevice(arrylistJson);
            } else {
                onCommunicationError();
            }
        }
    }

    private boolean shouldHandlePair() {
        // Callbacks act only while the NAS is not ready and a connection is in progress, so late
        // answers after completion or a reset are dropped.
        return !isNasReady() && isConnecting();
    }

    //--------------------------------------------------------------------------------------------
    // Name: onDiscovered
    // Description: discovery result callback
    //--------------------------------------------------------------------------------------------
    @Override
    public void onDiscovered(boolean discovered, String newNAS, String mac) {
        if (!shouldHandlePair())
            return;

        Log.d(this, "<ENCODED>U36ujnZrZ/NU7q15po0TT2xroDsBVqe6IW9bWAbcreGoEQN+dr4YbyatTPebqvHOj9m/EiLsJ9LowCmEa1jFVw==</ENCODED>", discovered, "<ENCODED>9ftDq+iPTCG4pSr78Kp1TxZynhZHRRvdrBGmY8dzWzY=</ENCODED>", mac, "<ENCODED>lCo2czFL68yaPtHpnzLUd1WidGGv/NSvZVF6ZH+GrEg=</ENCODED>", newNAS);

        if (discovered) {
            // When mac is non-null and differs from the stored gateway value, the value is re-read
            // first; only if it still differs is mac written and device info refreshed. Example:
            // stored A, mac B, re-read still A, so B is stored.
            String currentNetwork = NetworkChangeReceiver.getGatewayIp();
            if (mac != null && !mac.equals(currentNetwork)) {
                Log.d(this, "<ENCODED>dMYk+aQdIhFxVAtWaeAQm10LC/Mt3kqQgX4UD2Gk9wLWj12URO2uIHuVLymAVzEU</ENCODED>" + currentNetwork
                        + "<ENCODED>9rZma3WLtcFzHdwmDx110zQaNgfBOXrHTDde9ryElvlf580+vbMnykfyHiOHtcIA</ENCODED>");

                // re-read the current network id
                NetworkChangeReceiver.updateGatewayIp();

                String newNetwork = NetworkChangeReceiver.getGatewayIp();
                Log.d(this, "<ENCODED>2um1cYliP3tCuoBva72pFGUfJ0og5Vm3SBSBkmAvToayZaMLoe0fbMSEcONjO/hm</ENCODED>" + newNetwork);

                if (!mac.equals(newNetwork)) {
                    Log.d(this, "<ENCODED>WYH5mdS7+XZ4xoO2ZrXbys7InXI5+KFGjCWd/JJEXG2j8ix7ikV3E8yTlQ3xY+EF</ENCODED>");
                    NetworkChangeReceiver.setGatewayIp(mac);
                    app.getStateObservable().refreshDeviceInfo();
                }
            }

            // With nothing known yet, admin login needs a stored password, else the password is
            // requested; with devices or a stored value, pairing completes.
            if (!hasDevicesOrStored()) {
                if (app.getStoredPassword() != null) {
                    loginAsAdmin(newNAS);
                } else {
                    onPasswordNeeded();
                }
            } else {
                completeWithSuccess();
            }
        } else {
            onDiscoverFailed();
        }
    }

    //--------------------------------------------------------------------------------------------
    // Name: onPairResult
    // Description: pairing result callback
    //--------------------------------------------------------------------------------------------
    @Override
    public void onPairResult(RemoteNAS.PairStatus status, String key) {

        if (!shouldHandlePair())
            return;

        Log.d(this, "<ENCODED>XPfVtNnz5521VVnXKmLophQY3UYdVOlpvV4Q+MCbHP4n6gUXr/LrUzl2sRgUaBt7</ENCODED>" + status);
        // Allowed stores the key and goes on to registration; Denied asks for a password; any
        // other status is an error.
        if (status == RemoteNAS.PairStatus.Allowed) {
            saveValue(true, key);
            registerNewUser();
        } else if (status == RemoteNAS.PairStatus.Denied) {
            onPasswordNeeded();
        } else {
            onCommunicationError();
        }
    }

    public void saveValue(boolean flag, String value) {
        storeValue(value);
    }

    //--------------------------------------------------------------------------------------------
    // Name: onRegister
    // Description: registration result callback
    //--------------------------------------------------------------------------------------------
    @Override
    public void onRegister(int status, String key) {
        if (!shouldHandlePair())
            return;

        Log.d(this, "<ENCODED>vW5Q8o12TrGyhL/LOz5o/wFzxaZl44FfdDsZCskQs34DvS+KVYRPTZhoJuTLD9hA</ENCODED>" + status);

        // On status 0 the credentials are saved and the empty-schedule workaround flag is set,
        // which finishPairing() clears again; login follows and answers in onLogin().
        if (status == 0) {
            app.saveCredentials(email, password);
            Log.d(this, "<ENCODED>AxGIGd7IKSLxMlz7gmTuNTd0v9pwMpkSj4NHgx7SboLsu8E8GrPVj1ENTEXmh18ISpI4wPEcKD9PkM61/toSa0t8UTniL279mddLEc2rB10=</ENCODED>");

            AppDataManager.getInstance().setTryEmptyScheduleWorkaround(true);

            if (!loginWithStoredCredentials()) {
                onCommunicationError();
            }
        } else if (status == 5 || status == 6) {
            // retry the registration with a new email
            email = TextUtils.generateRandomEmail();
            register(deviceDescription, "", email, password);
        } else {
            onCommunicationError();
        }
    }

    //--------------------------------------------------------------------------------------------
    // Name: onChangeExpiredPassword
    // Description: password change result callback
    //--------------------------------------------------------------------------------------------
    @Override
    public void onChangeExpiredPassword(boolean status) {
        if (!shouldHandlePair())
            return;

        Log.d(this, "<ENCODED>Nqz/DaArflUwKCZwNUqBAB3dRgqohrHckMbeIeElbf5RsUme9TKtocWEy0zycO7aTHvD4A0dOMHPMsx5naxTEQ==</ENCODED>" + status);
        // With status true a pending new password replaces the current one; either way a pending
        // pair is cleared. Clearing ready lets doConnect() move past its waiting branch again.
        saveOrLoadCredentials(status);
        ready = false;
        if (status) {
            if (!loginWithStoredCredentials()) {
                onCommunicationError();
            }
        } else {
            onCommunicationError();
        }
    }

    //--------------------------------------------------------------------------------------------
    // Name: onLogin
    // Description: login result callback
    //--------------------------------------------------------------------------------------------
    @Override
    public void onLogin(int status, String key) {
        if (!shouldHandlePair())
            return;

        Log.d(this, "<ENCODED>bi5e3NyrXE0vpKlCwpv3gsUPN/cTMS1NyiZMzYTGaa/8NHQuZn0dyPcJpV6Po59Z</ENCODED>" + status);
        // started is true only for status 0; a failed login also clears paused.
        started = status == 0;
        if (!started) paused = false;

        // Runs before branching. On failure it does not replace the current password, only clears
        // the pending one. Example: status 3 with both stored returns true, so login is retried
        // with the unchanged current password.
        boolean isSuccess = saveOrLoadCredentials(started);

        if (started) {

            if (!hasStoredFlag()) {
                checkStoredDevice();
            } else {
                completeOrDiscover();
            }

        } else if (status == 6) {
            // Status 6 starts the expired-password change, which does nothing while ready is
            // already true.
            changeExpiredPasswordIfNeeded();
        } else if (isSuccess) {

            if (!loginWithStoredCredentials()) {
                onCommunicationError();
            }
        } else {
            onCommunicationError();
        }
    }

    //--------------------------------------------------------------------------------------------
    // Name: onActivateLanDevice
    // Description: device activation result callback
    //--------------------------------------------------------------------------------------------
    @Override
    public void onActivateLanDevice(int status) {
        if (!shouldHandlePair())
            return;

        Log.d(this, "<ENCODED>wZcdYrcvZ+P03pvm8Eei+ztJXjF1mQRwREVHqfuHWQ610orCD74KZpuf179tZQl9</ENCODED>" + status);
        if (status == 0) {
            handleMoveFolder(true);
            completeOrDiscover();
        } else {
            onCommunicationError();
        }
    }

    private void completeOrDiscover() {
        // When DeviceInfo reports an access point on the paired device, discovery runs again
        // instead of completing.
        if (DeviceInfo.isPairedDeviceHasAP()) {
            discoverStargate();
        } else {
            completeWithSuccess();
        }
    }

    @Override
    public void onActive(int status, Device device) {
        // Not gated by shouldHandlePair(): this handles status updates at any time, pairing or
        // not.
        Log.d(this, "activeCallback: status=" + status +
                " ldId=" + device.getId() + " " +
                device.getDeviceClass() + " " +
                device.getPort() + " " +
                device.getName());

        // Only the nas and camera device classes are acted on; other classes are only logged.
        if ("nas".equals(device.getDeviceClass())) {
            this.device = device;
            deviceState = status;

            app.broadcastDeviceStatusAction("com.dorvovex.internetbox.activeStatus");

            // Connected: starts the next upload for the device, loads the path, starts the path
            // check and initialises the helper. Screen on and unlocked: clears the listing and
            // polls readiness. Otherwise onReturnFromPreview() runs.
            if (isConnected()) {

                IBAppHolder.getHAEngineController().ensureResponseListener();

                uploadController.startNextUpload(device.getId());
                loadPath();
                startPathCheck();
                getRetrofitHelper().init();

            }
            else if (MobileUtils.isScreenOn() && !MobileUtils.isKeyguardLocked()) {
                rootListed = false;

                clearEntries();

                scheduleReadyCheck();

            } else {
                Log.w(this, "<ENCODED>BVZEF3VV6pw7Rs46iF3JYzn0n3F8fFwnZYVurszFA0STzy8g3PYa81OE0KKQLy+e</ENCODED>");
                onReturnFromPreview();
            }

            // Runs after each of the three nas branches above.
            app.refreshCallState();
            notifyAvailableChanged();

        } else if ("camera".equals(device.getDeviceClass())) {
            app.getHomeMonitorController().updateDeviceStatus(device, status);
        }
    }

    @Override
    public void onConfiguration(RemoteNAS.ConfigurationStatus status) {
        // paused becomes true only on Success, and the path is loaded only once onActive() has
        // recorded a device.
        paused = status == RemoteNAS.ConfigurationStatus.Success;
        if (paused && device != null) {
            loadPath();
        }
    }

    @Override
    public void onRemoveUser(boolean status, String msg) {

        // Ignored while connecting; otherwise the removal status becomes the pairing result.
        if (isConnecting()) return;

        Log.d(this, "<ENCODED>LTGtuUkw9tWKolqc8b43FZEcZscRBB/Wd8qsh+8Rw2wi6AFvGWNpUsrgYOyjI1qq</ENCODED>");
        finishPairing(status);
    }

    /**
     * Ends the pairing and reports the result to the listener, if any.
     *
     * @param success
     */
    private void finishPairing(boolean success) {
        Log.d(this, "<ENCODED>EKmINFploGwrYAjm6rbQg7dViHQFcBdEu8U8jfgEWCsxfcdQDkdmaDcJkej3V/Zn</ENCODED>" + success + "<ENCODED>55VUBNUNFsMELoH4xu/1So5oEklXork34lsA9FsB+w0=</ENCODED>" + responseListener);

        Log.d(this, "<ENCODED>OE0m/myX5Z1BieSWFWE0AV1j8vlm4ab2RtvyethIdjPi004Se9lnk2AS92TJ6OXTwhaX+maSJSnDYYDw+HysK0vIWcpJ4ZyhqUI5CK16y1Y=</ENCODED>");
        // The workaround flag is cleared and shutdown() runs before the listener is notified.
        AppDataManager.getInstance().setTryEmptyScheduleWorkaround(false);

        shutdown();

        if (responseListener != null) {
            if (success) {
                responseListener.handleSuccess();
            } else {
                // Failure is always reported with true here.
                responseListener.handleFailure(true);
            }
        } else {
            app.persistUsername();
        }

        // Cleared so a later finishPairing() cannot notify the same listener twice.
        responseListener = null;

        Log.d(this, "<ENCODED>eUToHUnTepmL5ZwfJ/b+HAgMQkmKzzqkHGljsel04IhgvyFGXYphe2xZsev+SRk8</ENCODED>");
    }

    //--------------------------------------------------------------------------------------------
    // Name: saveOrLoadCredentials
    // Description: when both passwords are stored, optionally takes over the configured
    //              password and clears it; returns whether both were stored
    //--------------------------------------------------------------------------------------------
    private boolean saveOrLoadCredentials(boolean saveOrLoad) {
        // Both passwords are looked up under the server label, so they belong to the current
        // server.
        String jsonBoxSerialNumber = ServerSettings.getServerLabel();
        String currentPassword = AppDataManager.getInstance().getAccountPassword(jsonBoxSerialNumber);
        String configuredPassword = AppDataManager.getInstance().getAccountPasswordNew(jsonBoxSerialNumber);
        Log.d(this, "<ENCODED>plDjU0Ywzfn9Zp3DKdKACVdzZ/OWY5NPNB3RU00ofUcTSrXCeD9QqgdWhC67JRW4</ENCODED>");

        // Acts only when both passwords are stored; with either one missing nothing changes and
        // false is returned.
        if (configuredPassword != null && currentPassword != null) {
            if (saveOrLoad) {
                AppDataManager.getInstance().setAccountPassword(configuredPassword, jsonBoxSerialNumber);
                Log.d(this, "<ENCODED>KbwO6SGdT1U5Dyg7tQUMIJDxtwXbvQumSHi6NXdJu1bfNo2spnIfHz8Nj5rkyPJf</ENCODED>");
            }

            AppDataManager.getInstance().clearAccountPasswordNew(jsonBoxSerialNumber);
            return true;
        }

        return false;
    }

    private void changeExpiredPasswordIfNeeded() {
        // Runs at most once until onChangeExpiredPassword() clears ready; setting it first also
        // makes doConnect() wait.
        if (!ready) {
            ready = true;

            String jsonBoxSerialNumber = ServerSettings.getServerLabel();
            String currentPassword = AppDataManager.getInstance().getAccountPassword(jsonBoxSerialNumber);
            String accountEmail = AppDataManager.getInstance().getAccountEmail(jsonBoxSerialNumber);
            // Without a stored email or current password no change request can be built, so the
            // attempt fails.
            if (accountEmail == null || currentPassword == null) {
                Log.d(this, "<ENCODED>8K09m2yIuCHOHR5kB5HfSdjuWarw6gHPHie/K0dCxVuvyQgthdChxT0Yi96W1QtNvJBBXoUHA+iBF6V+qWQ5mQ==</ENCODED>");
                onCommunicationError();
                return;
            }
            String newPassword;

            // Regenerates until the new password differs from the current one.
            do {
                newPassword = TextUtils.generateRandomPassword();
            } while (currentPassword.equals(newPassword));

            // The pending password is stored before the request so onChangeExpiredPassword() can
            // promote it through saveOrLoadCredentials(true).
            AppDataManager.getInstance().setAccountPasswordNew(newPassword, jsonBoxSerialNumber);

            Log.d(this, "<ENCODED>tEemlBnXyO5qJp3h3b/Ns/Wvf6hAEWNP3c7rXrCuMh71lD3xwsOf4IbH6liOjQOh</ENCODED>");

            remoteNas.changeExpiredPassword(accountEmail, newPassword, currentPassword);
        }
    }

    protected void scheduleReadyCheck() {
        // Starts polling only if it is not already running and the network is connected, so
        // repeated onActive() calls don't stack polls.
        if (!checkReadyTask.isStarted() && NetworkChangeReceiver.isConnected()) {
            Log.d(this, "<ENCODED>wVGEW5faB4myNDiL2nSXT9Q4xuGSoMp5XjLUpceF2c51P0Lp+CM6gTcrxJ5g7AiD</ENCODED>");
            checkReadyTask.resetAndRun();
        }
    }

    @Override
    public void completeWithSuccess() {
        super.completeWithSuccess();

        communicationFailed = false;
    }

    @Override
    public void onCommunicationError() {
        super.onCommunicationError();

        communicationFailed = true;
    }

    /**
     * Restarts the server; CheckNASReadyTask schedules it with 60000L after a readiness timeout.
     */
    class RetryNASConnection extends KillableRunnable {

        @Override
        protected void doWork() {
            Log.d(this, "<ENCODED>//gGxXcDEOsLLF6I/F3WzilqxHRCmk63JfazBAY/x5fk7HELIpWhH75bdanN6D3h</ENCODED>");

            startServer(true);
        }
    }

    class CheckNASReadyTask extends KillableRunnable {

        private Date startTime;

        public CheckNASReadyTask() {
            // The value 1000L is passed to the KillableRunnable base constructor.
            super(1000L);
        }

        @Override
        protected void doWork() {
            // The NAS is polled until it becomes available. The time limit is measured from
            // startTime, which is set in resetAndRun(long): 10000 ms when
            // app.isPairedWifi(), otherwise 60000 ms. Example: with the short limit, a
            // check 9500 ms after the start repeats, and one at 10200 ms gives up.
            if (isAvailable()) {
                Log.d(this, "<ENCODED>HxdGKpJi7waLwNMGeKaEjPH7d3NxqQkzTjFu6J5uF0p2QM/HIaJCuysSN134a0o9</ENCODED>");
                completeWithSuccess();
            } else {
                // keep checking until the timeout has passed
                if (new Date().getTime() - startTime.getTime() < (app.isPairedWifi() ? 10000L : 60000L)) {
                    repeat();

                } else {
                    // give up for now and retry the connection later
                    Log.d(this, "<ENCODED>lc9XFWeWBUwm8BT/Z8x6Q82sbIjnX0oSZ6h81MU7zy2iPnfhLDQvj8TMIcfvUAYc</ENCODED>", isAvailable(), active);
                    // The error is reported first, then runConnect(null) resets and shuts down,
                    // and only then the retry is scheduled, so the retry starts from a reset
                    // state.
                    onCommunicationError();
                    runConnect(null);
                    retryTask.resetAndRun(60000L);
                }
            }
        }

        @Override
        public void resetAndRun(long timeout) {
            // startTime is taken before the base call so doWork() measures its limit from this
            // call.
            startTime = new Date();
            super.resetAndRun(timeout);
        }
    }

}
