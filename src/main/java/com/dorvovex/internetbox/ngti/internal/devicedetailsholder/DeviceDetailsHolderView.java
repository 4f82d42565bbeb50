/*
 * Fragment that hosts a device's detail screens. It takes a TopologyNodeItem from newInstance,
 * hands it to the injected DeviceDetailsViewModel on create, and on resume picks one child screen
 * by the device's active flag. The view model's selected flag makes that choice happen once. Every
 * fragment-manager call goes to the DeviceDetailsPresenter field named navigator.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetailsholder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.symevan.internal.ActionButtonConfig;
import app.devicedetails2.DeviceDetailsPresenter;
import app.devicedetails2.DeviceDetailsViewModel;
import app.devicedetails.TopologyNodeItem;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;

import javax.inject.Inject;

public class DeviceDetailsHolderView extends BaseView {

    public TopologyNodeItem device;
		@Inject
    public DeviceDetailsViewModel presenter;
		@Inject
    public DeviceDetailsPresenter navigator;

    public static DeviceDetailsHolderView newInstance(TopologyNodeItem device) {
        DeviceDetailsHolderView fragment = new DeviceDetailsHolderView();
        // The device is kept in a plain field rather than in arguments, so only a fresh instance
        // made here carries it.
        fragment.device = device;
        return fragment;
    }
    @Override
    public ActionButtonConfig buildModel() {

        ActionButtonConfig.ActionButtonConfigBuilder builder = new ActionButtonConfig.ActionButtonConfigBuilder(
                getString(R.string.topologyNodeDetailsVCTitle));
        builder.cancelListener(view -> navigateBack());
        return builder.build();
    }

    public void navigateBack() { navigator.onShow(getFragmentManager());
    }


    public void showDeviceDetails() {
        navigator.changeName(getFragmentManager(), presenter.getDevice());
    }

    public void showEmptyState() {
        navigator.showStatistics(getFragmentManager());
    }

    public void showActiveDetails() {
        // Both detail variants run goBack on the child manager before adding their screen; the
        // fragment's own manager is used only by navigateBack, showDeviceDetails and
        // showEmptyState.
        navigator.goBack(getChildFragmentManager());
        navigator.showDeviceInfo(getChildFragmentManager(), presenter.getDevice());
    }

    public void showOfflineDetails() {
        navigator.goBack(getChildFragmentManager());
        navigator.showSettings(getChildFragmentManager(), presenter.getDevice());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A device already held by the view model wins over the field; with neither present, the
        // activity's manager is passed to navigator.onHide.
        if (presenter.getDevice() == null) {
            if (device != null) {
                presenter.setDevice(device);
            } else {
                navigator.onHide(getActivity().getSupportFragmentManager());
            }
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_device_details_holder, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: an active device with selected false calls showActiveDetails and then sets
        // selected, so later resumes skip both branches and keep the child already shown.
        if (!presenter.getSelected() && presenter.getDevice() != null) {
            if (presenter.getDevice().isActive()) {
                showActiveDetails();
            } else {
                showOfflineDetails();
            }
            presenter.setSelected(true);
        }
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
