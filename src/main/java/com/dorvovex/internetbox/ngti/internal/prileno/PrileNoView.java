/*
 * Shows a static preparation page inflated from a layout, with no view model observation. The
 * action bar offers cancel behind a confirmation dialog and a cancel listener that hides the flow
 * through the router. A next button navigates forward, and a removed dialog sends the router to
 * its onShowWithMode path whatever its request code.
 */
package com.dorvovex.internetbox.ngti.internal.prileno;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;

import app.symevan.internal.ActionButtonConfig;
import app.prileno.PrileNoRouter;
import app.prileno.PrileNoViewModel;

import javax.inject.Inject;

public class PrileNoView extends BaseView {

    @Inject public PrileNoViewModel packagePresenter;
    @Inject public PrileNoRouter packageNavigator;

    @Override public ActionButtonConfig buildModel() {
        ActionButtonConfig.ActionButtonConfigBuilder builder =
                new ActionButtonConfig.ActionButtonConfigBuilder(getString(R.string.wlanBoxRequiredItemsVCTitle));
        builder.subtitle(getString(R.string.Cancel));
        // The same cancel confirmation key as the issue screen, so both screens open the same
        // cancel dialog.
        builder.dismissListener(view -> showConfirmationDialog("WLANBoxInstallation/CancelInstallationConfirmation"));
        builder.contentDescription("Cancel");
        builder.cancelListener(view -> packageNavigator.onHide(getFragmentManager()));
        builder.action2Text(getString(R.string.Next));
        builder.okListener(view -> packageNavigator.navigateToNext(getFragmentManager()));
        builder.okText("Next");
        return builder.build();
    }

    @Override public String getScreenName() {
        return "WLANBoxInstallation/Preparation";
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_installation_package, container, false);
    }

    /**
     * The request code is ignored, so every removed dialog leads to the same route.
     */
    @Override public void onRemoved(int requestCode) {
        packageNavigator.onShowWithMode(getFragmentManager());
    }
}
