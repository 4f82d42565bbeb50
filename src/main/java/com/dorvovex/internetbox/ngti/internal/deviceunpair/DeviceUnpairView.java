/*
 * Details screen for an offline device that offers help on LED behaviour and unpairing. It keeps
 * the device in the injected store and listens to the store's polling state. A failed poll shows a
 * connection-lost dialog, and a device that answers as active switches to the parent's active
 * details. Dialogs report back through onRemoved and onCleared, keyed by request code; a confirmed
 * unpair tells the store to unpair and returns to the details holder. Polling stops in onPause and
 * is scheduled again in onResume unless an error dialog is already up.
 */
package com.dorvovex.internetbox.ngti.internal.deviceunpair;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseViewWithError;
import com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderView;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogConfirmationView;

import app.symevan.internal.ActionButtonConfig;
import app.symevan.internal.DialogPictureFactory;
import app.symevan.internal.PollingViewModel;
import app.box.setup.wlan.internal.deviceunpair.DeviceUnpairPresenter;
import app.box.setup.wlan.internal.deviceunpair.DeviceUnpairStore;
import app.devicedetails.TopologyNodeItem;

import javax.inject.Inject;

public class DeviceUnpairView extends BaseViewWithError {

    /**
     * Despite its name, this tag marks the connection-lost picture dialog opened by
     * setLoadingVisible.
     */
    private static final String DEVICE_DETAILS_LOADING_FRAGMENT_TAG = "dialog_loading_fragment_tag";
    private static final String DEVICE_DETAILS_UNPAIR_FRAGMENT_TAG = "dialog_unpair_fragment_tag";
    private static final String TRACKING_ERROR = "WLANBoxDeviceList/DeviceInformation/ConnectionLost";
    private static final String ACTION_CONFIRM = "ConfirmUnpairWlanBox";
    private static final String ACTION_CANCEL = "Cancel";
    private static final String SCREEN_NAME_UNPAIR = "WLANBoxDeviceList/OfflineDeviceInformation/UnpairWlanBox";

    // Request codes of the dialogs shown by this screen
    private static final int DIALOG_UNPAIR_CONFIRMATION = 1;
    private static final int DIALOG_CONNECTION_LOST = 2;

    @Inject
    public DeviceUnpairPresenter navigator;

    @Inject
    public DeviceUnpairStore presenter;

    /**
     * Set only through forDevice, and copied into the store in onCreate when the store has no
     * device yet.
     */
    public TopologyNodeItem device;

    /**
     * A fragment that the system recreates through the no-argument constructor has a null device,
     * so onCreate then uses the device already in the store or, if there is none, hides the
     * screen.
     */
    public static DeviceUnpairView forDevice(@NonNull TopologyNodeItem deviceArgument) {
        DeviceUnpairView fragment = new DeviceUnpairView();
        fragment.device = deviceArgument;
        return fragment;
    }

    @Override
    public String getScreenName() {
        return "WLANBoxDeviceList/OfflineDeviceInformation";
    }

