/*
 * Fragment that shows the device list inside a DeviceLoadingView parent. onCreate subscribes to
 * the DeviceListViewModel's polling state and loads the list into the view model unless it already
 * holds one; onViewCreated builds the adapter over that list. Polling stops in onPause and resumes
 * through scheduleRetry in onResume. A successful poll refreshes the adapter and a failed one asks
 * the parent to start loading.
 */
package com.dorvovex.internetbox.ngti.internal.devicelist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.symevan.internal.ActionButtonConfig;
import app.symevan.internal.PollingViewModel;
import app.devicelist.DeviceListPresenter;
import app.devicelist.DeviceListViewModel;
import app.devicedetails.TopologyNodeItem;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DeviceListView extends BaseView {

    @Inject public DeviceListViewModel presenter;
    @Inject public DeviceListPresenter deviceManager;
    public DeviceListAdapter deviceAdapter;
    public RecyclerView deviceListRecyclerView;
    public Button addWlanBoxButton;

    // *****************************
    // Initialization
    // *****************************

    public static DeviceListView newInstance(List<TopologyNodeItem> topologyNodes) {

        DeviceListView deviceListView = new DeviceListView();

        Bundle bundle = new Bundle();
        // Copying into an ArrayList stores a Serializable list whatever List type the caller
        // passed, and separates the arguments from later changes to the caller's list.
        bundle.putSerializable("devices", new ArrayList<>(topologyNodes));
        deviceListView.setArguments(bundle);

        return deviceListView;
    }

    @Override
    public void onRemoved(int transit) {
        closeScreen();
    }

    @Override
    public ActionButtonConfig buildModel() {
        ActionButtonConfig.ActionButtonConfigBuilder builder = new ActionButtonConfig.ActionButtonConfigBuilder(getString(R.string.wlanBoxSetupVCTitle));
        builder.cancelListener(view -> closeScreen());

        return builder.build();
    }

    public final DeviceLoadingView getLoadingParent() {
        // The cast throws ClassCastException if the parent fragment is not a DeviceLoadingView.
        return (DeviceLoadingView) getParentFragment();
    }

    public final void setupAdapter() {

        deviceAdapter = new DeviceListAdapter(presenter.getDevices(), device -> {
            // Both branches open the device through the parent; only the recorded event name
            // differs between online and offline devices.
            if (device.isActive()) {
                // Device is online
                recordEvent("DeviceInformation");
                getLoadingParent().showDevice(device);
            } else {
                // Device is offline
                recordEvent("OfflineDeviceInformation");
                getLoadingParent().showDevice(device);
            }
        });

        deviceListRecyclerView.setAdapter(deviceAdapter);
    }

    // *****************************
    // Lifecycle
    // *****************************

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.observeState(this, this::onLoadEvent);
        restoreDevices(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_device_list, container, false);
    }

    @Override
    public void onDestroy() {
        // Subscriptions are cancelled only when an attached activity is not changing
        // configuration.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            presenter.cancelSubscriptions();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stopPolling();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.scheduleRetry();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        addWlanBoxButton.setOnClickListener(button -> {
            recordEvent("AddWlanBox");
            getLoadingParent().observeState();
        });

        deviceListRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        deviceListRecyclerView.setLayoutManager(layoutManager);
        // This relies on deviceListRecyclerView being bound by this point, and on the view model
        // list set in onCreate.
        setupAdapter();
    }

    public final void restoreDevices(Bundle savedInstanceState) {
        if (presenter.getDevices() == null) {
            // A saved state holding a "devices" entry wins; otherwise the list comes from the
            // arguments written by newInstance.
            Bundle source = savedInstanceState != null && savedInstanceState.containsKey("devices") ?
                    savedInstanceState :
                    getArguments();
            List<TopologyNodeItem> devices = (List<TopologyNodeItem>) source.getSerializable("devices");
            presenter.setDevices(devices);
        }
    }

    @Override
    public boolean handleBackPress() {
        // Returning true marks the back press as consumed once the screen is closed.
        closeScreen();
        return true;
    }

    public final void onLoadEvent(PollingViewModel.PollingState loadingState) {
        switch (loadingState) {
            case END_SUCCESS:
                // The adapter holds its own list reference, so it is given the view model's
                // current list before being notified.
                deviceAdapter.setDevices(presenter.getDevices());
                deviceAdapter.notifyDataSetChanged();
                break;
            case END_ERROR:
                // An error hands control back to the loading parent; every other state changes
                // nothing.
                getLoadingParent().startLoading();
                break;
            default:
                break;
        }
    }

    @Override
    public String getScreenName() {
        return "WLANBoxDeviceList";
    }
}
