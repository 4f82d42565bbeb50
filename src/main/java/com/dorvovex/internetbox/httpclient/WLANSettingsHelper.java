/*
 * Holds two copies of the Wi-Fi settings for either the main or the guest network: one the user
 * edits and one used as the baseline for comparison. It loads them by zipping several API calls.
 * On save it compares the two copies and chains requests only for the parts that differ.
 * Main-network saves, and guest saves with changed details, go through SettingsLauncher, whose
 * Handler calls back into onSettingsResult to do the actual save. initSettings must run before any
 * save or compare, because those methods read both copies without null checks. SendRequestsHandler
 * then either shows the reset warning or refreshes or clears the current screen.
 */
package com.dorvovex.internetbox.httpclient;

import android.os.Handler;
import android.os.Message;

import com.dorvovex.internetbox.BaseInternetBoxApplication;
import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.activities.WLANDetailsActivity;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.controller.settings.SettingsLauncher;
import com.dorvovex.internetbox.controller.settings.WLANController;
import app.dialogs.WarningDialogContent;
import com.dorvovex.internetbox.http.requests.DetailsType;
import api.request.WlanBand;
import com.dorvovex.internetbox.http.responses.StatusBooleanResponse;
import com.dorvovex.internetbox.http.responses.StatusLongResponse;
import com.dorvovex.internetbox.http.responses.WifiSettingsResponse;
import com.dorvovex.internetbox.http.responses.WifiStateResponse;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.model.WLANEventType;
import com.dorvovex.internetbox.model.WLANSettings;
import com.dorvovex.internetbox.model.WiFiDetails;
import com.dorvovex.internetbox.receivers.NetworkChangeReceiver;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.WLANUtils;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import kotlin.Triple;
import lombok.Data;

/**
 * Lombok adds getters, equals, hashCode and toString; the setters written below are used in place
 * of generated ones.
 */
@Data
public class WLANSettingsHelper {
    protected WLANSettingsUI ui;
    /**
     * The model the screens edit; it is compared field by field against savedModel to decide which
     * requests to send.
     */
    protected WLANSettings currentModel;
    /**
     * Baseline of the last loaded or saved state. It is replaced by a copy of currentModel as soon
     * as a save is queued, not when the requests finish.
     */
    protected WLANSettings savedModel;
    /**
     * Set during a save when the connection is expected to reset. SendRequestsHandler reads it
     * later to choose between showing the warning and refreshing the screen.
     */
    protected boolean incomingReset;
    protected boolean skipModelReload;
    protected boolean saveWLANConfiguration;
    /**
     * Set true only when the band whose request is sent last in saveWlanSettings was changed.
     */
    protected boolean currentWLANChanged;
    /**
     * Passed to SettingsLauncher so that its result messages reach onSettingsResult.
     */
    protected Handler settingsHandler;
    protected boolean guestWLAN;
    /**
     * Callback that the save paths and ACTION_CANCEL invoke after the models change; the default
     * implementation does nothing.
     */
    public interface WLANSettingsUI {
        default void refreshUi() {}
    }
    protected boolean wlanSteeringEnabled = true;

    public void setSkipModelReload(boolean skipModelReload) {
        this.skipModelReload = skipModelReload;
    }

    public void setSaveWLANConfiguration(boolean saveWLANConfiguration) {
        this.saveWLANConfiguration = saveWLANConfiguration;
    }

    public void setGuestWLAN(boolean guestWLAN) {
        this.guestWLAN = guestWLAN;
    }

    public void setWlanSteeringEnabled(boolean wlanSteeringEnabled) {
        this.wlanSteeringEnabled = wlanSteeringEnabled;
    }

    /**
     * The handler keeps only a weak reference back to this helper, so queued launcher results do
     * not keep it alive.
     */
    public WLANSettingsHelper(WLANSettingsUI ui) {
        this.ui = ui;
        settingsHandler = new SettingsHandler(this);
    }

