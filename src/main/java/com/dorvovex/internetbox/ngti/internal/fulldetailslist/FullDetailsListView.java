/*
 * Shows the details of one selected device as a scrolling list under a title bar, and keeps that
 * list current while the screen is visible. Details arrive through the presenter observed from
 * onCreate: onDetailsLoaded stores them and pushes them into the Epoxy controller built in
 * onViewCreated. onResume shows a loading dialog and requests a refresh, onPause stops polling and
 * removes dialogs, and poll states drive the loading and connection-lost dialogs through
 * onRefreshStateChanged. Row taps record a named event, then open another screen through the
 * navigator or change a device setting through the presenter.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseViewWithError;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogLoadingView;

import app.symevan.internal.ActionButtonConfig;
import app.symevan.internal.DialogPictureFactory;
import app.symevan.internal.PollingViewModel;
import app.details.ui.DeviceDetailsNavigator;
import app.details.ui.DeviceDetailsViewModel;
import app.details.ui.DeviceSelection;
import app.devicedetails.TopologyNodeItem;
import app.phones.decoration.DividerItemDecoration;

import javax.inject.Inject;

public class FullDetailsListView extends BaseViewWithError {

    /**
     * Returned by getScreenName; the connection-lost dialog uses the same path with
     * "/ConnectionLost" appended.
     */
    private static final String SCREEN_NAME = "DeviceList/DeviceDetails";

    @Inject
    public DeviceDetailsViewModel presenter;

    @Inject
    public DeviceDetailsNavigator navigator;

    public RecyclerView fullDetailsListView;

    public FullDetailsListEpoxyController epoxyController;

    /**
     * Current selection, written by newInstance and onDetailsLoaded and read everywhere through
     * getDetails. It lives in a plain field, not in the fragment arguments, so a fragment the
     * system recreates starts with null here until the presenter delivers details.
     */
    public DeviceSelection details;


    public static FullDetailsListView newInstance(DeviceSelection details) {
        FullDetailsListView fullDetailsListView = new FullDetailsListView();
        fullDetailsListView.details = details;

        return fullDetailsListView;
    }

    @Override
    public ActionButtonConfig buildModel() {
        DeviceSelection fullDeviceListItem = getDetails();

        // The title comes from the first non-null part, in the order device name, Wi-Fi name, card
        // label, USB label. A selection with none of these gets the generic info string, and a
        // null selection keeps the empty title. For example, a selection holding only USB details
        // gets the USB label.
        String title = "";
        if (fullDeviceListItem != null && fullDeviceListItem.getDevice() != null) {
            title = fullDeviceListItem.getDevice().getName();
        } else if (fullDeviceListItem != null && fullDeviceListItem.getWifiDetails() != null) {
            title = fullDeviceListItem.getWifiDetails().getName();
        } else if (fullDeviceListItem != null && fullDeviceListItem.getCardDetails() != null) {
            title = fullDeviceListItem.getCardDetails().getLabel();
        } else if (fullDeviceListItem != null && fullDeviceListItem.getUsbDetails() != null) {
            title = fullDeviceListItem.getUsbDetails().getLabel();
        } else if (fullDeviceListItem != null) {
            title = getString(R.string.deviceDetailsInfoIb);
        }

        ActionButtonConfig.ActionButtonConfigBuilder builder = new ActionButtonConfig.ActionButtonConfigBuilder(title);

        builder.cancelListener(v -> navigator.onHide(getFragmentManager()));

        if (fullDeviceListItem != null) {
            fullDeviceListItem.getCardDetails();
        }

        return builder.build();
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current selection in the presenter's state holder; nothing is saved before
        // details exist.
        if (getDetails() != null) {
            presenter.stateHolder.save(getContext(), getDetails());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_full_details_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each listener reads getDetails() at tap time, so it acts on the latest loaded selection,
        // and the device handlers dereference its device directly.
        epoxyController = new FullDetailsListEpoxyController(
                getResources(),
                presenter.getSections(getContext()),
                v -> {
                    recordEvent("ChangeName");
                    navigator.showChangeName(getFragmentManager(), getDetails().getDevice());
                },
                v -> {
                    recordEvent("ChangeIcon");
                    navigator.showOverview(getFragmentManager(), getDetails().getDevice());
                },
                v -> {
                    recordEvent("LedBehaviour");
                    // A WLAN box opens the LED behaviour screen, an Internet booster goes to the
                    // home screen, and any other device type only records the event.
                    if (getDetails().getDevice().getDeviceType() == TopologyNodeItem.DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX) {
                        navigator.showLedBehaviour(getActivity());
                    } else if (getDetails().getDevice().getDeviceType() == TopologyNodeItem.DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER) {
                        navigator.showHome(getActivity());
                    }
                },
                v -> {
                    recordEvent("ReceptionRecommendation");
                    // Only TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER devices open the
                    // recommendation dialog.
                    if (getDetails().getDevice().getDeviceType() == TopologyNodeItem.DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER)
                        navigator.showReceptionRecommendation(getFragmentManager());
                },
                tapId -> {
                    recordEvent("Help");
                    // tapId is a string resource id whose text is the URL to open.
                    openUrl(getString(tapId));
                    },
                (v, isChecked) -> {
                    recordEvent(isChecked ? "StatusLEDOn" : "StatusLEDOff");
                    presenter.setLedState(!isChecked);
                },
                status -> {
                    recordEvent("ChangeBrightness");
                    presenter.setPortState(status);
                },
                presenter.getClient()
        );

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // fullDetailsListView is assigned by FullDetailsListView_ViewBinding, which must have run
        // before these calls.
        fullDetailsListView.setLayoutManager(linearLayoutManager);
        fullDetailsListView.setAdapter(epoxyController.getAdapter());
        fullDetailsListView.addItemDecoration(new DividerItemDecoration(getActivity(),
                R.drawable.item_decoration_line,
                true, R.string.list_row_with_divider_padding_tag));

        // start polling for the device details list
        presenter.startPolling();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Observers are registered once per fragment instance here rather than once per view in
        // onViewCreated.
        presenter.observe(this, this::onDetailsLoaded);

        presenter.observeState(this, this::onRefreshStateChanged);
    }


    @Override
    public void onResume() {
        super.onResume();

        // While an error dialog is up, no loading dialog or refresh starts, so returning to the
        // screen does not cover the error.
        if (isErrorDialogAbsent()) {
            toggleLoadingDialog(true);
            presenter.refresh(getContext());
        }
    }

    @Override
    public void onPause() {
        presenter.stopPolling();

        toggleLoadingDialog(false);
        if (isRefreshDialogShown()) {
            dismissDialog("dialog_refresh_fragment_tag");
        }

        super.onPause();
    }

    @Override
    public void onDestroy() {
        // On a configuration change such as rotation the subscriptions are kept for the recreated
        // fragment; they are cancelled only when the fragment is finally going away.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            presenter.cancelSubscriptions();
        }
        super.onDestroy();
    }

    @Override
    public void onSelected(int creationKey) {
        // NOOP
    }

    @Override
    public void onRemoved(int removalKey) {
        // Removal key 1 triggers a fresh load of the details.
        if (removalKey == 1) {
            refresh();
        }
    }

    @Override
    public void onCleared(int clearKey) {
        // 3 is the key toggleRefreshDialog passes to DialogPictureFactory.create for the
        // connection-lost dialog, so that key closes this screen.
        if (clearKey == 3) {
            navigator.onHide(getFragmentManager());
        }
    }

    public final void onDetailsLoaded(DeviceSelection deviceDetails) {
        if (deviceDetails == null) {
            // no details to show: go back to the device list screen
            navigator.onShowWithMode(getFragmentManager());

            return;
        }

        details = deviceDetails;

        updateView();
    }

    public final void updateView() {
        if (getDetails() != null) {

            updateViews();
            // updateViews runs first, then the controller rebuilds its rows from the same
            // selection.
            epoxyController.setData(getDetails());
        }
    }

    public final void onRefreshStateChanged(PollingViewModel.PollingState state) {
        switch(state) {
            // IDLE and IN_PROGRESS only make sure the connection-lost dialog is gone.
            case IDLE:
                toggleRefreshDialog(false);
                break;
            case IN_PROGRESS:
                toggleRefreshDialog(false);
                break;
            // A successful poll hides the loading dialog, reloads and restarts polling.
            case END_SUCCESS:
                toggleLoadingDialog(false);
                // The details the poll brought (deviceState) are shown again, as onResume shows them.
                presenter.refresh(getContext());
                presenter.startPolling();
                break;
            case END_ERROR:
                // A failed poll replaces the loading dialog with the connection-lost dialog.
                toggleLoadingDialog(false);
                toggleRefreshDialog(true);
                break;
            default:
                break;

        }
    }

    public final void refresh() {
        presenter.refresh(getContext());
    }

    public final void dismissDialog(String tag) {
        // A tag with no dialog is ignored, so repeated calls do nothing more.
        DialogFragment dialogFragment = (DialogFragment) getFragmentManager().findFragmentByTag(tag);
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }


    public final void toggleLoadingDialog(boolean shouldShow) {

        // Acts only when the selection holds a device; otherwise no loading dialog is shown or
        // removed.
        if (details.getDevice() != null) {
            if (shouldShow) {
                DialogLoadingView mLoadingDialogFragmentView = new DialogLoadingView.LoadingDialogBuilder<>()
                        .setOkButtonVisibility(View.GONE)
                        .setDescription(getString(R.string.Please_wait_))
                        .build();
                mLoadingDialogFragmentView
                        .show(getFragmentManager(), "dialog_loading_fragment_tag");
            } else {
                dismissDialog("dialog_loading_fragment_tag");
            }
        }
    }

    public final boolean isRefreshDialogShown() {
        return getFragmentManager().findFragmentByTag("dialog_refresh_fragment_tag") != null;
    }

    public final void toggleRefreshDialog(boolean showDialog) {
        if (showDialog) {
            // The tag check keeps repeated END_ERROR states from stacking several connection-lost
            // dialogs.
            if (getFragmentManager().findFragmentByTag("dialog_refresh_fragment_tag") == null) {
                DialogPictureFactory
                        .create(this, 3,
                                "DeviceList/DeviceDetails/ConnectionLost",
                                getString(R.string.deviceDetailsConnectionLostTitle),
                                getString(R.string.deviceDetailsConnectionLostDetails))
                        .show(getFragmentManager(), "dialog_refresh_fragment_tag");
            }
        } else {
            dismissDialog("dialog_refresh_fragment_tag");
        }
    }

    public DeviceSelection getDetails() {
        return details;
    }
}
