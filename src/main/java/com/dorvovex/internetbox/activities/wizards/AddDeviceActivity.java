/*
 * Runs a multi-step add-device wizard as an abstract activity. The currentStep field picks the
 * view that createChildLayout builds, and each show* method sets that field and then calls
 * initChildLayout, which stops any running device check, calls dismissDialog, swaps the content
 * view and records analytics. nextButtonClicked, onBackPressed and cancelButtonClicked move
 * between steps by chaining show* calls, and their boolean results let subclasses skip a step by
 * returning false. Entering Search starts the inner DeviceCheckTask, which registers the activity
 * as a network-service observer and polls for a matching new device. It then either connects that
 * device or falls to NotFound on timeout.
 */
package com.dorvovex.internetbox.activities.wizards;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import butterknife.Optional;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.HAEngineSingleChildActivity;
import com.dorvovex.internetbox.model.DeviceUpdateEvent;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceDownloadExternalAppView;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceFromRulesView;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceIntroView;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceNotFoundView;
import com.dorvovex.internetbox.views.add_device.AddNewDevicePairView;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceScanQRCodeView;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceSearchView;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceStep1View;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceStep2View;
import com.dorvovex.internetbox.views.add_device.BaseAddDeviceView;
import com.dorvovex.internetbox.views.grids.RecognizedDevicesGridView;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnableOnUI;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import app.device.mapping.AddDeviceResetView;
import app.navigation.NavigationManager;
import app.sync.redis.RedisDeviceSync;
import app.dialogs.TermsAndConditionsDialog;
import app.api.InternetBoxApi;
import app.ui.AppAccessor;
import app.ui.DialogFactory;
import app.device.util.DeviceUtils;
import app.json.ErrorConsumer;
import app.wizards.listeners.AddDeviceLogListener;
import app.redis.client.message.OperationMessage;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Observer so the network service can push pairing feedback and new-device events into
 * update while a device check is registered.
 */
public abstract class AddDeviceActivity extends HAEngineSingleChildActivity implements Observer, TermsAndConditionsDialog.TermsAcceptListener, BaseAddDeviceView.Listener {

    /**
     * The base class builds no view for RecognizedDevices: createChildLayout returns null for it,
     * so the grid subclass has to supply that layout.
     */
    public enum WizardStep {
        Intro, DownloadExternalApp, Step1, Step2,
        RecognizedDevices, Search, NotFound, Reset, Pair, ScanQRCode
    }

    /**
     * Null until onCreate shows the first step, and createChildLayout returns null while it is
     * null.
     */
    public WizardStep currentStep;
    /**
     * Written only by showNotFound, so Back from NotFound can return to the step that led there.
     */
    public WizardStep previousStep;
    /**
     * Taken from the fromRules intent extra, and it swaps the Intro view for the rules variant.
     */
    public boolean fromRules;

    /**
     * Started by restartDeviceCheck and killed by initChildLayout on every step change, so a check
     * lasts only while its step stays on screen.
     */
    public KillableRunnableOnUI deviceCheckTask = new DeviceCheckTask();

    /**
     * Analytics depth, 2 unless the NAVIGATION_LEVEL extra overrides it before onCreate uses it;
     * recognized-device grids are tracked one level deeper.
     */
    public int navigationLevel = 2;

    /**
     * Pairing call handle, replaced by subscribeToDeviceUpdates and disposed in onDestroy.
     */
    public Disposable subscription;

    /**
     * First matching new device, or null; an empty device list never clears it once it is set.
     */
    public NewDevice selectedDevice;

    /**
     * Refreshes the selection before the task restarts with a 3000 ms initial delay, so a device
     * that is already known can be used on the first check.
     */
    public void restartDeviceCheck() {
        updateSelectedDevice();
        deviceCheckTask.resetAndRun(3000L);
    }

    /**
     * The task's kill override also unregisters this activity as a network-service observer.
     */
    public void stopDeviceCheck() {
        deviceCheckTask.kill();
    }

    @Override
    public void onRightActionClicked() {
        TrackingHelper.trackAction(getString(R.string.analytics_Cancel));
        finish();
    }