    public void saveSettings() {
        // guest settings without changed wifi details are saved directly, everything else goes through the launcher
        if (isGuestWiFiUnchanged()) {
            saveGuestSettings();
        } else {
            SettingsLauncher.getInstance(settingsHandler).startMode(SettingsLauncher.Mode.SAVE_WLAN_CONFIGURATION);
        }
    }

    /**
     * Is false for the main network. It dereferences both models, so initSettings must have run
     * first.
     */
    protected boolean isGuestWiFiUnchanged() {
        return guestWLAN && currentModel.getGuestWiFiDetails().equals(savedModel.getGuestWiFiDetails());
    }

    /**
     * currentModel keeps the caller's reference, so edits the caller makes to that object count as
     * changes against the copied baseline.
     */
    public void initSettings(final WLANSettings model) {
        currentModel = model;
        savedModel = model.copy();
    }

    /**
     * Returns false before initSettings; afterwards any difference anywhere in the model counts.
     */
    public boolean hasUnsavedChanges() {
        return savedModel != null && !savedModel.equals(currentModel);
    }

    /**
     * Neither branch calls initSettings; the caller must pass the emitted model there.
     * doAfterTerminate dismisses the dialog after both success and error.
     */
    public Single<WLANSettings> fetchSettings() {
        Single<WLANSettings> single;
        // The guest branch zips status, details and timer into a Triple, in the order
        // createGuestSettings unpacks them.
        if (guestWLAN) {
            single = Single.zip(
                    NPClientRetrofitAPIHelper.getWlanStatus(WlanBand.GUEST),
                    NPClientRetrofitAPIHelper.getWifiDetails(DetailsType.GUEST),
                    NPClientRetrofitAPIHelper.getGuestWlanTimer(),
                    Triple::new
            )
                    .observeOn(Schedulers.computation())
                    .map(WLANSettingsHelper::createGuestSettings);
        } else {
            // The main branch also pushes the loaded enabled and combined flags into the
            // WLANController before the result reaches the main thread.
            single = Single.zip(
                    NPClientRetrofitAPIHelper.getWifiState(),
                    NPClientRetrofitAPIHelper.getWifiDetails(DetailsType.LAN),
                    this::buildSettings
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .doOnSuccess(this::applyWlanSettings);
        }
        return single
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(WLANSettingsHelper::showLoading)
                .doAfterTerminate(DialogUtils::dismissCurrentDialog)
                ;
    }

    /**
     * Takes the Disposable only to fit the doOnSubscribe consumer type, and shows the DialogUtils
     * dialog when the fetch starts.
     */
    private static void showLoading(Disposable disposable) throws Exception {
        DialogUtils.showDefaultErrorDialog();
    }

    private WLANSettings buildSettings(WifiStateResponse result, WifiSettingsResponse detailsResult) {
        WiFiDetails frequency0 = detailsResult.getWifiDetails(WlanBand.SPEED_2_GHZ);
        // When paired with Starlink, an empty WiFiDetails stands in for the 5 GHz band, so nothing
        // from the response is used for it.
        WiFiDetails frequency1 = DeviceInfo.isPairedWithStarlink() ? new WiFiDetails() :
                detailsResult.getWifiDetails(WlanBand.SPEED_5_GHZ);

        return WLANSettings.create2GhzAnd5Ghz(result.wifiData(), frequency0, frequency1);
    }

    /**
     * The Triple is raw, so each element is cast by position: first the guest status, second the
     * details, third the timer, which is given in seconds and converted by WLANUtils.
     */
    private static WLANSettings createGuestSettings(final Triple result) throws Exception {
        return WLANSettings.createGuest(
                ((StatusBooleanResponse) result.getFirst()).isActive(),
                ((WifiSettingsResponse) result.getSecond()).getWifiDetails(WlanBand.GUEST),
                WLANUtils.guestTimerFromSeconds(((StatusLongResponse) result.getThird()).getStatus())
        );
    }

    /**
     * Runs on the computation scheduler from doOnSuccess, keeping the launcher's controller in
     * step with the state just loaded.
     */
    private void applyWlanSettings(WLANSettings settings) throws Exception {
        final WLANController controller = SettingsLauncher.getInstance(settingsHandler).getWlanController();
        controller.setOn(WLANEventType.WLAN, settings.isWLANEnabled());
        controller.setCombined(settings.isWLANCombined());
    }

    public boolean isWlanEnabled() {
        if (currentModel != null) {
            return currentModel.isWLANEnabled();
        } else {
            return false;
        }
    }

    public void saveWlanSettings() {
        currentWLANChanged = false;
        TrackingHelper.trackAction(AppHolder.getString(R.string.tracking_label_save));
        // Any unsaved difference, even just a toggle, makes the save show the reset warning.
        incomingReset = hasUnsavedChanges();
        // The phone counts as connected to this network when its current Wi-Fi name matches the
        // saved 2.4 GHz SSID.
        final boolean connectedToLive = NetworkChangeReceiver.matchesWifiName(savedModel.getFrequency2GHz().getSSID());
        Completable response = Completable.complete();
        // The toggle request, if needed, is always first in the chain. andThen with a Single
        // yields a Single, which ignoreElement turns back into a Completable.
        if (currentModel.isWLANEnabled() != savedModel.isWLANEnabled() || currentModel.isWLANCombined() != savedModel.isWLANCombined()) {
            response = response
                    .andThen(NPClientRetrofitAPIHelper.toggleWlan(currentModel.isWLANCombined(), currentModel.isWLANEnabled()))
                    .ignoreElement();
        }

        // The 2.4 GHz SSID is the one matched, so that band's request is sent last, after the 5
        // GHz request has completed over the still-unchanged connection.
        if (connectedToLive) { //if user is on your wireless network
            if (!IBAppHolder.getApp().isStarlinkDevice()) {
                if (!currentModel.getFrequency5GHz().equals(savedModel.getFrequency5GHz())) { //5GHz updated first
                    response = response.andThen(
                            NPClientRetrofitAPIHelper.setWifiSettings(WlanBand.SPEED_5_GHZ, currentModel));
                }
            }
            if (!currentModel.getFrequency2GHz().equals(savedModel.getFrequency2GHz())) {
                response = response.andThen(
                        NPClientRetrofitAPIHelper.setWifiSettings(WlanBand.SPEED_2_GHZ, currentModel));
                currentWLANChanged = true;
            }
        } else { // if user is not on current network, we update the 2.4GHz first
            if (!currentModel.getFrequency2GHz().equals(savedModel.getFrequency2GHz())) {
                response = response.andThen(
                        NPClientRetrofitAPIHelper.setWifiSettings(WlanBand.SPEED_2_GHZ, currentModel));
            }
            // Starlink devices never send 5 GHz settings, matching the empty 5 GHz details that
            // buildSettings creates for them.
            if (!IBAppHolder.getApp().isStarlinkDevice() && !currentModel.getFrequency5GHz().equals(savedModel.getFrequency5GHz())) {
                    response = response.andThen(
                            NPClientRetrofitAPIHelper.setWifiSettings(WlanBand.SPEED_5_GHZ, currentModel)
                    );
                    currentWLANChanged = true;
            }
        }
        // The baseline moves before any request runs, so hasUnsavedChanges is false for the
        // refreshed UI; onError does not restore it.
        savedModel = currentModel.copy();
        ui.refreshUi();
        // Subscribing starts the chain. onSubscribe runs first and reads incomingReset as set
        // above.
        response.subscribe(new SendRequestsHandler());
    }

    /**
     * Does nothing when the models are equal. Here incomingReset becomes true only if the guest
     * Wi-Fi details changed.
     */
    public void saveGuestSettings() {
        currentWLANChanged = false;
        if (!savedModel.equals(currentModel)) {
            TrackingHelper.trackAction(AppHolder.getString(R.string.tracking_label_save));
            Log.d(this, "<ENCODED>Enkf5c59Q3NyHRc0iz5jpkQ1Q3hUVeER2Is3GaZc20wiXicbHLYluBd8drp5NCUW</ENCODED>");
            incomingReset = false;
            boolean enabledChanged = currentModel.isGuestWLANEnabled() != savedModel.isGuestWLANEnabled();

            Completable response = Completable.complete();

            if (enabledChanged && !currentModel.isGuestWLANEnabled()) {
                //if guest wlan was deactivated, the toggle is sent instead of the timer
                response = response.andThen(
                        NPClientRetrofitAPIHelper.toggleGuestWlan(false)).ignoreElement();
            } else if (currentModel.getGuestWLANTimer() != savedModel.getGuestWLANTimer()  || (enabledChanged && currentModel.isGuestWLANEnabled())) {
                        // Reached when the timer changed or guest WLAN was switched on. For
                        // example, saved off and current on with the same timer sends only
                        // setGuestWlanTimer, with no toggle(true).
                        response = response.andThen(
                                NPClientRetrofitAPIHelper.setGuestWlanTimer(currentModel.getGuestWLANTimer()))
                                .ignoreElement();

            }

            // Changed details are sent last in the chain and mark the save as one that resets the
            // connection.
            if (!currentModel.getGuestWiFiDetails().equals(savedModel.getGuestWiFiDetails())) {
                incomingReset = true;
                response = response.andThen(
                        NPClientRetrofitAPIHelper.setWifiSettings(WlanBand.GUEST, currentModel)
                );
            }

            savedModel = currentModel.copy();
            ui.refreshUi();
            response.subscribe(new SendRequestsHandler());
        }


    }

    /**
     * Assigns the active band's details object to the other band, so both fields then hold the
     * same instance. It saves directly, and because the models now differ, incomingReset becomes
     * true.
     */
    public void combineFrequencies(boolean is2GhzActive) {
        if (is2GhzActive) {
            currentModel.setFrequency5GHz(currentModel.getFrequency2GHz());
        } else {
            currentModel.setFrequency2GHz(currentModel.getFrequency5GHz());
        }
        currentModel.setWLANCombined(true);
        saveWlanSettings();
    }

    /**
     * Dispatches the launcher's results. Only SAVE_WLAN_CONFIGURATION performs a save, after which
     * the message is forwarded to NavigationController.
     */
    public void onSettingsResult(Message result) {
        Log.d(this, "<ENCODED>LqMQGIquEZ5UCujY4AqgxNORREs/JAG+nxGIBCqrsyMGzj4ATabEXQ5658sSX+Up</ENCODED>" + result);
        if (SettingsLauncher.ResultCode.SAVE_WLAN_CONFIGURATION.matchesMessage(result)) {
            Log.d(this, "<ENCODED>8pmhup151n8OBfIRAnwdpgEaWskubO/RzfP8n4zZXgupgB4nM88+LfOFanhKtT35</ENCODED>");
            if (guestWLAN) {
                saveGuestSettings();
                forwardGuestUpdate(result);

            } else {
                saveWlanSettings();
                forwardMessage(result);

            }
        } else if (SettingsLauncher.ResultCode.CHANGE_PASSWORD_CODE.matchesMessage(result)) {
            ((InternetBoxApplication) AppHolder.getApp()).startSetPasswordActivity();
        } else if (SettingsLauncher.ResultCode.WLAN_TOGGLE_OFF.matchesMessage(result)) {
            // After WLAN is switched off, only a WLANDetailsActivity in front schedules a delayed
            // reload.
            if (IBAppHolder.getCurrentActivity() instanceof WLANDetailsActivity) {
                ((WLANDetailsActivity) IBAppHolder.getCurrentActivity()).startDelayedLoad();
            }
        } else if (SettingsLauncher.ResultCode.WLAN_TOGGLE_STARTED.matchesMessage(result)) {
            // On the details screen only the app-wide network type is set; any other activity is
            // asked to apply the WLAN network type itself.
            if (IBAppHolder.getCurrentActivity() instanceof WLANDetailsActivity) {
                IBAppHolder.getApp().setNetworkType(BaseInternetBoxApplication.NetworkType.WLAN);
            } else {
                IBAppHolder.getCurrentActivity().applyNetworkType(BaseInternetBoxApplication.NetworkType.WLAN);
            }
        } else if (SettingsLauncher.ResultCode.ACTION_CANCEL.matchesMessage(result)
                && currentModel != null) {
            // Cancelling re-enables WLAN in currentModel only; savedModel is untouched, so this
            // shows up as an unsaved change.
            currentModel.setWLANEnabled(true);
            ui.refreshUi();
        }
    }

    private void forwardMessage(Message result) {
        NavigationController.getInstance().handleConnectionError(result);
    }

    private void forwardGuestUpdate(Message result) {
        // Rewrites the received Message in place, using the enum ordinal as its what code before
        // forwarding it.
        result.what = SettingsLauncher.ResultCode.GUEST_WLAN_UPDATE.ordinal();
        forwardMessage(result);
    }

    /**
     * Inner class that reads the helper's incomingReset and guestWLAN when each callback fires,
     * not when it is created.
     */
    class SendRequestsHandler implements CompletableObserver {

        @Override
        public void onSubscribe(Disposable d) {
            // Other dialogs are suppressed only after the warning is shown, and the warning's OK
            // button lifts the suppression. The current activity switches to the guest or WLAN
            // network type.
            if (incomingReset) {
                DialogUtils.showWarningDialog(
                        R.string.warning_wlan_reset_title, WarningDialogContent.WarningType.NONE, R.string.warning_wlan_reset_tip,
                        R.string.ok, v -> {
                            IBAppHolder.getApp().setDialogsSuppressed(false);
                        });
                IBAppHolder.getApp().setDialogsSuppressed(true);
                IBAppHolder.getCurrentActivity().applyNetworkType(guestWLAN ? BaseInternetBoxApplication.NetworkType.GUEST : BaseInternetBoxApplication.NetworkType.WLAN);
            }
        }

        @Override
        public void onComplete() {
            Log.d(this, "<ENCODED>slJCBGlTgt4Q1pBmlQrzAwI4gSCwovpQ9eoWgNnwrco=</ENCODED>");
            // When a reset is expected, the screen is left to the warning flow instead of being
            // refreshed.
            if(!incomingReset) {
                final BaseActivity act = IBAppHolder.getCurrentActivity();
                if(act != null) {
                    act.refreshScreen();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.e(this, "<ENCODED>i5hrr9JHRXtN0ygLlnbgOWj+6ROhifRrhhiYmAa7i/4KcGMYEdBKG+CViaFKXHO3FhRCyPqj7F0Ycl6YqA3uUQ==</ENCODED>"+e.getMessage());
            // The error is logged in every case; the screen is cleared only when no reset was
            // expected.
            if(!incomingReset) {
                final BaseActivity act = IBAppHolder.getCurrentActivity();
                if(act != null) {
                    act.clearScreen();
                }
            }

        }
    }


    /**
     * Static so that it holds no implicit reference to the helper. The weak reference lets the
     * helper be collected, after which incoming messages are dropped.
     */
    private static class SettingsHandler extends Handler {

        WeakReference<WLANSettingsHelper> helperRef;

        private SettingsHandler(final WLANSettingsHelper helper) {
            helperRef = new WeakReference<>(helper);
        }

        @Override
        public void handleMessage(Message message) {

            final WLANSettingsHelper helper = helperRef.get();
            if (helper == null) {
                return;
            }
            helper.onSettingsResult(message);
        }

    }
}
