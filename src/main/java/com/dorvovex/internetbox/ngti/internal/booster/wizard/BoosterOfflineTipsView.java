/*
 * Offline tips screen with two actions. The ok button, labelled with the restart text, hands
 * control back to the target fragment's showInstructions. The cancel action calls the router's
 * executePending.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;
import com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingView;

import app.symevan.internal.ActionButtonConfig;
import app.booster.wizard.BoosterWizardRouter;

import javax.inject.Inject;

public class BoosterOfflineTipsView extends BaseView {

    @Inject
    public BoosterWizardRouter navigator;

    @Override
    public String getScreenName() {
        return "InternetBoosterStatus/OfflineTips";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_booster_offline_tips, container, false);
    }

    @Override
    public ActionButtonConfig buildModel() {
        ActionButtonConfig.ActionButtonConfigBuilder builder = new ActionButtonConfig.ActionButtonConfigBuilder(getString(getTitleRes()));
        builder.action2Text(getString(R.string.boosterOfflineRestartBtnTitle));
        builder.okText("RestartInstallation");
        // Casts the target fragment without a check: a target of any other type throws
        // ClassCastException, and a missing target throws NullPointerException. Whoever opens this
        // screen must set a BoosterLoadingView as its target.
        builder.okListener(v -> ((BoosterLoadingView) getTargetFragment()).showInstructions());
        builder.cancelListener(v -> navigator.executePending(getFragmentManager()));
        return builder.build();
    }

    public int getTitleRes() {
        return R.string.boosterOfflineTipsVCTitle;
    }
}
