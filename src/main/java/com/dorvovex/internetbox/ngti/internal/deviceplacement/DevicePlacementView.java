/*
 * Screen for connection-quality tips. It inflates fragment_device_placement, titles its action bar
 * with connectionQualityTipsVCTitle and hands the cancel control to the injected navigator.
 * getScreenName returns a fixed name under the WLANBoxDeviceList path.
 */
package com.dorvovex.internetbox.ngti.internal.deviceplacement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;

import app.symevan.internal.ActionButtonConfig;
import app.box.setup.wlan.internal.deviceplacement.DevicePlacementPresenter;
import app.box.setup.wlan.internal.deviceplacement.DevicePlacementViewModel;

import javax.inject.Inject;

/**
 * Connection-quality tips screen. Its back button returns to the device's details.
 */
public class DevicePlacementView extends BaseView {

    @Inject
    public DevicePlacementPresenter tipsNavigator;

    @Inject
    public DevicePlacementViewModel tipsDataSource;

    @Override
    public String getScreenName() {
        return "WLANBoxDeviceList/ConnectionQuality";
    }

    @Override
    public ActionButtonConfig buildModel() {
        ActionButtonConfig.ActionButtonConfigBuilder actionButtonBuilder =
                new ActionButtonConfig.ActionButtonConfigBuilder(
                        getString(R.string.connectionQualityTipsVCTitle));

        // The cancel action only calls onShow with the fragment manager holding this screen and
        // does not close the fragment itself, so leaving depends on what onShow does.
        actionButtonBuilder.cancelListener(
                view -> tipsNavigator.onShow(getFragmentManager()));

        return actionButtonBuilder.build();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_device_placement, container, false);
    }
}
