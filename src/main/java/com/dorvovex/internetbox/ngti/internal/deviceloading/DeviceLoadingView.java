/*
 * Loading screen that fetches the device list and routes to the next screen from the result.
 * onCreate registers onDevicesLoaded and onLoadError with the view model, and each onResume starts
 * a load. The outcome picks a child screen through the presenter: the device list, placement tips
 * when the list is empty, unpairing on UnknownHostException, or LED behaviour on any other error.
 * Retry buttons on the error screens reach reload, which takes the same load path.
 */
package com.dorvovex.internetbox.ngti.internal.deviceloading;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseViewWithError;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogView;

import app.symevan.internal.ActionButtonConfig;
import d.l.a.t.b.deviceloading.DeviceLoadingPresenter;
import d.l.a.t.b.deviceloading.DeviceLoadingViewModel;
import app.devicedetails.TopologyNodeItem;
import dialog.progress.ItemActionListener;

import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

import pl.droidsonroids.gif.GifImageView;

public class DeviceLoadingView extends BaseViewWithError implements ItemActionListener {

    @Inject
    public DeviceLoadingPresenter deviceDialogPresenter;

    @Inject
    public DeviceLoadingViewModel loadingPresenter;

    @BindView(R.id.loading)
    public GifImageView progressBar;

    @Override
    @Nullable
    public String getScreenName() {
        return null;
    }

    @Override
    public boolean handleBackPress() {
        // Back always closes the whole screen and reports the press as handled.
        closeScreen();
        return true;
    }

    @Override
    public ActionButtonConfig buildModel() {
        ActionButtonConfig.ActionButtonConfigBuilder actionButtonBuilder = new ActionButtonConfig.ActionButtonConfigBuilder(
                getString(R.string.wlanBoxSetupVCTitle));

        actionButtonBuilder.cancelListener(view -> {
            closeScreen();
        });

        return actionButtonBuilder.build();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loading, container, false);
    }

    public void observeState() {
        // Hands the check two callbacks, showLoadingDialog and showRemoteAccessWarning;
        // checkConnectivity decides which one runs.
        loadingPresenter.checkConnectivity(this::showLoadingDialog,
                this::showRemoteAccessWarning);
    }

    public void reload() {
        startLoading();
    }

    public final void showRemoteAccessWarning() {
        String tag = "offline";
        // The tag lookup stops a second warning dialog from stacking when this is called again
        // while one is still shown.
        if (getFragmentManager().findFragmentByTag(tag) == null) {
            DialogView dialogFragment =
                    new DialogView.DialogViewBuilder<>().withDialogTag(123)
                            .withTitle(getString(R.string.remoteAccessWBWarningTitle))
                            .withDescription(getString(R.string.remoteAccessWBWarningText))
                            .withOkButtonText(getString(R.string.OK)).withOkAction("OK")
                            .withTarget(this)
                            .withTitleImageResource(R.drawable.ic_info_note)
                            .withTag("WLANBoxInstallation/RemoteWarning").build();
            dialogFragment.show(getFragmentManager(), tag);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered once per fragment instance, so results of every later loadDevices call reach
        // these two handlers.
        loadingPresenter.observeData(this, this::onDevicesLoaded, this::onLoadError);
    }

    @Override
    public void onDestroy() {
        // Loads are kept across a configuration change such as rotation, and disposed only when
        // the fragment is finally going away.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            loadingPresenter.disposeLoads();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        startLoading();
    }

    public void startLoading() {

        // Runs on every onResume and from reload, so coming back to this screen always fetches the
        // list again.
        deviceDialogPresenter.onDetach(getChildFragmentManager());
        updateViews();
        progressBar.setVisibility(View.VISIBLE);
        loadingPresenter.loadDevices();
    }

    public final void showLoadingDialog() {
        deviceDialogPresenter.showDetails(getFragmentManager());
    }

    public final void onLoadError(Throwable e) {

        // A null error is ignored and leaves the spinner visible.
        if (e != null) {
            progressBar.setVisibility(View.INVISIBLE);

            // An UnknownHostException, where a host name could not be resolved, leads to the
            // unpair screen; every other error leads to the LED behaviour screen.
            if (e instanceof UnknownHostException) {
                deviceDialogPresenter.showUnpair(getChildFragmentManager());
            } else {
                deviceDialogPresenter.showLedBehaviour(getChildFragmentManager());
            }
        }
    }

    public final void onDevicesLoaded(List<TopologyNodeItem> devices) {
        progressBar.setVisibility(View.INVISIBLE);

        // For example, an empty list shows placement tips, while a list of three nodes opens the
        // device list with all three.
        if (devices.isEmpty()) {
            deviceDialogPresenter.showPlacement(getChildFragmentManager());
        } else {
            deviceDialogPresenter.showDeviceList(getChildFragmentManager(), devices);
        }
    }

    public void showDevice(TopologyNodeItem node) {
        // Uses the fragment manager that holds this screen, not the child manager used for load
        // results.
        deviceDialogPresenter.showDevice(getFragmentManager(), node);
    }
}