    @Override
    public String getRightActionTitle() {
        return getString(R.string.Cancel);
    }

    @Override
    public boolean hasRightAction() {
        return true;
    }

    @Override
    public boolean isRightActionEnabled() {
        return true;
    }

    @Override
    public Device getDevice() {
        return null;
    }

    /**
     * Only required-view wrappers are inspected: wizard views track themselves, and a
     * recognized-devices grid is tracked at navigationLevel + 1, and only when its path id is
     * nonzero.
     */
    public final void trackCurrentStep() {
        final AbstractViewSingleChildLayout childLayout = this.childLayout;
        if (childLayout instanceof BaseRequiredView) {
            final AbstractViewSingleChildLayout innerChild = ((BaseRequiredView) childLayout).getChildLayout();

            if (innerChild instanceof BaseAddDeviceView) {
                ((BaseAddDeviceView) innerChild).trackStepNavigation();
            } else if (innerChild instanceof RecognizedDevicesGridView) {
                final int analyticsPathId = ((RecognizedDevicesGridView) innerChild).getAnalyticsPathId();
                if (analyticsPathId != 0) {
                    AppImmersionTrackingHelper.setAtLevel(navigationLevel + 1, analyticsPathId);
                    TrackingHelper.trackNavigation();
                }
            }
        }
    }

    /**
     * An empty list leaves the previous selection in place.
     */
    public void updateSelectedDevice() {
        final ArrayList<NewDevice> devices = getDevices();
        if (!devices.isEmpty()) {
            selectedDevice = devices.get(0);
        }
    }

    /**
     * Search, NotFound, Pair and ScanQRCode come wrapped as required views, which trackCurrentStep
     * unwraps to find the inner view.
     */
    @Override
    public AbstractViewSingleChildLayout createChildLayout() {
        if (currentStep == null) return null;
        switch (currentStep) {
            case Intro:
                return fromRules ? AddNewDeviceFromRulesView.create(this) : AddNewDeviceIntroView.create(this);
            case DownloadExternalApp:
                return AddNewDeviceDownloadExternalAppView.create(this);
            case Step1:
                return AddNewDeviceStep1View.create(this);
            case Step2:
                return AddNewDeviceStep2View.create(this);
            case Search:
                return AddNewDeviceSearchView.createRequiredView(this);
            case NotFound:
                return AddNewDeviceNotFoundView.createRequiredView(this);
            case Reset:
                return AddDeviceResetView.Companion.create(this);
            case Pair:
                return AddNewDevicePairView.createRequiredView(this);
            case ScanQRCode:
                return AddNewDeviceScanQRCodeView.createRequiredView(this);
        }
        return null;
    }

    /**
     * Replays the show* method for a stored step; Pair and ScanQRCode have no case here, so they
     * are ignored.
     */
    public final void handleCaptureAction(final WizardStep currentStep) {
        switch (currentStep) {
            case Intro:
                showIntro();
                break;
            case DownloadExternalApp:
                showDownloadExternalApp();
                break;
            case Step1:
                showStep1();
                break;
            case Step2:
                showStep2();
                break;
            case Search:
                showSearch();
                break;
            case NotFound:
                showNotFound();
                break;
            case Reset:
                showReset();
                break;
            case RecognizedDevices:
                showRecognizedDevices();
                break;
        }
    }

    /**
     * Every step change passes through here; Intro is the one step that is not tracked at this
     * point.
     */
    @Override
    public void initChildLayout() {
        childLayout = createChildLayout();
        if (childLayout != null) {
            stopDeviceCheck();
            dismissDialog();
            setContentView(childLayout);
            if (currentStep != WizardStep.Intro) trackCurrentStep();
        }
    }

    /**
     * With one candidate the settings screen opens with the home option and the wizard finishes;
     * with several, the wizard stays open so another device can be picked.
     */
    public void onDeviceSelected(Device device) {
        final boolean hasMultipleDevices = hasMultipleNewDevices();
        NavigationManager.getInstance().openDeviceSettingsWithHomeOption(device, !hasMultipleDevices);
        if (!hasMultipleDevices) finish();
    }

