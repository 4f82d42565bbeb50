/*
 * Fragment that lets the user unpair a WLAN box or open the LED behaviour screen. In onCreate it
 * hands its topology item to the presenter and subscribes to the presenter's refresh state, which
 * shows or hides a connection-lost dialog. It polls while resumed unless the error dialog is up.
 * Unpair goes through a confirmation dialog whose positive click makes the presenter send the
 * request. Dialogs are found by fragment tag and told apart in callbacks by request code.
 */
package nl.symevan.homengti.internal.deviceunpair;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseViewWithError;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.RefreshFailedDialogCreator;
import nl.symevan.homengti.internal.RefreshViewModel;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.devicedetailsholder.DeviceDetailsHolderView;
import nl.symevan.homengti.internal.dialog.DialogConfirmationView;

public class DeviceUnpairView extends BaseViewWithError {

    @Inject
    DeviceUnpairPresenter presenter;

    @Inject
    DeviceUnpairCoordinator coordinator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the item check, so refresh state changes reach onRefreshStateChanged
        // from the start.
        presenter.observeState(this, this::onRefreshStateChanged);

        // An item the presenter already holds is kept. Otherwise the one from newInstance is used,
        // and with neither there is nothing to show, so the screen navigates back.
        if (presenter.getItem() == null) {
            if (item != null) {
                presenter.setItem(item);
            } else {
                coordinator.navigateBack(getActivity().getSupportFragmentManager());
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_device_unpair, container, false);
    }

    @OnClick
    void onUnpairClicked() {
        trackStateAction("UnpairWlanBox");
        showUnpairDialog();
    }

    @OnClick
    void onLedBehaviourClicked() {
        trackStateAction("LedBehaviour");
        coordinator.showLedBehaviour(getActivity());
    }

