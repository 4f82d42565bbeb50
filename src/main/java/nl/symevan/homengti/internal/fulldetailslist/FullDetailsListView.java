/*
 * A fragment that shows the details of one FullDetailsItem as a RecyclerView list built by an
 * Epoxy controller, and reacts to presenter updates. In onCreate it subscribes to two presenter
 * streams. Refresh states show or dismiss a connection-lost dialog. Item updates either replace
 * the item and rebuild the footer and list, or navigate back when the item is null. Row callbacks
 * passed to the controller in onViewCreated record an analytics action, then delegate to the
 * coordinator or presenter. Around the lifecycle, the presenter saves the item, stops refreshing
 * on pause and cancels its work only when the activity is not changing configuration.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseViewWithError;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.RefreshFailedDialogCreator;
import nl.symevan.homengti.internal.RefreshViewModel;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;

public class FullDetailsListView extends BaseViewWithError {

    @Inject FullDetailsListPresenter presenter;
    @BindView(R.id.full_details_list) RecyclerView fullDetailsListView;
    @Inject FullDetailsListCoordinator coordinator;
    /**
     * The item currently shown. newInstance sets it before the fragment is attached, and each
     * non-null presenter update replaces it. It stays null until one of these happens, which is
     * why the save, footer and update paths check it.
     */
    FullDetailsItem item;
    /**
     * Built in onViewCreated. updateSeparatorVisibility feeds it the current item to produce the
     * rows.
     */
    FullDetailsListEpoxyController epoxyController;


    /**
     * Stores the item directly on the fragment rather than in an arguments Bundle, so the
     * framework does not keep it if the fragment is recreated. onSaveInstanceState hands it to the
     * presenter instead.
     */
    public static FullDetailsListView newInstance(FullDetailsItem item) {
        FullDetailsListView fragment = new FullDetailsListView();
        fragment.item = item;

        return fragment;
    }

    /**
     * Analytics state name. The connection-lost dialog uses the same prefix with /ConnectionLost
     * appended.
     */
    @Override protected String getAnalyticsState() {
        return "DeviceList/DeviceDetails";
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered in onCreate, before any view exists. Refresh states go to handleRefreshState
        // and item updates go to handleItem.
        presenter.observeState(this, this::handleRefreshState);
        presenter.observe(this, this::handleItem);
    }

    /**
     * Despite its name, this only returns the current item without scheduling anything. The rest
     * of the class reads the item through it.
     */
    public FullDetailsItem scheduleSeparatorUpdate() {
        return item;
    }

    private void handleItem(Object item) {
        // A null update leaves the stored item unchanged and asks the coordinator to navigate back
        // instead of rendering.
        if (item == null) {
            coordinator.navigateBack(getFragmentManager());
        } else {
            // The cast is needed because the observer callback receives Object.
            this.item = (FullDetailsItem)item;
            updateSeparatorVisibility();
        }
    }

    private void handleRefreshState(RefreshViewModel.RefreshState refreshState) {
        // IDLE and IN_PROGRESS both dismiss any connection-lost dialog. END_ERROR shows it unless
        // one is already registered. END_SUCCESS does not touch the dialog and asks the presenter
        // to restore saved state.
        switch (refreshState) {
            case IDLE:
                setHomeAsUp(false);
                break;
            case IN_PROGRESS:
                setHomeAsUp(false);
                break;
            case END_SUCCESS:
                presenter.restoreState(getContext());
                break;
            case END_ERROR:
                setHomeAsUp(true);
                break;
        }
    }

    @Nullable
    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                       @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_full_details_list, container, false);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The controller gets the device icon set from the presenter and one callback per
        // interactive row. Each callback records an analytics action before acting.
        epoxyController =
                new FullDetailsListEpoxyController(getResources(), presenter.getDeviceIcons(getContext()),
                        view1 -> onChangeNameClicked(view1),
                        view1 -> onChangeIconClicked(view1),
                        view1 -> onLedBehaviourClicked(view1),
                        stringId -> onHelpClicked(stringId),
                        (button, isChecked) -> onStatusLedChanged(button, isChecked),
                        presenter.startPolling());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        fullDetailsListView.setLayoutManager(layoutManager);
        // The adapter comes from the Epoxy controller, which produces rows once setData is called
        // in updateSeparatorVisibility.
        fullDetailsListView.setAdapter(epoxyController.getAdapter());
        // Restores saved state only after the controller exists, so an item delivered as a result
        // has somewhere to go.
        presenter.restoreState(getContext());
    }

    private void onChangeNameClicked(View view) {
        trackStateAction("ChangeName");
        // Passes the current item's topology node to the rename screen.
        coordinator.showChangeName(getFragmentManager(), scheduleSeparatorUpdate().getTopologyNode());
    }

    private void onChangeIconClicked(View view) {
        trackStateAction("ChangeIcon");
        coordinator.showIconList(getFragmentManager(), scheduleSeparatorUpdate().getTopologyNode());
    }

    private void onLedBehaviourClicked(View view) {
        trackStateAction("LedBehaviour");
        // Only two node types are handled: a WLAN box opens the LED behaviour screen and an
        // internet booster calls closeLedBehaviour. Any other device type only records the
        // analytics action.
        if (scheduleSeparatorUpdate().getTopologyNode().getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX) {
            coordinator.showLedBehaviour(getActivity());
        } else if (scheduleSeparatorUpdate().getTopologyNode().getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER) {
            coordinator.closeLedBehaviour(getActivity());
        }
    }

    private void onHelpClicked(@StringRes int stringId) {
        trackStateAction("Help");
        // The string resource holds the help address, which the base view's openUrl opens.
        openUrl(getString(stringId));
    }

    private void onStatusLedChanged(CompoundButton buttonView, boolean isChecked) {
        // The analytics action follows the switch position: StatusLEDOn when checked, StatusLEDOff
        // otherwise.
        trackStateAction(isChecked ? "StatusLEDOn" : "StatusLEDOff");
        setStatusLed(!isChecked);
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves only when an item exists. A fragment whose item was never set saves nothing.
        if (scheduleSeparatorUpdate() != null) {
            presenter.saveState(getContext(), scheduleSeparatorUpdate());
        }
    }

    @Override public void onResume() {
        super.onResume();
        // A delayed refresh is requested only when the base view's isContentScrollable reports
        // true.
        if (isContentScrollable()) {
            presenter.refreshAfterDelay();
        }
    }

    @Override public void onPause() {
        // Stops the presenter's refresh, then dismisses a connection-lost dialog if one is
        // registered, all before the base pause runs.
        presenter.stopRefresh();
        if(isLoadingDialogShowing()){
            createConfirmationDialog("dialog_loading_fragment_tag");
        }
        super.onPause();
    }

    @Override protected HeaderFooter buildFooter() {
        FullDetailsItem fullDetailsItem = scheduleSeparatorUpdate();
        // The title is the first available of: topology node name, VPN node id, USB device name,
        // handset port label. An item with none of these gets the device_details_info_ib string,
        // and a null item leaves the title empty. Example: an item with no topology node but a VPN
        // node gets the VPN id.
        String title = "";
        if (fullDetailsItem != null && fullDetailsItem.getTopologyNode() != null) {
            title = fullDetailsItem.getTopologyNode().getName();
        } else if (fullDetailsItem != null && fullDetailsItem.getVpnNode() != null) {
            title = fullDetailsItem.getVpnNode().getId();
        } else if (fullDetailsItem != null && fullDetailsItem.getUsbDevice() != null) {
            title = fullDetailsItem.getUsbDevice().getName();
        } else if (fullDetailsItem != null && fullDetailsItem.getHandset() != null) {
            title = fullDetailsItem.getHandset().getPortLabel(getResources());
        } else if(fullDetailsItem != null){
            title = getString(R.string.device_details_info_ib);
        }

        // The tertiary footer action goes to onRemoveClicked, which shows the content screen.
        HeaderFooter.Builder builder = new HeaderFooter.Builder(title).setTertiaryClickListener(v -> {
            onRemoveClicked(v);
        });

        if (fullDetailsItem != null) {
            fullDetailsItem.getUsbDevice();
        }

        return builder.build();
    }

    private void onRemoveClicked(View v) {
        coordinator.showContent(getFragmentManager());
    }

    @Override public void onDestroy() {
        // Presenter work is cancelled only when the activity is not going through a configuration
        // change such as rotation. During such a change it is left running.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            presenter.cancelAll();
        }
        super.onDestroy();
    }

    /**
     * Skipped when no item is set. Otherwise the footer is applied and the controller receives the
     * same current item.
     */
    private void updateSeparatorVisibility() {
        if (scheduleSeparatorUpdate() != null) {
            applyFooter();
            epoxyController.setData(scheduleSeparatorUpdate());
        }
    }

    private void reloadData() {
        presenter.refreshAfterDelay();
    }

    private void setHomeAsUp(boolean homeAsUp) {
        if (homeAsUp) {
            // Shows the failed dialog (id 3) only if no fragment is registered under the shared
            // tag, so repeated END_ERROR states do not stack dialogs. onPositiveClick handles its
            // positive button.
            if(getFragmentManager().findFragmentByTag("dialog_loading_fragment_tag")==null){
                RefreshFailedDialogCreator.createFailedDialog(this,
                        3, "DeviceList/DeviceDetails/ConnectionLost", getString(R.string.full_details_list_connection_lost_title),
                        getString(R.string.full_details_list_connection_lost_details))
                        .show(getFragmentManager(), "dialog_loading_fragment_tag");
            }
        } else {
            // Any non-error state dismisses whatever dialog sits under the shared tag.
            createConfirmationDialog("dialog_loading_fragment_tag");
        }
    }

    /**
     * Despite its name, this creates nothing: it dismisses the fragment under the tag if there is
     * one. That fragment must be a DialogFragment, or the cast throws ClassCastException.
     */
    private void createConfirmationDialog(String tag) {
        Fragment failedFragment = getFragmentManager().findFragmentByTag(tag);
        if (failedFragment != null) {
            ((DialogFragment) failedFragment).dismiss();
        }
    }

    private boolean isLoadingDialogShowing() {
        // True whenever any fragment is registered under the shared dialog tag.
        return getFragmentManager().findFragmentByTag("dialog_loading_fragment_tag") != null;
    }

    private void setStatusLed(boolean enabled) {
        presenter.setLedStatus(enabled);
    }

    @Override public void onPositiveClick(int dialogId) {
        // Id 3 is the connection-lost dialog from setHomeAsUp. Its positive button moves to the
        // content screen.
        if(dialogId == 3){
            coordinator.showContent(getFragmentManager());
        }
    }

    @Override public void onDialogCancel(int dialogId) {
        // Only cancelling dialog id 1 triggers a delayed refresh. Any other id, including 3, is
        // ignored here.
        if(dialogId == 1){
            reloadData();
        }
    }

    @Override public void onNeutralClick(int dialogId) {
        // not used
    }
}
