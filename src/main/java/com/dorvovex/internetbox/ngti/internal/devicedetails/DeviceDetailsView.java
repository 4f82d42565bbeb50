/*
 * Shows the details of one topology node in a list built by an Epoxy controller, and keeps them
 * current through a refreshing view model. onCreate subscribes to the refresh state and the busy
 * flag, then seeds the view model's selected item from the node given to newInstance, or hides the
 * screen through the router when neither exists. Each refresh state either shows or dismisses a
 * connection-lost dialog, redraws the list, or hands over to the parent holder once the item is no
 * longer active. Refresh starts in onResume, pauses in onPause and is cancelled in onDestroy
 * unless the activity is only changing configuration. Dialog results come back through onCleared
 * and onRemoved, keyed by tag 1 for connection lost and tag 2 for the unpair confirmation.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import javax.inject.Inject;

import com.dorvovex.internetbox.ngti.R;
import com.dorvovex.internetbox.ngti.internal.BaseViewWithError;
import com.dorvovex.internetbox.ngti.internal.RefreshViewModel;
import com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderView;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogConfirmationView;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.LedBrightnessModel;

import app.devicedetails.DeviceDetailsRouter;
import app.devicedetails.DeviceDetailsViewModel;
import app.devicedetails.TopologyNodeItem;
import app.symevan.internal.ActionButtonConfig;
import app.symevan.internal.DialogPictureFactory;

public class DeviceDetailsView extends BaseViewWithError {

    @Inject public DeviceDetailsViewModel presenter;
    @Inject public DeviceDetailsRouter coordinator;
    /**
     * Filled by the generated binding through an optional lookup, so it is null when the layout
     * has no view with this id.
     */
    @BindView(R.id.device_details_list) RecyclerView deviceRecyclerView;

    /**
     * Written only by newInstance and not put into a Bundle, so a recreated fragment has null here
     * and depends on the view model's selected item instead.
     */
    private TopologyNodeItem topologyNode;
    /**
     * Created in onViewCreated, so the END_SUCCESS branch below needs the view to exist before a
     * success is delivered.
     */
    private DeviceDetailsEpoxyController epoxyController;

    /**
     * The node is stored on the instance rather than in fragment arguments, so it is only
     * available to the instance made here.
     */
    public static DeviceDetailsView newInstance(final TopologyNodeItem topologyNode) {
        DeviceDetailsView view = new DeviceDetailsView();
        view.topologyNode = topologyNode;
        return view;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both observers use this fragment as lifecycle owner: refresh states drive the dialog and
        // the list, and the busy flag only feeds analytics.
        presenter.observeState(this, this::updateRefreshState);
        presenter.observeBusy(this, this::trackBrightnessChange);

        // Seeding happens only when the view model has no item yet; with no item and no node there
        // is nothing to show, so the router hides the screen using the activity's fragment
        // manager.
        if (presenter.getSelectedItem() == null) {
            // no saved state, may have to load
            if (topologyNode != null) {
                // no presenter state but do have data, set initial item
                presenter.setSelectedItem(topologyNode);
            } else {
                coordinator.onHide(getActivity().getSupportFragmentManager());
            }
        }
    }

    /**
     * Records one "ChangeBrightness" event each time the busy flag turns true; false values record
     * nothing.
     */
    private void trackBrightnessChange(Boolean loading) {
        if (loading) {
            recordEvent("ChangeBrightness");
        }
    }

    private void updateRefreshState(final RefreshViewModel.RefreshState state) {
        // IDLE and IN_PROGRESS both dismiss the connection-lost dialog, END_ERROR shows it, and
        // END_SUCCESS either feeds the refreshed item to the list or, for an inactive item, asks
        // the parent to show its offline details.
        switch (state) {

            case IDLE:
                setHomeAsUp(false);
                break;

            case IN_PROGRESS:
                setHomeAsUp(false);
                break;

            case END_SUCCESS:
                TopologyNodeItem viewItem = presenter.getSelectedItem();
                if (viewItem.isActive()) {
                    // device is still online
                    epoxyController.setData(presenter.getSelectedItem());
                } else {
                    showParentDetails();
                }
                break;

            case END_ERROR:
                setHomeAsUp(true);
                break;
        }
    }

    @Nullable @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_device_details, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list's own size is declared independent of its contents, which lets RecyclerView
        // skip relayout when items change.
        deviceRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        deviceRecyclerView.setLayoutManager(layoutManager);

        // The controller gets the view model plus the three row click handlers and a brightness
        // listener, and it must exist before the adapter is set and data is pushed.
        epoxyController = new DeviceDetailsEpoxyController(getActivity(), presenter, this::onConnectionQualityClicked, this::onChangeNameClicked, this::onUnpairClicked, new OnLedBrightnessChangeListener());
        deviceRecyclerView.setAdapter(epoxyController.getAdapter());
        // Fills the list once from the current selected item; later updates arrive only through
        // the END_SUCCESS state.
        epoxyController.setData(presenter.getSelectedItem());
    }

    private void onConnectionQualityClicked(View view) {
        recordEvent("ConnectionQuality");
        openQualityScreen();

    }

    /**
     * Records "ChangeName", then asks the parent holder to show the device details.
     */
    private void onChangeNameClicked(View view) {
        recordEvent("ChangeName");
        updateSeparatorVisibility();
    }

    /**
     * Records "UnpairWlanBox" before opening the confirmation dialog whose answer arrives in
     * onCleared or onRemoved with tag 2.
     */
    private void onUnpairClicked(View view) {
        recordEvent("UnpairWlanBox");
        showUnpairDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back on top when a screen over the details closes before its own was taken down, the
        // bar is theirs again.
        updateViews();

        // Refresh resumes only when no error dialog is open, while onPause always stops it.
        if (isErrorDialogAbsent()) {
            presenter.startRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the periodic refresh while the screen is in the background; onResume may start it
        // again.
        presenter.pauseRefresh();

        if (isLoadingDialogShowing()) {
            dismissDialog("dialog_loading_fragment_tag");
        }
        // Dismissed unconditionally because dismissDialog does nothing when no fragment has this
        // tag.
        dismissDialog("dialog_unpair_fragment_tag");
    }

    /**
     * Asks the parent holder to navigate back; like the three helpers below it does nothing when
     * this fragment has no parent and expects the parent to be a DeviceDetailsHolderView.
     */
    private void scheduleSeparatorUpdate() {
        if (getParentFragment() != null) {
            ((DeviceDetailsHolderView) getParentFragment()).navigateBack();
        }
    }

    private void updateSeparatorVisibility() {
        if (getParentFragment() != null) {
            ((DeviceDetailsHolderView) getParentFragment()).showDeviceDetails();
        }
    }

    private void openQualityScreen() {
        if (getParentFragment() != null) {
            ((DeviceDetailsHolderView) getParentFragment()).showEmptyState();
        }
    }

    /**
     * Reached when a successful refresh finds the selected item inactive.
     */
    private void showParentDetails() {
        if (getParentFragment() != null) {
            ((DeviceDetailsHolderView) getParentFragment()).showOfflineDetails();
        }
    }

    @Override
    public ActionButtonConfig buildModel() {
        ActionButtonConfig.ActionButtonConfigBuilder builder =
                new ActionButtonConfig.ActionButtonConfigBuilder(getString(R.string.device_details_main_title));
        builder.cancelListener(this::onHeaderBackClicked);
        return builder.build();
    }

    private void onHeaderBackClicked(final View view) {
        scheduleSeparatorUpdate();
    }

    @Override public void onDestroy() {
        // Cancels refresh only when the fragment is really going away: a rotation keeps it
        // running, and a detached fragment with no activity skips the cancel.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            presenter.cancelRefresh();
        }
        super.onDestroy();
    }

    /**
     * Shows a dialog asking the user confirmation to unpair.
     */
    private void showUnpairDialog() {
        // Removes any earlier unpair dialog first so at most one fragment carries this tag.
        dismissDialog("dialog_unpair_fragment_tag");
        // Tag 2 and targetFragment(this) route the user's answer back to onCleared or onRemoved on
        // this fragment.
        new DialogConfirmationView.ConfirmationDialogBuilder<>()
                .setTag(2)
                .setDescription(getString(R.string.device_unpair_dialog_text))
                .setButton1Text(getString(R.string.device_unpair_dialog_ok))
                .setButton1Background(R.drawable.button_primary_background_selector)
                .setButton1TextColor(R.color.colorWhite)
                .setOkAction("ConfirmUnpairWlanBox")
                .setButton2Text(getString(R.string.cancel))
                .setButton2Background(R.drawable.button_secondary_background_selector)
                .setButton2TextColor(R.color.colorText)
                .setCancelAction("Cancel")
                .setStateKey("WLANBoxDeviceList/DeviceInformation/UnpairWlanBox")
                .targetFragment(this)
                .build()
                .show(getFragmentManager(), "dialog_unpair_fragment_tag");
    }

    /**
     * Shows the connection lost dialog when refreshing failed, otherwise dismisses it.
     *
     * @param failed if true, and the dialog is not showing yet, show the failed dialog.
     */
    private void setHomeAsUp(boolean failed) {
        // Despite its name, this shows a connection-lost dialog with tag 1 when failed is true and
        // dismisses it otherwise.
        if (failed) {
            Fragment loadingDialog = getFragmentManager().findFragmentByTag("dialog_loading_fragment_tag");
            // Repeated END_ERROR states do not stack dialogs, because a new one is shown only when
            // none with this tag exists.
            if (loadingDialog == null) {
                DialogPictureFactory.create(this,
                        1,
                        "WLANBoxDeviceList/DeviceInformation/ConnectionLost", getString(R.string.device_details_conn_lost_title),
                        getString(R.string.device_details_conn_lost_text)
                ).show(getFragmentManager(), "dialog_loading_fragment_tag");
            }
        } else {
            dismissDialog("dialog_loading_fragment_tag");
        }
    }

    private void dismissDialog(String dialogTag) {
        // The cast assumes any fragment found under the tag is a DialogFragment.
        DialogFragment fragment = (DialogFragment) getFragmentManager().findFragmentByTag(dialogTag);
        if (fragment != null) {
            fragment.dismiss();
        }
    }

    private boolean isLoadingDialogShowing() {
        return getFragmentManager().findFragmentByTag("dialog_loading_fragment_tag") != null;
    }

    @Override
    public void onCleared(final int tag) {
        // Tag 1 is the connection-lost dialog and only navigates back; tag 2 is the confirmed
        // unpair, which asks the view model to unpair, closes the dialog and navigates back. Other
        // tags are ignored.
        if (tag == 1) {
            scheduleSeparatorUpdate();
        } else if (tag == 2) {
            presenter.unpairSelected();
            dismissDialog("dialog_unpair_fragment_tag");
            scheduleSeparatorUpdate();
        }
    }

    @Override
    public void onRemoved(final int tag) {
        // For tag 2 the dialog is closed and the screen state recorded again under this screen's
        // name; tag 1 needs no handling here.
        if (tag == 2) {
            dismissDialog("dialog_unpair_fragment_tag");
            recordState(getScreenName());
        }
    }

    @Override
    public String getScreenName() {
        // Also the prefix of both dialog state keys used in this class.
        return "WLANBoxDeviceList/DeviceInformation";
    }

    /**
     * An inner, non-static class so it can reach the enclosing fragment's presenter.
     */
    private class OnLedBrightnessChangeListener implements LedBrightnessModel.BrightnessListener {

        @Override
        public void onBrightnessChanged(int newBrightness) {
            // The row reports only changes made by the user, already scaled to the brightness.
            presenter.onBrightnessChanged(newBrightness);
        }
    }
}
