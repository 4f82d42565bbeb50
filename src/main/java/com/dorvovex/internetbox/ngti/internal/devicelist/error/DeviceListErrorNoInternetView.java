/*
 * Error screen for the device list when there is no internet. Retry asks the enclosing
 * DeviceLoadingView to reload, and the secondary button closes the screen. The title and screen
 * name match the no-local-network variant; only the base class and the injected view model differ.
 */
package com.dorvovex.internetbox.ngti.internal.devicelist.error;

import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingView;
import com.dorvovex.internetbox.ngti.internal.error.ErrorNoInternetView;

import app.devicelist.error.DeviceListErrorPresenter;
import app.devicelist.error.DeviceListErrorViewModel;

import javax.inject.Inject;
import javax.inject.Named;

public class DeviceListErrorNoInternetView extends ErrorNoInternetView {

    @Inject
    public DeviceListErrorPresenter presenter;

    @Inject
    @Named("internet")
    public DeviceListErrorViewModel internetDataSource;

    @Override
    public View.OnClickListener getSecondaryClickListener() {
        return view -> closeScreen();
    }

    @Override
    public View.OnClickListener getRetryClickListener() {
        // Needs this fragment to be a child of DeviceLoadingView; any other parent makes this cast
        // throw ClassCastException on tap.
        return view -> ((DeviceLoadingView) getParentFragment()).reload();
    }

    @Override
    public int getTitleRes() {
        return R.string.wlanBoxSetupVCTitle;
    }

    @Override
    public String getScreenName() {
        return "WLANBoxError";
    }
}
