/*
 * Ethernet connection step of the WLAN box installation, built on BaseView. It inflates
 * fragment_cable_connect itself and builds its action model by hand. Through the injected
 * IxteRelRouter, the ok action calls navigateToIxteRel, dismiss asks for cancel confirmation,
 * cancel calls onHide, and a reported removal calls onShowWithMode, each with the fragment
 * manager.
 */
package com.dorvovex.internetbox.ngti.internal.ixterel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;

import app.symevan.internal.ActionButtonConfig;
import app.ixterel.IxteRelRouter;
import app.ixterel.IxteRelViewModel;

import javax.inject.Inject;

public class IxteRelView extends BaseView {

    @Inject
    public IxteRelViewModel connectionGuide;

    @Inject
    public IxteRelRouter navigator;

    @Override
    public ActionButtonConfig buildModel() {
        ActionButtonConfig.ActionButtonConfigBuilder builder = new ActionButtonConfig.ActionButtonConfigBuilder(getString(R.string.wlanConnectionTipsVCTitle));

        builder.subtitle(getString(R.string.Cancel));

        builder.dismissListener(view -> showConfirmationDialog("WLANBoxInstallation/CancelInstallationConfirmation"));
        builder.contentDescription("Cancel");

        builder.cancelListener(view -> navigator.onHide(getFragmentManager()));

        builder.action2Text(getString(R.string.Next));
        builder.okListener(view -> navigator.navigateToIxteRel(getFragmentManager()));
        builder.okText("Continue");

        return builder.build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment framework; with true the returned view
        // would already have a parent when the framework adds it.
        return inflater.inflate(R.layout.fragment_cable_connect, container, false);
    }

    @Override
    public void onRemoved(int requestCode) {
        // requestCode is ignored, so every removal goes to onShowWithMode.
        navigator.onShowWithMode(getFragmentManager());
    }

    @Override
    public String getScreenName() {
        return "WLANBoxInstallation/ConnectEthernet";
    }
}