    @Override
    public void onDestroy() {
        // Work is cancelled only when the activity is not being recreated for a configuration
        // change, so a rotation keeps the presenter's requests running.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            presenter.cancelAll();
        }
        super.onDestroy();
    }

    private void onRefreshStateChanged(RefreshViewModel.RefreshState refreshState) {
        // IDLE and IN_PROGRESS hide the connection-lost dialog, END_ERROR shows it, and
        // END_SUCCESS notifies the parent only if the refreshed item is online.
        switch (refreshState) {
            case IDLE:
                showConnectionLostDialog(false);
                break;
            case IN_PROGRESS:
                showConnectionLostDialog(false);
                break;
            case END_SUCCESS:
                // Assumes the presenter holds an item; onCreate navigates back when it has none.
                if(presenter.getItem().isOnline()) {
                    notifyParentDone();
                }
                break;
            case END_ERROR:
                showConnectionLostDialog(true);
                break;
            default:
                break;
        }
    }

    private boolean isLoadingDialogShown() {
        return getFragmentManager().findFragmentByTag(FRAGMENT_TAG_LOADING) != null;
    }

    private void updateSeparatorVisibility() {
        // A non-null parent is cast to DeviceDetailsHolderView, so this fragment must be hosted by
        // one.
        if (getParentFragment() != null) {
            ((DeviceDetailsHolderView) getParentFragment()).updateSeparatorVisibility();
        }
    }

    private void notifyParentDone() {
        if (getParentFragment() != null) {
            ((DeviceDetailsHolderView) getParentFragment()).isContentScrollable();
        }
    }

    @Override
    protected HeaderFooter buildFooter() {

        return new HeaderFooter.Builder(getString(R.string.device_details_main_title))
                .setActionListener(view -> onHeaderActionClicked(view))
                .build();
    }

    private void onHeaderActionClicked(View view) {
        updateSeparatorVisibility();
    }




    @Override
    public void onResume() {
        super.onResume();
        // Polling resumes only while the error dialog is hidden, so it stays paused while the
        // connection-lost dialog is open.
        if (isErrorDialogHidden()) {
            presenter.refreshAfterDelay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Refresh stops first, then open dialogs are dismissed so none is left showing over a
        // paused screen.
        presenter.stopRefresh();

        if (isLoadingDialogShown()) {
            dismissDialog(FRAGMENT_TAG_LOADING);
        }

        dismissDialog(FRAGMENT_TAG_UNPAIR);

    }

    /**
     * Set only by newInstance and not saved in a Bundle, so it is null after the fragment is
     * recreated.
     */
    TopologyNodeViewItem item;

    public static DeviceUnpairView newInstance(TopologyNodeViewItem item) {
        DeviceUnpairView deviceUnpairView = new DeviceUnpairView();
        deviceUnpairView.item = item;
        return deviceUnpairView;
    }

    /**
     * The loading tag is used for the connection-lost dialog; both tags let dialogs be found and
     * dismissed through the fragment manager.
     */
    private static final String FRAGMENT_TAG_LOADING = "dialog_loading_fragment_tag";
    private static final String FRAGMENT_TAG_UNPAIR = "dialog_unpair_fragment_tag";

    /**
     * Request codes tell onPositiveClick and onDialogCancel which dialog fired.
     */
    private static final int DIALOG_RESULT_UNPAIR = 1;
    private static final int DIALOG_RESULT_CONN_LOST = 2;


    private void showUnpairDialog() {
        // Removes any earlier unpair dialog so only one is shown at a time.
        dismissDialog(FRAGMENT_TAG_UNPAIR);
        new DialogConfirmationView.Builder<>()
                .setRequestCode(DIALOG_RESULT_UNPAIR)
                .setMessage(getString(R.string.device_unpair_dialog_text))
                .setPositiveText(getString(R.string.device_unpair_dialog_ok))
                .setPositiveBackground(R.drawable.button_primary_background_selector)
                .setPositiveTextColor(R.color.colorWhite)
                .setPositiveAnalyticsAction("ConfirmUnpairWlanBox")
                .setNegativeText(getString(R.string.cancel))
                .setNegativeBackground(R.drawable.button_secondary_background_selector)
                .setNegativeTextColor(R.color.colorText)
                .setNegativeAnalyticsAction("Cancel")
                .setAnalyticsState("WLANBoxDeviceList/OfflineDeviceInformation/UnpairWlanBox")
                .setListener(this)
                .build()
                .show(getFragmentManager(), FRAGMENT_TAG_UNPAIR);
    }

    private void dismissDialog(String fragmentTag) {

        Fragment fragment = getFragmentManager().findFragmentByTag(fragmentTag);
        if(fragment != null) {
            // Assumes any fragment under these tags is a DialogFragment; another type would throw
            // ClassCastException.
            DialogFragment dialogFragment = (DialogFragment) fragment;
            dialogFragment.dismiss();
        }
    }


    private void showConnectionLostDialog(boolean show) {
        if (show) {
            // The tag check keeps a repeated END_ERROR from stacking a second connection-lost
            // dialog.
            if (getFragmentManager().findFragmentByTag(FRAGMENT_TAG_LOADING) == null) {
                RefreshFailedDialogCreator.createFailedDialog(
                        this,
                        DIALOG_RESULT_CONN_LOST,
                        "WLANBoxDeviceList/DeviceInformation/ConnectionLost",
                        getString(R.string.device_details_conn_lost_title),
                        getString(R.string.device_details_conn_lost_text))
                        .show(getFragmentManager(), FRAGMENT_TAG_LOADING);
            }

        } else {
            dismissDialog(FRAGMENT_TAG_LOADING);
        }

    }


    @Override
    public void onPositiveClick(int requestCode) {
        // Both branches update the separator; only the unpair branch sends the request and closes
        // its dialog.
        if(requestCode == DIALOG_RESULT_CONN_LOST) {
            updateSeparatorVisibility();
        } else if (requestCode ==DIALOG_RESULT_UNPAIR) {
            // The request is sent before the dialog is dismissed, so a dismiss does not stop the
            // click from taking effect.
            presenter.unpairWlanBox();
            dismissDialog(FRAGMENT_TAG_UNPAIR);
            updateSeparatorVisibility();
        }
    }

    @Override
    public void onDialogCancel(int requestCode) {
        // Only the unpair dialog reacts to cancel; cancelling the connection-lost dialog does
        // nothing here.
        if(requestCode == DIALOG_RESULT_UNPAIR) {
            dismissDialog(FRAGMENT_TAG_UNPAIR);
            // Tracks the screen's analytics state string as the action.
            trackAction(getAnalyticsState());
        }
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxDeviceList/OfflineDeviceInformation";
    }
}