    /**
     * The check task calls this on every pass; true means a device was handed on, and the timeout
     * check is then skipped.
     */
    public boolean tryUseSelectedDevice() {
        if (selectedDevice != null) {
            connectSelectedDevice();
            return true;
        }
        return false;
    }

    /**
     * NotFound and Reset leave the wizard, Step1 and Step2 jump to NotFound, and other steps
     * ignore the button.
     */
    @Optional
    @Override
    public void cancelButtonClicked() {
        switch (currentStep) {
            case NotFound:
            case Reset:
                finish();
                break;
            case Step1:
            case Step2:
                showNotFound();
                break;
        }
    }

    /**
     * Disposes the previous pairing call first, so repeated polls keep at most one subscription;
     * success and errors both go to an AddDeviceLogListener.
     */
    public void subscribeToDeviceUpdates() {
        DisposableUtils.dispose(subscription);

        final ErrorConsumer errorReporter = new AddDeviceLogListener(this);
        subscription = InternetBoxApi.startPairing().subscribe(() -> errorReporter.onSuccess(null), errorReporter::handleError);
    }

    /**
     * True selects the 60000 ms window in DeviceCheckTask and makes each poll start a pairing
     * call.
     */
    public boolean shouldUseLongPolling() {
        return true;
    }

    public NewDevice getSelectedDevice() {
        return selectedDevice;
    }

    public String getVendorName() {
        return getVendor().getDeviceVendorName();
    }

    public abstract String getDeviceClassName();

    public abstract String getAnalyticsPathName();

    @Override
    public abstract Vendor getVendor();

    /**
     * False here, so onDeviceSelected finishes the wizard unless a subclass counts the devices.
     */
    public boolean hasMultipleNewDevices() {
        return false;
    }

    public void connectSelectedDevice() {
        onDeviceSelected(selectedDevice);
    }

    /**
     * Stops polling without changing step, so the current view stays on screen.
     */
    public void retryPairing() {
        stopDeviceCheck();
        dismissDialog();
    }

    public ArrayList<NewDevice> getDevices() {
        return AppAccessor.getNetworkService().getNewDevicesByClassAndVendor(getDeviceClassName(), getVendorName());
    }

    /**
     * Also called with null on timeout; moving to NotFound records the current step as
     * previousStep.
     */
    public void showError(String message) {
        Log.d(this, "<ENCODED>yGHvvZmpmp7geqvsPbMYl950DN/RtshSgn+sYKg1s37njnALBOHMlrvV0f+uujRl</ENCODED>" + message);
        showNotFound();
    }

    public void returnToPreviousStep() {
        handleCaptureAction(previousStep);
    }

    /**
     * In this class every show* returns true, so Step2 is shown; subclasses whose show* return
     * false fall back through Step1 and DownloadExternalApp to Intro.
     */
    public void handleBackFromSearch() {
        if (!showStep2() && !showStep1() && !showDownloadExternalApp()) {
            showIntro();
        }
    }

    /**
     * Reads the extras of whatever activity AppHolder holds as current, and must run before
     * onCreate sets the analytics level.
     */
    public void readIntentExtras() {
        final Bundle extras = AppHolder.getCurrentActivity().getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("NAVIGATION_LEVEL")) {
                navigationLevel = extras.getInt("NAVIGATION_LEVEL");
            }