    @Override
    public ActionButtonConfig buildModel() {
        ActionButtonConfig.ActionButtonConfigBuilder actionButtonBuilder =
                new ActionButtonConfig.ActionButtonConfigBuilder(getString(R.string.topologyNodeDetailsVCTitle));

        actionButtonBuilder.cancelListener(view -> navigateBackToDetails());

        return actionButtonBuilder.build();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_device_unpair, container, false);
    }

    @OnClick(R.id.device_details_ledbehaviour_button)
    public void onLedBehaviourClicked() {

        recordEvent("LedBehaviour");
        navigator.trackLedBehaviour(getActivity());
    }

    @OnClick(R.id.device_details_unpair_button)
    public void onUnpairClicked() {

        recordEvent("UnpairWlanBox");
        showUnpairConfirmation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter.observeState(this, this::onUnpairStateChanged);

        // With no device in the store and none passed in, the screen has nothing to show, so it
        // asks the navigator to hide it.
        if (presenter.getDevice() == null) {
            if (device != null) {
                presenter.setDevice(device);
            } else {
                navigator.onHide(getActivity().getSupportFragmentManager());
            }
        }

    }

    @Override
    public void onDestroy() {
        // Subscriptions survive a configuration change and are cancelled only on a final destroy.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            presenter.cancelSubscriptions();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Polling stops while paused, and both dialogs this screen owns are dismissed so neither
        // is left over the paused screen.
        presenter.stopPolling();

        if (isLoadingDialogShown()) {
            dismissDialog(DEVICE_DETAILS_LOADING_FRAGMENT_TAG);
        }

        dismissDialog(DEVICE_DETAILS_UNPAIR_FRAGMENT_TAG);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Polling resumes only when the base class reports that no error dialog is on screen.
        if (isErrorDialogAbsent()) {
            presenter.scheduleRetry();
        }
    }

    @Override
    public void onRemoved(int i) {

        // After the unpair confirmation is removed, the connection-lost dialog is shown again if
        // the last state was END_ERROR, and dismissed otherwise.
        if (i == DIALOG_UNPAIR_CONFIRMATION) {
            dismissDialog(DEVICE_DETAILS_UNPAIR_FRAGMENT_TAG);
            setLoadingVisible(isConnectionLost());
        }
    }

    @Override
    public void onCleared(int i) {

        // The connection-lost dialog leads back to the details holder; the confirmation dialog
        // starts the unpair, closes itself and also goes back.
        if (i == DIALOG_CONNECTION_LOST) {
            navigateBackToDetails();
        } else if (i == DIALOG_UNPAIR_CONFIRMATION) {

            presenter.unpairDevice();
            dismissDialog(DEVICE_DETAILS_UNPAIR_FRAGMENT_TAG);
            navigateBackToDetails();
        }
    }

    public final void onUnpairStateChanged(PollingViewModel.PollingState state) {

        switch (state) {
            // IDLE and IN_PROGRESS both hide the connection-lost dialog. END_SUCCESS switches to
            // the active details only if the device reports itself active, and otherwise changes
            // nothing. END_ERROR shows the dialog.
            case IDLE:
                setLoadingVisible(false);
                break;
            case IN_PROGRESS:
                setLoadingVisible(false);
                break;

            case END_SUCCESS:
                // Needs the store to hold a device here; onCreate either sets one or hides the
                // screen.
                if (presenter.getDevice().isActive()) {
                    showParentDetails();
                }
                break;

            case END_ERROR:
                setLoadingVisible(true);
                break;

        }
    }

    public final void setLoadingVisible(boolean shouldShow) {

        if (shouldShow) {
            // The tag lookup stops repeated END_ERROR states from stacking several connection-lost
            // dialogs.
            if (getFragmentManager().findFragmentByTag(DEVICE_DETAILS_LOADING_FRAGMENT_TAG) == null) {
                DialogPictureFactory.create(DeviceUnpairView.this,
                                DIALOG_CONNECTION_LOST,
                                TRACKING_ERROR,
                                getString(R.string.wbTopologyNodeDetailsErrorTitle),
                                getString(R.string.wbTopologyNodeDetailsErrorDetails))
                        .show(getFragmentManager(), DEVICE_DETAILS_LOADING_FRAGMENT_TAG);
            }
        } else {
            dismissDialog(DEVICE_DETAILS_LOADING_FRAGMENT_TAG);
        }
    }

    public final void dismissDialog(String tag) {
        // Any fragment found under the tag must be a DialogFragment; if none is found, nothing
        // happens.
        Fragment fragment = getFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            ((DialogFragment) fragment).dismiss();
        }
    }

    public final void navigateBackToDetails() {
        // Both parent helpers expect a DeviceDetailsHolderView parent and do nothing when there is
        // no parent.
        if (getParentFragment() != null) {
            ((DeviceDetailsHolderView) getParentFragment()).navigateBack();
        }
    }

    /**
     * The last poll of the device failed, so the connection-lost dialog belongs on screen.
     */
    public final boolean isConnectionLost() {
        return presenter.state.getValue() == PollingViewModel.PollingState.END_ERROR;
    }

    public final boolean isLoadingDialogShown() {
        return getFragmentManager().findFragmentByTag(DEVICE_DETAILS_LOADING_FRAGMENT_TAG) != null;
    }

    public final void showParentDetails() {

        if (getParentFragment() != null) {
            ((DeviceDetailsHolderView) getParentFragment()).showActiveDetails();
        }
    }

    public final void showUnpairConfirmation() {
        // Any earlier confirmation is dismissed first, so two dialogs never share the tag.
        dismissDialog(DEVICE_DETAILS_UNPAIR_FRAGMENT_TAG);

        DialogConfirmationView dialog =
                new DialogConfirmationView.ConfirmationDialogBuilder<>().setTag(
                        DIALOG_UNPAIR_CONFIRMATION)
                        .setDescription(getString(R.string.deviceDetailsUnpairQuestion))
                        .setButton1Text(getString(R.string.deviceDetailsUnpairConfirm))
                        .setButton1Background(R.drawable.button_primary_background_selector)
                        .setButton1TextColor(R.color.colorWhite)
                        .setOkAction(ACTION_CONFIRM)
                        .setButton2Text(getString(R.string.Cancel))
                        .setButton2Background(R.drawable.button_secondary_background_selector)
                        .setButton2TextColor(R.color.colorText)
                        .setCancelAction(ACTION_CANCEL)
                        .setStateKey(SCREEN_NAME_UNPAIR)
                        .targetFragment(this)
                        .build();

        dialog.show(getFragmentManager(), DEVICE_DETAILS_UNPAIR_FRAGMENT_TAG);
    }
}
