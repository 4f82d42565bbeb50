/*
 * Shows the Internet Booster install prompt. It inflates the help layout and builds an
 * action-button model under the booster title. The OK action records an Install event and asks the
 * parent loading screen to start installation. The action2 listener opens the discover page, while
 * cancel and back both close the screen.
 */
package com.dorvovex.internetbox.ngti.internal.booster.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;
import com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingView;

import app.symevan.internal.ActionButtonConfig;
import app.booster.help.di.HelpViewModel;
import app.booster.wizard.BoosterWizardRouter;

import javax.inject.Inject;

public class BoosterHelpView extends BaseView {

    @Inject
    public HelpViewModel installTracker;

    @Inject
    public BoosterWizardRouter discoveryTracker;

    @Override
    public String getScreenName() {
        return "InternetBoosterInstallation";
    }

    /**
     * The view is inflated without attaching it to the parent, which is the usual requirement for
     * a fragment's returned view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle
            savedInstanceState) {
        return inflater.inflate(R.layout.fragment_booster_help, parent, false);
    }

    @Override
    public ActionButtonConfig buildModel() {
        ActionButtonConfig.ActionButtonConfigBuilder builder =
                new ActionButtonConfig.ActionButtonConfigBuilder(getString(R.string.InternetBoosterTitle));
        builder.action2Text(getString(R.string.txtBtnAddInternetBooster));
        // The Install event is recorded before the parent is cast. If the parent is not a
        // BoosterLoadingView, the event is logged and then the cast throws.
        builder.okListener(v -> {
            recordEvent("Install");

            ((BoosterLoadingView) getParentFragment()).onInstallRequested();
        });
        builder.cancelText(getString(R.string.txtBtnDiscoverInternetBooster));
        builder.hint("Discover");
        // Opens the discover URL read from string resources.
        builder.action2Listener(v -> openUrl(getString(R.string.urlDiscoverInternetBooster)));
        builder.cancelListener(v -> closeScreen());
        return builder.build();
    }

    /**
     * Closes the screen and returns true, reporting the back press as handled.
     */
    @Override
    public boolean handleBackPress() {
        closeScreen();

        return true;
    }
}