            if (extras.containsKey("fromRules")) {
                fromRules = extras.getBoolean("fromRules");
            }
        }
    }

    /**
     * Intro falls through to the next case only when showDownloadExternalApp returns false; a
     * false show* result later on moves to Search instead.
     */
    @Optional
    @Override
    public void nextButtonClicked() {
        switch (currentStep) {
            case Intro:
                if (showDownloadExternalApp()) break;
                // fall through
            case DownloadExternalApp:
                if (!showStep1()) {
                    showSearch();
                }
                break;
            case Step1:
                if (!showStep2()) {
                    showSearch();
                }
                break;
            case Step2:
                showSearch();
                break;
            case NotFound:
                if (!showReset()) showSearch();
                break;
            case Reset:
                showStep1();
                break;
        }
    }

    /**
     * Returns true here; a subclass returns false to have navigation skip this step.
     */
    public boolean showDownloadExternalApp() {
        currentStep = WizardStep.DownloadExternalApp;
        initChildLayout();
        return true;
    }

    @Override
    public void onAccept() {
        switch (currentStep) {
            case Search:
                restartDeviceCheck();
                break;
        }
    }

    /**
     * Back tries the nearest earlier step first: from Step2 it tries Step1, then
     * DownloadExternalApp, then Intro. NotFound returns to previousStep.
     */
    @Override
    public void onBackPressed() {
        if (currentStep == null) {
            super.onBackPressed();
        }
        switch (currentStep) {
            case ScanQRCode:
            case Pair:
            case Step2:
                if (!showStep1() && !showDownloadExternalApp()) showIntro();
                break;
            case Step1:
                if (!showDownloadExternalApp()) showIntro();
                break;
            case DownloadExternalApp:
                showIntro();
                break;
            case Intro:
                finish();
                break;
            case Reset:
            case Search:
            case RecognizedDevices:
                handleBackFromSearch();
                break;
            case NotFound:
                returnToPreviousStep();
                break;
        }
    }

    /**
     * Extras have to be read before the analytics level is set and before the first view is built;
     * the screen is kept on while the wizard is open.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, R.layout.activity_container);

        readIntentExtras();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        AppImmersionTrackingHelper.setAtLevel(navigationLevel, getAnalyticsPathName());

        showInitialStep();
    }

    /**
     * Tracks Intro explicitly because initChildLayout skips tracking for it.
     */
    @Override
    public void onDecline() {
        showIntro();
        trackCurrentStep();
    }

    @Override
    public void onDestroy() {
        DisposableUtils.dispose(subscription);
        stopDeviceCheck();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if ((currentStep == AddDeviceActivity.WizardStep.Step1) || (currentStep == AddDeviceActivity.WizardStep.RecognizedDevices)) {
            trackCurrentStep();
        }
    }

    public boolean showReset() {
        currentStep = WizardStep.Reset;
        initChildLayout();
        return true;
    }

    public boolean showIntro() {
        currentStep = WizardStep.Intro;
        initChildLayout();
        return true;
    }

    /**
     * Saves the step being left before switching, which returnToPreviousStep relies on.
     */
    public boolean showNotFound() {
        previousStep = currentStep;
        currentStep = WizardStep.NotFound;
        initChildLayout();
        return true;
    }

    public boolean showPair() {
        currentStep = WizardStep.Pair;
        initChildLayout();
        return true;
    }

    public boolean showRecognizedDevices() {
        currentStep = WizardStep.RecognizedDevices;
        initChildLayout();
        return true;
    }

    public boolean showScanQRCode() {
        currentStep = WizardStep.ScanQRCode;
        initChildLayout();
        return true;
    }

    /**
     * Feedback counts only for the selected device, or for any device when its address is empty. A
     * status other than OK either stops the check or ends on NotFound, and a missing key throws a
     * JSONException that is only logged. New-device events just refresh the selection.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (data instanceof OperationMessage) {
            final OperationMessage message = (OperationMessage) data;
            if ("newdevice".equals(message.getType()) && "feedback".equals(message.getId())) {
                try {
                    final JSONObject jsonObject = new JSONObject(message.getOperation());
                    final Device device = getSelectedDevice();
                    final String newDeviceId = jsonObject.getString("address");
                    if (device != null && (TextUtils.isEmpty(newDeviceId) || device.getId().equals(newDeviceId))) {
                        final String status = jsonObject.getString("status");
                        if (!"OK".equals(status)) {
                            final String reason = jsonObject.getString("reason");
                            // security key problems only stop the check; other failures end on the not found step
                            if ("Invalid security code".equals(reason) || "No security key in request or not in JSON format".equals(reason)) {
                                retryPairing();
                            } else {
                                showError(reason);
                            }
                        }
                    }
                } catch (JSONException e) {
                    Log.w(this, e);
                }
            }
        } else if (data instanceof DeviceUpdateEvent && RedisDeviceSync.EventType.NEW_DEVICE.equals(((DeviceUpdateEvent) data).getEventType())) {
            updateSelectedDevice();
        }
    }

    /**
     * A disabled vendor gets the dialog and no polling; otherwise the device check starts.
     */
    public boolean showSearch() {
        currentStep = WizardStep.Search;
        initChildLayout();
        if (!showUnsupportedVendorIfNeeded()) restartDeviceCheck();
        return true;
    }

    /**
     * onCreate calls this last; subclasses can start the wizard elsewhere.
     */
    public boolean showInitialStep() {
        return showIntro();
    }

    public boolean showStep1() {
        currentStep = WizardStep.Step1;
        initChildLayout();
        showUnsupportedVendorIfNeeded();
        return true;
    }

    public boolean showStep2() {
        currentStep = WizardStep.Step2;
        initChildLayout();
        return true;
    }

    /**
     * A null vendor counts as supported; the result tells callers whether the dialog was attached.
     */
    public boolean showUnsupportedVendorIfNeeded() {
        final Vendor vendor = getVendor();
        final boolean unsupportedDevice = vendor != null && !AppAccessor.getNetworkService().isVendorEnabled(vendor);
        if (unsupportedDevice) {
            attachDialog(DialogFactory.createDialogFactory(this));
        }
        return unsupportedDevice;
    }

    /**
     * Starts a device test and shows a dialog whose message depends on whether the device resolves
     * to a switch. One button repeats the test; the other stops it, drops the LocateDevice
     * analytics level and selects the device.
     */
    public void locateDevice(final NewDevice device) {
        device.test(true);

        AppImmersionTrackingHelper.addLevel(AppHolder.getString(R.string.analytics_LocateDevice));
        TrackingHelper.trackNavigation();

        DialogFactory.showLocateDeviceDialog(DeviceType.SWITCH.equals(DeviceUtils.resolveType(device))
                ? R.string.SwitchLocatePopupMessage
                : R.string.SelectedBulbIsBlinking, v -> device.test(true), v -> {
            AppImmersionTrackingHelper.removeLastIfEqual(R.string.analytics_LocateDevice);
            device.test(false);
            onDeviceSelected(device);
        });
    }

    /**
     * resetAndRun registers the observer, records startTime and polls once; each doWork then uses
     * the selected device or checks the timeout.
     */
    class DeviceCheckTask extends KillableRunnableOnUI {

        /**
         * checkTimeout measures from this value, so resetAndRun sets it before the base restart.
         */
        public Date startTime;

        public DeviceCheckTask() {
            super(1000L);
        }

        /**
         * Serves as the overall timeout in checkTimeout: 60000 ms with long polling, 5000 ms
         * without.
         */
        public int getPollIntervalMs() {
            return shouldUseLongPolling()
                    ? 60000
                    : 5000;
        }

        /**
         * Example: with long polling and a start at t=0, at t=61000 the elapsed time exceeds 60000
         * and NotFound is shown; before that each pass polls again and repeats.
         */
        public void checkTimeout() {
            if ((new Date().getTime() - startTime.getTime()) > getPollIntervalMs()) {
                showError(null);
            } else {
                pollDevices();
                repeat();
            }
        }

        public void prepareRun() {
            pollDevices();
        }

        @Override
        public void doWork() {
            if (!tryUseSelectedDevice()) checkTimeout();
        }

        /**
         * Without long polling nothing is requested, and a device can only come in through update.
         */
        public void pollDevices() {
            if (shouldUseLongPolling()) {
                subscribeToDeviceUpdates();
            }
        }

        /**
         * Unregisters before the base kill, matching the addObserver in resetAndRun.
         */
        @Override
        public void kill() {
            AppAccessor.getNetworkService().deleteObserver(AddDeviceActivity.this);
            super.kill();
        }

        /**
         * The observer is added and a first poll made before the base restart, so events can
         * arrive during the initial delay.
         */
        @Override
        public void resetAndRun(long initialDelay) {
            AppAccessor.getNetworkService().addObserver(AddDeviceActivity.this);
            startTime = new Date();
            prepareRun();
            super.resetAndRun(initialDelay);
        }
    }
}
